package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sp.launcher.Launcher;

/**
 * What a material dialog of the launcher shows: its title and message (string resources, 0 for
 * none), up to two buttons, and whether a touch outside cancels it. PaletteDispatcher builds and
 * shows the dialog from it.
 */
public final class MaterialDialogBuilder {
    public final Launcher launcher;
    public AlertDialog dialog;
    public int titleRes;
    public int messageRes;
    public Button firstButton;
    public Button secondButton;
    /** The second button's layout; it is added only with one. */
    public LinearLayout.LayoutParams buttonParams;
    public boolean canceledOnTouchOutside = true;

    public MaterialDialogBuilder(Launcher launcher) {
        this.launcher = launcher;
    }

    public int dpToPx(float dp) {
        return Math.round(dp * launcher.getResources().getDisplayMetrics().density);
    }
}
