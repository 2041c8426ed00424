/*
 * Runnable that replaces the activity's billing helper with a new one and starts its setup. It
 * also connects to the offer service and initialises ads, and each one reports back through
 * listeners bound to the same activity.
 */
package base.runBaseball;

import base.runBaseball.util.IabHelper;

import com.tapjoy.Tapjoy;

final class ResumeTask implements Runnable {
	private runBaseball activity;

	ResumeTask(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void run() {
		this.activity.iabHelper = new IabHelper(this.activity, runBaseball.BILLING_KEY);
		this.activity.iabHelper.startSetup(new SetupFinishedListener(this.activity));
		Tapjoy.connect(this.activity.getApplicationContext(), runBaseball.TAPJOY_KEY,
				new ConnectListener(this.activity));
		AdManager.init(this.activity);
	}
}
