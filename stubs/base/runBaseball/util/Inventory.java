// Stand-in for the Google Play in-app billing helper's inventory: the purchases owned when it was queried.
package base.runBaseball.util;

import java.util.HashMap;
import java.util.Map;

public final class Inventory {
	private final Map<String, Purchase> purchases;

	Inventory(Map<String, Purchase> owned) {
		this.purchases = new HashMap<String, Purchase>(owned);
	}

	public Purchase getPurchase(String sku) {
		return this.purchases.get(sku);
	}
}
