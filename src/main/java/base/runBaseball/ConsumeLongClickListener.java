/*
 * Long-click handler that always returns true, so the long click counts as handled and goes no
 * further.
 */
package base.runBaseball;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {
	ConsumeLongClickListener(runBaseball ma) {
	}

	@Override
	public final boolean onLongClick(View v) {
		return true;
	}
}
