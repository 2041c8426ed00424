/*
 * Runnable posted after billing setup that starts the asynchronous inventory query, whose result
 * goes to the activity's queryListener.
 */
package base.runBaseball;

final class InventoryQueryTask implements Runnable {
	private SetupFinishedListener owner;

	InventoryQueryTask(SetupFinishedListener setupFinishedListener) {
		this.owner = setupFinishedListener;
	}

	@Override
	public final void run() {
		this.owner.activity.iabHelper.queryInventoryAsync(true, null,
				this.owner.activity.queryListener);
	}
}
