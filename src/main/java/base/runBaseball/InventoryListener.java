/*
 * Handles the inventory query result. Unless the billing helper is gone or the query failed, it
 * collects whichever of four fixed SKUs are owned and consumes them all in one asynchronous call,
 * reported to consumeMultiListener.
 */
package base.runBaseball;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import base.runBaseball.util.IabResult;
import base.runBaseball.util.Inventory;
import base.runBaseball.util.OnInventoryQueryFinishedListener;
import base.runBaseball.util.Purchase;

final class InventoryListener implements OnInventoryQueryFinishedListener {
	private runBaseball activity;

	InventoryListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult pIabResult, Inventory inventory) {
		// Nothing is done once the activity no longer has a billing helper.
		if (this.activity.iabHelper == null)
			return;
		// Is it a failure?
		if (pIabResult.isFailure()) {
			Log.e("consume", "Failed to query inventory: " + pIabResult);
			return;
		}

		Purchase p50 = inventory.getPurchase("goog.rbb.50");
		Purchase p110 = inventory.getPurchase("goog.rbb.110");
		Purchase p250 = inventory.getPurchase("goog.rbb.250");
		Purchase p600 = inventory.getPurchase("goog.rbb.600");

		// Only owned SKUs are added. If none are owned, an empty list is still passed on and the
		// log shows count 0.
		List<Purchase> purchases = new ArrayList<Purchase>();
		if (p50 != null) {
			purchases.add(p50);
		}
		if (p110 != null) {
			purchases.add(p110);
		}
		if (p250 != null) {
			purchases.add(p250);
		}
		if (p600 != null) {
			purchases.add(p600);
		}
		this.activity.iabHelper.consumeMultipleAsync(purchases,
				this.activity.consumeMultiListener);
		Log.d("consume", "ConsumeMulti async called for count: "
				+ purchases.size());
	}
}
