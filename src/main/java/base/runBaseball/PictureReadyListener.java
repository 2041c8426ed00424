/*
 * On each new WebView picture, hides the status views only when no page load is in progress, so
 * they stay visible during a load.
 */
package base.runBaseball;

import android.graphics.Picture;
import android.webkit.WebView;

final class PictureReadyListener implements WebView.PictureListener {
	private runBaseball activity;

	PictureReadyListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onNewPicture(WebView view, Picture picture) {
		if (!this.activity.loadingInProgress) {
			this.activity.hideStatusViews();
		}
	}
}
