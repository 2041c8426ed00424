/*
 * Tapjoy spend-result listener that ignores both the success response, which carries the remaining
 * balance, and the failure message.
 */
package base.runBaseball;

import com.tapjoy.TJSpendCurrencyListener;

final class CurrencySpendListener implements TJSpendCurrencyListener {
	CurrencySpendListener(runBaseball ma) {
	}

	@Override
	public void onSpendCurrencyResponse(String currencyName,
			int currencyAmountLeft) {

	}

	@Override
	public void onSpendCurrencyResponseFailure(String error) {
	}
}
