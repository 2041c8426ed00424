/*
 * Callback for a single finished consume. It only logs the purchase and the result at error level,
 * and the check for a missing billing helper ends the method either way.
 */
package base.runBaseball;

import android.util.Log;

import base.runBaseball.util.IabResult;
import base.runBaseball.util.OnConsumeFinishedListener;
import base.runBaseball.util.Purchase;

final class ConsumeFinishedListener implements
		OnConsumeFinishedListener {
	private runBaseball activity;

	ConsumeFinishedListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onConsumeFinished(Purchase purchase,
			IabResult result) {
		Log.e("consumeFinish", "Consumption finished. Purchase: " + purchase
				+ ", result: " + result);
		if (this.activity.iabHelper == null)
			return;
	}
}
