/*
 * Startup step that validates the stored config, logs the user in, and then schedules
 * resumeRunnable after splashDelayMs, in that order.
 */
package base.runBaseball;

final class StartupTask implements Runnable {
	private runBaseball activity;

	StartupTask(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void run() {
		this.activity.validateConfig(this.activity.webView.getContext());
		this.activity.userLogin();
		this.activity.handler.postDelayed(this.activity.resumeRunnable,
				this.activity.splashDelayMs);
	}
}
