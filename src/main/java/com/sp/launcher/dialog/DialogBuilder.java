package com.sp.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The launcher's confirm dialog: an AlertDialog.Builder that keeps the dialog it showed, so a
 * button's listener can dismiss it.
 */
public class DialogBuilder extends AlertDialog.Builder {

	private AlertDialog dialog;

	public DialogBuilder(Context context) {
		super(context);
	}

	@Override
	public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		super.setPositiveButton(textId, listener);
		return this;
	}

	@Override
	public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		super.setNegativeButton(textId, listener);
		return this;
	}

	@Override
	public AlertDialog show() {
		dialog = super.show();
		return dialog;
	}

	/** Closes the dialog this builder showed, if it is up. */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
