// Stand-in for the offer-currency SDK's earned-currency listener: no offer service here.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
