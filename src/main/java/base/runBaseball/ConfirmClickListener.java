/*
 * Dialog button handler that hands every click to the activity's confirmRegistrationDialog,
 * whichever dialog or button fired it.
 */
package base.runBaseball;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private runBaseball activity;

	ConfirmClickListener(runBaseball ma) {
		this.activity = ma;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.activity.confirmRegistrationDialog();
	}
}
