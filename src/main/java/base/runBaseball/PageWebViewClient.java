/*
 * Drives the activity's WebView navigation state. shouldOverrideUrlLoading decides which links
 * load in place, which are swallowed as duplicates and which leave the app. onPageFinished clears
 * the loading flag, removes the progress UI and tracks the server host. onReceivedError resets the
 * page and shows the error dialog. loadingInProgress and currentUrl are shared with
 * ProgressWebChromeClient and PictureReadyListener.
 */
package base.runBaseball;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Date;

final class PageWebViewClient extends WebViewClient {
	private runBaseball activity;

	PageWebViewClient(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		this.activity
				.showToast("Rendering...", this.activity.popWaitIcon);
		this.activity.loadingInProgress = false;

		if (url == null || url.length() <= 0)
			return;

		// On first launch, pages outside startPathBase get the main background drawable behind a
		// transparent color. Reaching playPath syncs cookies before the play page is set up.
		if (this.activity.firstLaunch) {
			if (url.indexOf(this.activity.startPathBase) == -1) {
				this.activity.webView.setBackgroundResource(R.drawable.bgmain);
				this.activity.webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
			}

			if (url.indexOf(this.activity.playPath) != -1) {
				CookieSyncManager.getInstance().sync();
				this.activity.setupPlayPage(false);
			}
		}
		runBaseball.activeInstance.setProgress(100);
		if (this.activity.progressDialog != null
				&& this.activity.progressDialog.isShowing()) {
			try {
				this.activity.progressDialog.cancel();
			} catch (Exception e) {
			}
			this.activity.setupOrientation(null);
		}
		if (this.activity.toast != null) {
			this.activity.toast.cancel();
		}
		this.activity.hideStatusViews();

		if (!url.startsWith(this.activity.serverUrl)
				&& url.indexOf(runBaseball.cookieDomain) != -1) {
			String temp = url.replaceFirst("^https?://", "");
			String[] tokens = temp.split("/");
			if (tokens != null && tokens.length > 0) {
				this.activity.serverUrl = url.substring(0, url.length() - temp.length()) + tokens[0];
			}
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (this.activity.firstLaunch
				&& url.indexOf(this.activity.startPathBase) == -1) {
			this.activity.webView.setBackgroundResource(R.drawable.bgmain);
			this.activity.webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.activity.hideStatusViews();
		this.activity.webView.setBackgroundResource(R.drawable.bgmain);
		this.activity.loadingInProgress = false;
		this.activity.hideStatusViews();
		this.activity.showErrorLoadingPageDialog();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// Returning false leaves tel: links to the WebView's own handling.
			if (url.startsWith("tel:")) {
				return false;
			}
			if (url.indexOf("/_getExt.jsp") == -1) {
				if (this.activity.paused) {
					this.activity.showToast("Paused",
							this.activity.popWaitIcon);
					return false;
				}
				this.activity.showToast("Working...",
						this.activity.popWaitIcon);
				// Only one load runs at a time. The first URL is recorded and loaded here. Repeats
				// of that URL while it loads are swallowed with a toast. A different URL falls
				// through to false, so the WebView loads it itself.
				if (!this.activity.loadingInProgress) {
					this.activity.loadingInProgress = true;
					this.activity.currentUrl = url;
					this.activity.resetTime(new Date());
					this.activity.webView.loadUrl(url);
					return true;
				}
				if (url.equals(this.activity.currentUrl)) {
					this.activity.showToast("Still working",
							this.activity.popWaitIcon);
					return true;
				}

				return false;
			} else {
				if (url.indexOf("facebook.com") != -1) {
					this.activity.showFacebook(url);
				} else if (url.indexOf("=") != -1) {
					// Opens the text after get= in an external viewer. A URL that has = but no
					// get= makes tokens[1] throw, and the catch then reports the URL as handled.
					String[] tokens = url.split("get=");
					String tokenUrl = tokens[1];
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(tokenUrl));
					this.activity.startActivity(myIntent);
				}
				return true;
			}
		} catch (Exception e) {
		}
		return true;
	}
}
