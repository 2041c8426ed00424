// Stand-in for the Google Play in-app billing helper's result: no Play Store here.
package base.runBaseball.util;

public final class IabResult {
	static final int OK = 0;
	private final int response;
	private final String message;

	/**
	 * Keeps message unchanged; the sample adds a response description.
	 */
	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return this.response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public String toString() {
		return "IabResult: " + this.message + " (response " + this.response + ")";
	}
}
