/*
 * When Tapjoy reports earned currency, spends the same amount straight away and sends the result
 * to the activity's spendCurrencyListener.
 */
package base.runBaseball;

import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.Tapjoy;

final class CurrencyEarnedListener implements TJEarnedCurrencyListener {
	private runBaseball activity;

	CurrencyEarnedListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public void onEarnedCurrency(String currencyName, int amount) {
		Tapjoy.spendCurrency(amount, this.activity.spendCurrencyListener);
	}
}
