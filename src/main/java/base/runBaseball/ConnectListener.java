/*
 * Forwards the Tapjoy connect outcome, success or failure, to the activity's methods of the same
 * names; it keeps no state of its own.
 */
package base.runBaseball;

import com.tapjoy.TJConnectListener;

final class ConnectListener implements TJConnectListener {
	private runBaseball activity;

	ConnectListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onConnectFailure() {
		this.activity.onConnectFailure();
	}

	@Override
	public final void onConnectSuccess() {
		this.activity.onConnectSuccess();
	}
}
