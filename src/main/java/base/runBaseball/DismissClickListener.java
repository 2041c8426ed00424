/*
 * Dialog button handler whose click adds nothing beyond the dialog's default button behavior.
 */
package base.runBaseball;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(runBaseball ma) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
