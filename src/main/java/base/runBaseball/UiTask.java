/*
 * Runnable that calls the activity's updateStoreMessage when run.
 */
package base.runBaseball;

final class UiTask implements Runnable {
	private runBaseball activity;

	UiTask(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void run() {
		this.activity.updateStoreMessage();
	}
}
