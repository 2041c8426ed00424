// Stand-in for the offer-currency SDK's spend listener: no offer service here.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int currencyAmountLeft);

	void onSpendCurrencyResponseFailure(String error);
}
