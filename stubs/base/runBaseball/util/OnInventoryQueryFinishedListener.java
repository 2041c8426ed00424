// Stand-in for the Google Play in-app billing helper's listener: no Play Store here.
package base.runBaseball.util;

public interface OnInventoryQueryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
