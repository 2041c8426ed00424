/*
 * Methods exposed to the page's JavaScript. They store the ids the page supplies in the activity's
 * RunConfig and persist them, start a coin purchase on the UI thread, and play a store ad through
 * AdManager.
 */
package base.runBaseball;

import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

final class DataBridge {
	private runBaseball activity;

	DataBridge(runBaseball ma) {
		this.activity = ma;
	}

	@JavascriptInterface
	public final void setFirstTimeData(String runCode, String sessionId, String deviceId) {
		if (this.activity.config == null) {
			this.activity.config = new RunConfig();
		}
		this.activity.config.runCode = runCode;
		this.activity.config.sid = sessionId;
		this.activity.config.did = deviceId;
		// Must come after the did and sid assignments, because key is did-sid. For did d1 and sid
		// s9, key is d1-s9 and jumble is ZDEtczk=.
		this.activity.config.key = this.activity.config.toString();
		this.activity.config.jumble = Base64Util.encode(this.activity.config.key);
		this.activity.config.version = Build.VERSION.SDK_INT;
		this.activity.config.device = Base64Util.encode(runBaseball.deviceInfo);

		this.activity.updateDataStore();

		CookieSyncManager.getInstance().sync();
	}

	@JavascriptInterface
	public final void buyCoins(String sku) {
		// JavaScript interface calls arrive off the UI thread, so the purchase flow is posted to
		// it.
		this.activity.runOnUiThread(new PaymentTask(this.activity, sku));
	}

	@JavascriptInterface
	public final void showStoreAd(String rewardId, String extra) {
		AdManager.showStoreAd(rewardId, extra);
	}
}
