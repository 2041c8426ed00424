// Stand-in for the Google Play in-app billing helper. The Play Store is not here: setup succeeds,
// owned purchases start empty, a purchase answers unpaid unless a test has called setPaid(true),
// and consuming removes an owned purchase. Results reach the listeners through the main looper.
package base.runBaseball.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
	private static final int USER_CANCELED = 1;
	private static final int ITEM_NOT_OWNED = 8;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<String, Purchase> owned = new HashMap<String, Purchase>();
	private boolean paid;
	private int orders;

	/**
	 * Ignores the context and key, unlike the sample helper, which keeps the key to verify
	 * purchase signatures.
	 */
	public IabHelper(Context context, String publicKey) {
	}

	/** For tests only: the next purchases are paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		this.main.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			final OnInventoryQueryFinishedListener listener) {
		final Inventory inventory = new Inventory(this.owned);
		this.main.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refreshed."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener) {
		// Answers with no Play Store screen and without the sample helper's check that setup is
		// done; a purchase is paid only after setPaid(true).
		final Purchase purchase = this.paid ? new Purchase(sku, "order-" + (++this.orders)) : null;
		final IabResult result = this.paid ? new IabResult(IabResult.OK, "Purchase of " + sku + " paid.")
				: new IabResult(USER_CANCELED, "Purchase of " + sku + " not paid.");
		if (purchase != null) {
			this.owned.put(sku, purchase);
		}
		this.main.post(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(result, purchase);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		final IabResult result = consume(purchase);
		this.main.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	public void consumeMultipleAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
		for (Purchase purchase : purchases) {
			consume(purchase);
		}
		this.main.post(new Runnable() {
			public void run() {
				listener.onConsumeMultiFinished(purchases);
			}
		});
	}

	private IabResult consume(Purchase purchase) {
		if (purchase == null || this.owned.get(purchase.getSku()) != purchase) {
			return new IabResult(ITEM_NOT_OWNED, "Item not owned: " + purchase);
		}
		this.owned.remove(purchase.getSku());
		return new IabResult(IabResult.OK, "Consumed " + purchase.getSku() + ".");
	}
}
