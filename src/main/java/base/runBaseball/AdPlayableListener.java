/*
 * Vungle event listener that reacts only to changes in whether an ad can be played, posting a task
 * to the UI thread of the activity set in AdManager.init; the new flag itself is not passed along.
 */
package base.runBaseball;

import com.vungle.publisher.EventListener;

final class AdPlayableListener implements EventListener {
	private AdManager manager;

	AdPlayableListener(AdManager am) {
		this.manager = am;
	}

	@Override
	public final void onAdPlayableChanged(boolean isAdPlayable) {
		this.manager.activity.runOnUiThread(new PlayableChangedTask(this));
	}

	@Override
	public final void onAdStart() {
	}

	@Override
	public final void onAdEnd(boolean wasSuccessfulView,
			boolean wasCallToActionClicked) {
	}

	@Override
	public final void onAdUnavailable(String arg0) {
	}

}
