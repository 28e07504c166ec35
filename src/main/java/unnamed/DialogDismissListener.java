/*
 * Dismisses the dialog on a button click, whatever the kind code. Only kind 4 does more: it raises
 * the static Launcher.dialogClickCount before dismissing, so that counter grows once per kind-4
 * click across all dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import com.sp.launcher.Launcher;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	/**
	 * Only the value 4 changes the behaviour; every other value, including unlisted ones, just
	 * dismisses.
	 */
	public final int kind;

	public DialogDismissListener(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.kind) {
			case 0:
				dialogInterface.dismiss();
				return;
			case 1:
				dialogInterface.dismiss();
				return;
			case 2:
				dialogInterface.dismiss();
				return;
			case 3:
				dialogInterface.dismiss();
				return;
			case 4:
				Launcher.dialogClickCount++;
				dialogInterface.dismiss();
				return;
			case 5:
				dialogInterface.dismiss();
				return;
			case 6:
				dialogInterface.dismiss();
				return;
			case 7:
				dialogInterface.dismiss();
				return;
			case 8:
				dialogInterface.dismiss();
				return;
			case 9:
				dialogInterface.dismiss();
				return;
			case 10:
				dialogInterface.dismiss();
				return;
			default:
				dialogInterface.dismiss();
				return;
		}
	}
}
