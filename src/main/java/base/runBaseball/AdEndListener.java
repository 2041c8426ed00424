/*
 * Vungle event listener that reacts only to the end of an ad, passing whether the view counted as
 * successful and whether the call to action was clicked on to the activity that AdManager holds.
 */
package base.runBaseball;

import com.vungle.publisher.EventListener;

final class AdEndListener implements EventListener {
	private AdManager manager;

	AdEndListener(AdManager am) {
		this.manager = am;
	}

	@Override
	public final void onAdPlayableChanged(boolean isAdPlayable) {

	}

	@Override
	public final void onAdStart() {
	}

	@Override
	public final void onAdEnd(boolean wasSuccessfulView,
			boolean wasCallToActionClicked) {
		this.manager.activity.notifyVungleFinish(wasSuccessfulView, wasCallToActionClicked);
	}

	@Override
	public final void onAdUnavailable(String arg0) {
	}

}
