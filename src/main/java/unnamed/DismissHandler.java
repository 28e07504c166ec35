/*
 * Dialog dismiss listener whose kind picks the cleanup: kind 0 clears the launcher's theme-switch
 * preview, and any other kind marks an item selection inactive. The target's type must match the
 * kind, because each branch casts it without a check.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.sp.launcher.Launcher;

public final class DismissHandler implements android.content.DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Launcher launcher = ((ThemeSwitchState) target).launcher;
                ThemeSwitchState themeSwitchState = launcher.themeSwitchState;
                // A second dismiss finds the state already null and does nothing. The first
                // dismiss releases the preview bitmap and then drops the launcher's reference.
                if (themeSwitchState != null) {
                    ImageView imageView = themeSwitchState.imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                    launcher.themeSwitchState = null;
                    return;
                }
                return;
            default:
                ((ItemSelection) target).active = false;
                return;
        }
    }
}
