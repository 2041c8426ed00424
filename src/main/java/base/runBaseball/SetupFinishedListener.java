/*
 * After billing setup succeeds and the helper still exists, stores a new Handler on the activity
 * and posts the inventory query to it 100 ms later.
 */
package base.runBaseball;

import android.os.Handler;
import android.util.Log;

import base.runBaseball.util.IabResult;
import base.runBaseball.util.OnIabSetupFinishedListener;

final class SetupFinishedListener implements OnIabSetupFinishedListener {
	final runBaseball activity;

	SetupFinishedListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onIabSetupFinished(IabResult result) {
		Log.e("start", "Setup finished.");
		if (!result.isSuccess()) {
			return;
		}

		if (this.activity.iabHelper == null)
			return;

		this.activity.uiHandler = new Handler();
		this.activity.uiHandler.postDelayed(new InventoryQueryTask(this), 100);
	}
}
