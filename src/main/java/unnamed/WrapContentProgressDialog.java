/*
 * Progress dialog that takes its content from layoutResId or a built-in layout, then sizes its
 * window to wrap that content. layoutResId must be set before the dialog is first created, because
 * onCreate reads it only then.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public final class WrapContentProgressDialog extends ProgressDialog {
    public int layoutResId;

    public WrapContentProgressDialog(Context context, int i) {
        super(context, i);
    }

    @Override // android.app.ProgressDialog, android.app.AlertDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getContext();
        int i = this.layoutResId;
        // A value of -1, or 0 when none was set, selects the built-in default layout.
        if (i != -1 && i != 0) {
            setContentView(i);
        } else {
            setContentView(2131559067);
        }
        // The size attributes are applied after setContentView, so the window's width and height
        // follow the inflated content.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }
}
