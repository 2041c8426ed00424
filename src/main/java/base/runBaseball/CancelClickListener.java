/*
 * Dialog button handler that hands every click to the activity's cancelRegistrationDialog,
 * whichever dialog or button fired it.
 */
package base.runBaseball;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	private runBaseball activity;

	CancelClickListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.activity.cancelRegistrationDialog();
	}
}
