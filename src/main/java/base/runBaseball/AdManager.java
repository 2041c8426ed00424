/*
 * Keeps one shared Vungle publisher session for the activity. isPlayable initializes it lazily on
 * first use. init binds the activity, starts the SDK and registers both listeners. showStoreAd
 * plays a rewarded ad through the same instance.
 */
package base.runBaseball;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public final class AdManager{
	runBaseball activity;
	private VunglePub vunglePub = VunglePub.getInstance();
	private boolean initialized = false;
	/**
	 * Created when the class loads. The two listener fields capture it as their manager, so their
	 * callbacks reach whatever activity init last stored.
	 */
	private static final AdManager instance = new AdManager();
	private final EventListener playableListener = new AdPlayableListener(this);
	private final EventListener endListener = new AdEndListener(this);
	
	public static void showStoreAd(String rewardid, String extra){
		final AdConfig globalAdConfig = new AdConfig();
		globalAdConfig.setOrientation(Orientation.autoRotate);
		globalAdConfig.setSoundEnabled(false);
		globalAdConfig.setIncentivizedUserId(rewardid);
		globalAdConfig.setExtra1(extra);
		globalAdConfig.setBackButtonImmediatelyEnabled(false);
		globalAdConfig.setPlacement("StoreFront");
		instance.vunglePub.playAd(globalAdConfig);
	}

	public static boolean isPlayable(runBaseball ma){
		if (!instance.initialized) {
			init(ma);
		}
		return instance.vunglePub.isAdPlayable();
	}

	public static void init(runBaseball ma) {
		instance.activity = ma;
    	// Stores the SDK's init result. While it is false, every isPlayable call runs init again.
    	instance.initialized = instance.vunglePub.init(instance.activity, "YOUR_VUNGLE_APP_ID");
        instance.vunglePub.setEventListeners(instance.playableListener, instance.endListener);
		if (instance.initialized) {
			instance.vunglePub.onResume();
		}
	}
}
