// Stand-in for the video-ad SDK: no ad network here. Init succeeds, an ad is playable after it,
// and playing one tells the listeners of its start and of its end as a completed view.
package com.vungle.publisher;

import android.content.Context;

public final class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private EventListener[] listeners = new EventListener[0];
	private boolean initialized;

	public static VunglePub getInstance() {
		return instance;
	}

	public boolean init(Context context, String appId) {
		this.initialized = context != null && appId != null;
		return this.initialized;
	}

	public void setEventListeners(EventListener... eventListeners) {
		this.listeners = eventListeners;
		for (EventListener listener : eventListeners) {
			listener.onAdPlayableChanged(isAdPlayable());
		}
	}

	public void onResume() {
	}

	public boolean isAdPlayable() {
		return this.initialized;
	}

	/**
	 * Reports a completed view at once, unlike the SDK, which first plays a full-screen video ad.
	 */
	public void playAd(AdConfig config) {
		for (EventListener listener : this.listeners) {
			if (isAdPlayable()) {
				listener.onAdStart();
				listener.onAdEnd(true, false);
			} else {
				listener.onAdUnavailable("not initialized");
			}
		}
	}
}
