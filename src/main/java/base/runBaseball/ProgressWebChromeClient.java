/*
 * Maps WebView load progress onto the activity's loading dialog, which appears only for playPath
 * URLs, and cancels the result of every JavaScript alert, confirm and prompt.
 */
package base.runBaseball;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {
	private runBaseball activity;

	ProgressWebChromeClient(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		// Progress of 99 or more, or no current URL, counts as finished: the dialog jumps to 100
		// and the toast is cancelled and cleared.
		if (this.activity.currentUrl == null || progress >= 99) {
			if (this.activity.progressDialog != null
					&& this.activity.progressDialog.isShowing()) {
				this.activity.updateProgress(100);
			}
			if (this.activity.toast != null) {
				this.activity.toast.cancel();
			}
			this.activity.toast = null;
			return;
		}
		if (progress <= 0 || this.activity.currentUrl.indexOf(this.activity.playPath) == -1) {
			return;
		}
		// The dialog is created lazily on the first positive progress for a play URL. If showing
		// it fails, the failure is ignored and the update still runs.
		if (this.activity.progressDialog == null) {
			try {
				this.activity.showLoadingDialog();
			} catch (Exception e) {
			}
		}
		this.activity.updateProgress(progress);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Returning true marks the alert as handled, so the WebView shows no dialog of its own.
		result.cancel();
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		result.cancel();
		return false;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		result.cancel();
		return false;
	}
}
