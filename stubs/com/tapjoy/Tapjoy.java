// Stand-in for the offer-currency SDK: no offer service here. Connect succeeds; the balance rises
// only through a test's own earnCurrency call; the earned-currency listener is told of what was
// earned and not yet told; spending lowers the balance, or fails when it is too low.
package com.tapjoy;

import android.content.Context;

public final class Tapjoy {
	private static final String CURRENCY = "coins";
	private static int balance;
	private static int untold;
	private static TJEarnedCurrencyListener earnedListener;

	/**
	 * Answers at once, unlike Tapjoy, whose connect reaches the offer service and reports back
	 * later.
	 */
	public static void connect(Context context, String sdkKey, TJConnectListener listener) {
		if (context != null && sdkKey != null) {
			listener.onConnectSuccess();
		} else {
			listener.onConnectFailure();
		}
	}

	/** For tests only: the player earns currency at the offer service. */
	public static void earnCurrency(int amount) {
		balance += amount;
		untold += amount;
		tellEarned();
	}

	/** For tests only. */
	public static int getBalance() {
		return balance;
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
		earnedListener = listener;
		tellEarned();
	}

	private static void tellEarned() {
		if (earnedListener != null && untold > 0) {
			int amount = untold;
			untold = 0;
			earnedListener.onEarnedCurrency(CURRENCY, amount);
		}
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		if (amount > balance) {
			listener.onSpendCurrencyResponseFailure("Balance of " + balance + " is below " + amount);
			return;
		}
		balance -= amount;
		listener.onSpendCurrencyResponse(CURRENCY, balance);
	}
}
