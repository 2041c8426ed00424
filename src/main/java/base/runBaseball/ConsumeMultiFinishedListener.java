/*
 * Callback for the batch consume started by InventoryListener; it only logs the list of consumed
 * purchases.
 */
package base.runBaseball;

import android.util.Log;

import java.util.List;

import base.runBaseball.util.OnConsumeMultiFinishedListener;

final class ConsumeMultiFinishedListener implements
		OnConsumeMultiFinishedListener {

	ConsumeMultiFinishedListener(runBaseball ma) {
	}

	@Override
	public final void onConsumeMultiFinished(List purchases) {
		Log.e("consumeMULTI Finish", "Consumption finished. Purchase: "
				+ purchases.toString());
	}
}
