// Stand-in for the Google Play in-app billing helper's listener: no Play Store here.
package base.runBaseball.util;

public interface OnIabSetupFinishedListener {
	void onIabSetupFinished(IabResult result);
}
