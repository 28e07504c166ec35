package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sp.launcher.gesture.AppChooserActivity;

/**
 * The dock gesture dialog's swipe buttons (0 swipe up, 1 swipe down): a list of the gesture
 * actions. "Open an app" (6) and "a shortcut" (7) go on to the app chooser, which reports the
 * choice back through AppChooserActivity.setGestureAction; any other action is taken at once.
 */
public final class SpinnerClickListener implements View.OnClickListener {
    public final DockGestureDialog dialog;
    public final int which;

    public SpinnerClickListener(DockGestureDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        final boolean up = which == 0;
        int current = up ? dialog.upAction : dialog.downAction;
        new AlertDialog.Builder(dialog.launcher)
                .setSingleChoiceItems(dialog.actionAdapter, current, (DialogInterface list, int action) -> {
                    list.dismiss();
                    if (action == 6 || action == 7) {
                        AppChooserActivity.sGestureDialog = dialog;
                        AppChooserActivity.startChooser(dialog.launcher, null, up ? 4 : 3);
                    } else {
                        AppChooserActivity.setGestureAction(dialog, action, null, null, null, up ? 4 : 3);
                    }
                })
                .show();
    }
}
