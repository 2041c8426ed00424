// Stand-in for the video-ad SDK's ad settings: no ad network here; it keeps what is set on it.
package com.vungle.publisher;

public final class AdConfig {
	Orientation orientation;
	boolean soundEnabled;
	String incentivizedUserId;
	String extra1;
	boolean backButtonImmediatelyEnabled;
	String placement;

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	public void setIncentivizedUserId(String userId) {
		this.incentivizedUserId = userId;
	}

	public void setExtra1(String extra) {
		this.extra1 = extra;
	}

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
		this.backButtonImmediatelyEnabled = enabled;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}
}
