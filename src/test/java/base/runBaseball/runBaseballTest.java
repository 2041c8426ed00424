/*
 * Robolectric tests that build the real activity and drive it through its web client, JavaScript
 * bridge and dialogs, then check the URLs it loads, its toasts and dialogs and the config it
 * saves. Billing, offer currency and ads come from the stubs, so a test can make a purchase paid
 * or earn currency when it chooses. Work the activity posts to the main looper runs only when a
 * test idles the looper, which is why many steps are followed by idle. Activities built by start
 * share one application, so a config saved by one is read by the next.
 */
package base.runBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;

import base.runBaseball.util.IabHelper;
import base.runBaseball.util.IabResult;
import base.runBaseball.util.Inventory;
import base.runBaseball.util.OnIabPurchaseFinishedListener;
import base.runBaseball.util.OnInventoryQueryFinishedListener;
import base.runBaseball.util.Purchase;

import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class runBaseballTest {
	/**
	 * Must equal the app's server_url string, since the expected URLs are built from it.
	 */
	private static final String SERVER = "http://localhost:8080";
	private ActivityController<runBaseball> controller;

	private runBaseball start() {
		// setup runs create, start and resume; each call builds a new activity and replaces
		// controller.
		this.controller = Robolectric.buildActivity(runBaseball.class).setup();
		return this.controller.get();
	}

	private static void idle(long ms) {
		// Runs the main-looper tasks due within ms; idle(0) runs only those already due.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static ShadowWebView web(runBaseball a) {
		return shadowOf(a.webView);
	}

	private static DataBridge bridge(runBaseball a) {
		// Gets the object the activity registered under the name DataBridge.
		return (DataBridge) web(a).getJavascriptInterface("DataBridge");
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The click handler's follow-up work is posted, so the looper is idled to run it.
		idle(0);
	}

	private static String toastText() {
		// Relies on showToast making its toast view a TextView.
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	@Test
	public void startLoadsSavedPlayerAppliesOrientationAndClearsOldCache() throws Exception {
		// Written before start so that startup finds a saved player; mode 0 is MODE_PRIVATE.
		OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(runBaseball.CONFIG_FILE, 0);
		out.write(("<config><att name=\"runCode\">RC7</att><att name=\"jumble\">ZC1z</att>"
				+ "<att name=\"istcj\">Mw==</att><att name=\"device\">ZGV2</att><att name=\"version\">35</att>"
				+ "<att name=\"orientation\">1</att><att name=\"cacheDays\">2</att></config>").getBytes());
		out.close();
		File cache = RuntimeEnvironment.getApplication().getCacheDir();
		File old = new File(cache, "old.html");
		File fresh = new File(cache, "fresh.html");
		assertTrue(old.createNewFile() && fresh.createNewFile());
		// Three days old against cacheDays 2, so startup must delete it and keep the new file.
		old.setLastModified(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);

		runBaseball a = start();
		// The saved values have no reserved characters, so they appear in the URL unchanged.
		assertEquals(SERVER + "/_start.jsp?runCode=RC7&jumble=ZC1z&device=ZGV2&version=35",
				web(a).getLastLoadedUrl());
		assertEquals("d-s", a.config.key);
		// The stored istcj attribute is read back as istcjValue 3.
		assertEquals(3, a.config.istcjValue);
		assertEquals(1, a.getRequestedOrientation());
		assertFalse(old.exists());
		assertTrue(fresh.exists());
	}

	@Test
	public void registrationConfirmLoadsNewPlayerPageAndCancelCloses() {
		runBaseball a = start();
		// With no saved config there is no runCode, so nothing is loaded and the registration
		// dialog is shown.
		assertNull(web(a).getLastLoadedUrl());
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(SERVER + "/_start.jsp", web(a).getLastLoadedUrl());

		// A second activity, used to test the Cancel path.
		runBaseball b = start();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(b.isFinishing());
	}

	@Test
	public void playerDataFromThePageIsSavedAndUsedAtNextStart() {
		// runCode "R&9" must come back URL-encoded as "R%269", and jumble must be Base64Util's
		// encoding of did and sid joined as "D1-S1".
		bridge(start()).setFirstTimeData("R&9", "S1", "D1");
		runBaseball next = start();
		assertTrue(web(next).getLastLoadedUrl(), web(next).getLastLoadedUrl()
				.startsWith(SERVER + "/_start.jsp?runCode=R%269&jumble=" + android.net.Uri.encode(Base64Util.encode("D1-S1"))));
		assertEquals("S1", next.config.sid);
	}

	@Test
	public void linksLoadInTheAppOnceAndExternalLinksLeaveIt() {
		runBaseball a = start();
		WebView wv = a.webView;
		WebViewClient client = web(a).getWebViewClient();
		String link = SERVER + "/_team.jsp";
		// The first request for a link loads it in the app and shows "Working...".
		assertTrue(client.shouldOverrideUrlLoading(wv, link));
		assertEquals(link, web(a).getLastLoadedUrl());
		assertEquals("Working...", toastText());
		// A distinct but equal String, so a repeat is recognised by its content; while the first
		// load runs the answer is "Still working".
		assertTrue(client.shouldOverrideUrlLoading(wv, new String(link)));
		assertEquals("Still working", toastText());

		// _getExt links open outside the app through an ACTION_VIEW intent for the address after
		// "get=".
		client.shouldOverrideUrlLoading(wv, SERVER + "/_getExt.jsp?get=http://example.org/news");
		assertEquals("http://example.org/news", shadowOf(a).getNextStartedActivity().getDataString());
		client.shouldOverrideUrlLoading(wv, SERVER + "/_getExt.jsp?get=https://facebook.com/rbb");
		Intent facebook = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://facebook.com/rbb", facebook.getDataString());

		// Once paused, loads are refused and "Paused" is shown.
		this.controller.pause();
		assertFalse(client.shouldOverrideUrlLoading(wv, SERVER + "/_home.jsp"));
		assertEquals("Paused", toastText());
	}

	@Test
	public void finishedPlayPageIsSetUpAndLoadErrorShowsDialog() {
		runBaseball a = start();
		WebViewClient client = web(a).getWebViewClient();
		// Set as if a load were running, so the test can check that finishing the page clears it.
		a.loadingInProgress = true;
		client.onPageFinished(a.webView, "http://www2.localhost:8080/_play.jsp");
		assertFalse(a.loadingInProgress || a.firstLaunch);
		// Hidden because no top bar was asked for.
		assertFalse(a.getActionBar().isShowing());
		assertEquals(View.GONE, a.findViewById(R.id.splash).getVisibility());
		assertEquals("http://www2.localhost:8080", a.serverUrl);

		// -2 is WebViewClient.ERROR_HOST_LOOKUP.
		client.onReceivedError(a.webView, -2, "host lookup", SERVER + "/_team.jsp");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		click(error, AlertDialog.BUTTON_POSITIVE);
		assertFalse(error.isShowing());
	}

	@Test
	public void playPageLoadShowsProgressDialog() {
		runBaseball a = start();
		// Loading a play page opens the progress dialog, which the web chrome client's progress
		// then updates.
		web(a).getWebViewClient().shouldOverrideUrlLoading(a.webView, SERVER + "/_play.jsp");
		web(a).getWebChromeClient().onProgressChanged(a.webView, 40);
		assertTrue(a.progressDialog.isShowing());
		assertEquals(40, a.progressDialog.getProgress());
		web(a).getWebViewClient().onPageFinished(a.webView, SERVER + "/_play.jsp");
		assertFalse(a.progressDialog.isShowing());
	}

	private static Purchase owned(IabHelper helper, String sku) {
		// One-element array so the anonymous listener can hand back the inventory.
		final Inventory[] got = new Inventory[1];
		helper.queryInventoryAsync(true, null, new OnInventoryQueryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				got[0] = inventory;
			}
		});
		// The stub delivers the inventory through the main looper, so it must be idled before
		// got[0] is read.
		idle(0);
		return got[0].getPurchase(sku);
	}

	@Test
	public void coinPackIsCancelledUnpaidAndSentAndConsumedWhenPaid() {
		runBaseball a = start();
		// Waits out the splash delay so that the billing helper is in place.
		idle(a.splashDelayMs);
		bridge(a).buyCoins("goog.rbb.50");
		// The status view shows at once, before the purchase result arrives.
		assertEquals(View.VISIBLE, a.findViewById(R.id.status).getVisibility());
		idle(0);
		// An unpaid purchase from the stub counts as cancelled.
		assertEquals("Purchase cancelled", toastText());
		assertEquals(View.GONE, a.findViewById(R.id.status).getVisibility());

		a.iabHelper.setPaid(true);
		bridge(a).buyCoins("goog.rbb.110");
		idle(0);
		// A paid purchase sends its JSON, which holds the sku, to the payment page.
		assertTrue(web(a).getLastLoadedUrl().startsWith(SERVER + "/_payment.jsp?data="));
		assertTrue(web(a).getLastLoadedUrl().contains("goog.rbb.110"));
		// The purchase was consumed after it was reported, so it is no longer owned.
		assertNull(owned(a.iabHelper, "goog.rbb.110"));
	}

	@Test
	public void purchasesStillOwnedAreConsumedAfterBillingSetup() {
		runBaseball a = start();
		idle(a.splashDelayMs);
		a.iabHelper.setPaid(true);
		// Bought directly with a listener that does nothing, so the purchase stays owned.
		a.iabHelper.launchPurchaseFlow(a, "goog.rbb.600", 1, new OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			}
		});
		assertTrue(owned(a.iabHelper, "goog.rbb.600") != null);
		idle(100);
		// After 100 ms of idling, the app has consumed the purchase that was still owned.
		assertNull(owned(a.iabHelper, "goog.rbb.600"));
	}

	@Test
	public void storeAdEndTellsThePageTheAdState() {
		runBaseball a = start();
		idle(a.splashDelayMs);
		// The stub ad ends at once; idle(0) runs the posted UiTask, and the page is told true
		// because the stub reports an ad as playable after init.
		bridge(a).showStoreAd("reward1", "extra");
		idle(0);
		assertEquals("javascript:updateStoreMessage(true)", web(a).getLastLoadedUrl());
	}

	@Test
	public void earnedOfferCurrencyIsSpentAtOnce() {
		runBaseball a = start();
		idle(a.splashDelayMs);
		Tapjoy.earnCurrency(30);
		// The app spends all earned currency as soon as it is told of it, so 30 earned leaves 0.
		assertEquals(0, Tapjoy.getBalance());
	}
}
