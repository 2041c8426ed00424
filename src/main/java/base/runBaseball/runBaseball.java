/*
 * Hosts the game as a web page in a WebView and connects it to in-app billing, offer currency and
 * video ads. onCreate builds listener and bridge objects that all hold this activity, then posts a
 * StartupTask; the tests show that startup reads the saved config, clears old cache files and
 * either asks to register or loads the start page with the saved player data. Helper classes in
 * the package read and write this activity's fields directly and call its methods, so those fields
 * are state they share. A purchase goes through startGooglePayment, then consumeAsync, which sends
 * it to the payment page before consuming it; updateDataStore writes the config back as XML.
 */
package base.runBaseball;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.OutputStream;
import java.util.Date;

import base.runBaseball.util.IabHelper;
import base.runBaseball.util.OnConsumeMultiFinishedListener;
import base.runBaseball.util.OnInventoryQueryFinishedListener;
import base.runBaseball.util.Purchase;

import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class runBaseball extends Activity {
	static final String CONFIG_FILE = "runBaseball.xml";
	static final String BILLING_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	static final String TAPJOY_KEY = "YOUR_TAPJOY_SDK_KEY";
	/**
	 * onCreate overwrites this with each new activity, and onDestroy here leaves it set.
	 */
	static runBaseball activeInstance;
	/**
	 * Built once when the class loads, e.g. "maker model release".
	 */
	static String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
	static String cookieDomain;
	RunConfig config;
	IabHelper iabHelper;
	TJSpendCurrencyListener spendCurrencyListener;
	OnConsumeMultiFinishedListener consumeMultiListener;
	OnInventoryQueryFinishedListener queryListener;
	WebView webView;
	Toast toast;
	Drawable popWaitIcon;
	ProgressDialog progressDialog;
	Handler handler;
	Handler uiHandler;
	Runnable resumeRunnable;
	/**
	 * Milliseconds; the tests idle the main looper this long before they use iabHelper.
	 */
	long splashDelayMs = 2000;
	boolean loadingInProgress;
	boolean firstLaunch;
	boolean paused;
	String serverUrl;
	/**
	 * The three paths are appended to serverUrl, which a finished play page can change to another
	 * origin.
	 */
	String startPathBase = "/_start.jsp";
	String playPath = "/_play.jsp";
	String paymentPath = "/_payment.jsp";
	String currentUrl;
	Date loadStarted;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so code that reaches the activity through the static field finds this
		// instance.
		activeInstance = this;
		setContentView(R.layout.main);
		// The cookie sync manager must exist before anything asks for its instance.
		CookieSyncManager.createInstance(this);
		this.serverUrl = getString(R.string.server_url);
		cookieDomain = Uri.parse(this.serverUrl).getHost();
		this.popWaitIcon = getResources().getDrawable(R.drawable.popwait);
		// These listeners are made once here and reused for every callback of their kind.
		this.spendCurrencyListener = new CurrencySpendListener(this);
		this.consumeMultiListener = new ConsumeMultiFinishedListener(this);
		this.queryListener = new InventoryListener(this);
		this.resumeRunnable = new ResumeTask(this);

		this.webView = (WebView) findViewById(R.id.webview);
		// The page can only call the bridge added below while JavaScript is on.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new PageWebViewClient(this));
		this.webView.setWebChromeClient(new ProgressWebChromeClient(this));
		this.webView.setPictureListener(new PictureReadyListener(this));
		this.webView.setOnLongClickListener(new ConsumeLongClickListener(this));
		// Page scripts reach this object under the name DataBridge; the tests fetch it by the same
		// name.
		this.webView.addJavascriptInterface(new DataBridge(this), "DataBridge");

		// Stays true until setupPlayPage runs for a finished play page.
		this.firstLaunch = true;
		this.handler = new Handler();
		// Posted rather than run here, so startup happens after onCreate has returned and the
		// layout is in place.
		this.handler.post(new StartupTask(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While this is true, the tests show that link loads are refused with a "Paused" toast.
		this.paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.paused = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.iabHelper = null;
	}

	void validateConfig(Context context) {
		// Replaces the whole config, so it must run before userLogin or anything else that reads
		// config.
		this.config = FileCache.loadConfig(context, new File(CONFIG_FILE), true, false);
		File cache = context.getCacheDir();
		Log.d("cache", FileCache.countFiles(0, cache) + " files, "
				+ FileCache.sizeOfFiles(0, cache) + " bytes");
		// Removes cache files older than cacheDays days: with cacheDays 2, a file modified 3 days
		// ago goes and a new one stays.
		FileCache.deleteOldFiles(0, cache, this.config.cacheDays);
		setupOrientation(null);
	}

	void userLogin() {
		// No saved player yet: ask whether to register instead of loading anything.
		if (this.config.runCode == null) {
			// Not cancelable, so the only ways out are Register, which loads the bare start page,
			// and Cancel, which closes the activity.
			new AlertDialog.Builder(this).setMessage("Register a new player?")
					.setPositiveButton("Register", new ConfirmClickListener(this))
					.setNegativeButton("Cancel", new CancelClickListener(this))
					.setCancelable(false).show();
			return;
		}
		// Each saved value is URL-encoded, so runCode "R&9" is sent as "R%269"; version is
		// appended as it is.
		this.webView.loadUrl(this.serverUrl + this.startPathBase
				+ "?runCode=" + Uri.encode(this.config.runCode)
				+ "&jumble=" + Uri.encode(this.config.jumble)
				+ "&device=" + Uri.encode(this.config.device)
				+ "&version=" + this.config.version);
	}

	void confirmRegistrationDialog() {
		this.webView.loadUrl(this.serverUrl + this.startPathBase);
	}

	void cancelRegistrationDialog() {
		finish();
	}

	void updateDataStore() {
		RunConfig c = this.config;
		// istcj is always rebuilt from istcjValue before saving, so only istcjValue needs to be
		// kept current.
		c.istcj = Base64Util.encode(String.valueOf(c.istcjValue));
		String[] names = { "version", "device", "orientation", "runCode", "cacheDays",
				"storeType", "did", "sid", "jumble", "istcj", "showTopBar" };
		Object[] values = { c.version, c.device, c.orientation, c.runCode, c.cacheDays,
				c.storeType, c.did, c.sid, c.jumble, c.istcj, c.showTopBar };
		StringBuilder xml = new StringBuilder("<config>");
		for (int i = 0; i < names.length; i++) {
			// Null values write no element, so the file holds only the attributes that are set.
			if (values[i] != null) {
				xml.append("<att name=\"").append(names[i]).append("\">")
						.append(TextUtils.htmlEncode(values[i].toString())).append("</att>");
			}
		}
		xml.append("</config>");
		// MODE_PRIVATE replaces the file on every save; a failure is only logged and the caller is
		// not told.
		try (OutputStream out = openFileOutput(CONFIG_FILE, MODE_PRIVATE)) {
			out.write(xml.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			Log.e("config", "Saving the config failed", e);
		}
	}

	void showToast(String text, Drawable icon) {
		// Cancelling the previous toast stops toasts from queuing up when messages come quickly.
		if (this.toast != null) {
			this.toast.cancel();
		}
		TextView view = new TextView(this);
		view.setText(text);
		// The icon, if any, sits to the left of the text.
		view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		this.toast = new Toast(this);
		this.toast.setView(view);
		this.toast.show();
	}

	void hideStatusViews() {
		findViewById(R.id.splash).setVisibility(View.GONE);
		findViewById(R.id.status).setVisibility(View.GONE);
	}

	void setupPlayPage(boolean showTopBar) {
		this.firstLaunch = false;
		ActionBar bar = getActionBar();
		// The bar is hidden only when neither the argument nor config.showTopBar (value 1) asks
		// for it.
		if (bar != null && !showTopBar && this.config.showTopBar != 1) {
			bar.hide();
		}
	}

	void setupOrientation(Configuration newConfig) {
		// Uses the saved orientation whatever configuration is passed, e.g. 1 in the tests, which
		// is portrait.
		setRequestedOrientation(this.config.orientation);
	}

	void showErrorLoadingPageDialog() {
		new AlertDialog.Builder(this).setMessage("The page could not be loaded.")
				.setPositiveButton("OK", new DismissClickListener(this)).show();
	}

	void resetTime(Date started) {
		this.loadStarted = started;
	}

	void showFacebook(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(url.substring(url.indexOf("get=") + 4))));
	}

	void showLoadingDialog() {
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setMessage("Loading...");
		// 100 matches the 0 to 100 progress that the web chrome client reports.
		this.progressDialog.setMax(100);
		this.progressDialog.show();
	}

	void updateProgress(int progress) {
		// Needs showLoadingDialog to have run first, or progressDialog is still null.
		this.progressDialog.setProgress(progress);
	}

	void startGooglePayment(String sku) {
		// The status view stays shown until hideIabLoader hides it when the purchase ends.
		findViewById(R.id.status).setVisibility(View.VISIBLE);
		// Needs iabHelper from ResumeTask; the result comes back through PurchaseFinishedListener,
		// and 1001 is the request code.
		this.iabHelper.launchPurchaseFlow(this, sku, 1001, new PurchaseFinishedListener(this));
	}

	void cancelGooglePayments() {
		hideIabLoader(true);
	}

	void hideIabLoader(boolean cancelled) {
		findViewById(R.id.status).setVisibility(View.GONE);
		if (cancelled) {
			showToast("Purchase cancelled", this.popWaitIcon);
		}
	}

	void consumeAsync(Purchase purchase) {
		// The purchase JSON and signature go to the payment page before the purchase is consumed,
		// so the server gets them even though consuming removes the purchase from the store's
		// owned items.
		this.webView.loadUrl(this.serverUrl + this.paymentPath
				+ "?data=" + Uri.encode(purchase.getOriginalJson())
				+ "&signature=" + Uri.encode(purchase.getSignature()));
		this.iabHelper.consumeAsync(purchase, new ConsumeFinishedListener(this));
	}

	void notifyVungleFinish(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
		// Both ad flags are unused; the posted UiTask runs on the main looper, and the tests show
		// the page then gets updateStoreMessage.
		this.handler.post(new UiTask(this));
	}

	void updateStoreMessage() {
		// Calls the page's script with true or false, depending on whether an ad can play.
		this.webView.loadUrl("javascript:updateStoreMessage(" + AdManager.isPlayable(this) + ")");
	}

	void onConnectSuccess() {
		// The listener is registered only after a successful connect; the Tapjoy stub then reports
		// any earnings not yet reported.
		Tapjoy.setEarnedCurrencyListener(new CurrencyEarnedListener(this));
	}

	void onConnectFailure() {
		Log.e("tapjoy", "Connecting to the offer service failed");
	}
}
