/*
 * Routes a purchase result. The result is ignored once the billing helper is gone. A failure
 * cancels the payment flow. A success hides the loader and starts consuming the purchase.
 */
package base.runBaseball;

import android.util.Log;

import base.runBaseball.util.IabResult;
import base.runBaseball.util.OnIabPurchaseFinishedListener;
import base.runBaseball.util.Purchase;

final class PurchaseFinishedListener implements
		OnIabPurchaseFinishedListener {
	private runBaseball activity;

	PurchaseFinishedListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult r,
			Purchase info) {
		Log.e("finished", "Purchase finished: " + r + ", purchase: " + info);
		if (this.activity.iabHelper != null) {
			if (r.isFailure()) {
				Log.e("***COMPL", "ERROR purchasing: " + r.getMessage());
				this.activity.cancelGooglePayments();
			} else {
				this.activity.hideIabLoader(false);
				this.activity.consumeAsync(info);
			}
		}
	}
}
