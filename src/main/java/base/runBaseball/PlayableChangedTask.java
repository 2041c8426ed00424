/*
 * Runnable posted to the UI thread when ad playability changes; running it has no effect.
 */
package base.runBaseball;

final class PlayableChangedTask implements Runnable {
	PlayableChangedTask(AdPlayableListener listener) {
	}

	@Override
	public final void run() {
	}

}
