// Stand-in for the Google Play in-app billing helper's purchase: no Play Store here, so nothing signs it.
package base.runBaseball.util;

public final class Purchase {
	private final String sku;
	private final String originalJson;
	private final String signature;

	Purchase(String sku, String token) {
		this.sku = sku;
		this.originalJson = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
		// A hash of the JSON, not a Play Store signature.
		this.signature = Integer.toHexString(this.originalJson.hashCode());
	}

	public String getSku() {
		return this.sku;
	}

	public String getOriginalJson() {
		return this.originalJson;
	}

	public String getSignature() {
		return this.signature;
	}

	@Override
	public String toString() {
		return this.originalJson;
	}
}
