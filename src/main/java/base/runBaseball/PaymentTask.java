/*
 * Runnable that starts the activity's billing purchase flow for the sku it was given.
 */
package base.runBaseball;

final class PaymentTask implements Runnable {
	private runBaseball activity;
	private String sku;

	PaymentTask(runBaseball ma, String sku) {
		this.activity = ma;
		this.sku = sku;
	}

	@Override
	public final void run() {
		this.activity.startGooglePayment(this.sku);
	}
}
