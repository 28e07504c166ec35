package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sp.launcher.R;

/** Tells the user that the desktop layout is locked, so the change asked for is not made. */
public final class LockedDialogHelper {
    private LockedDialogHelper() {
    }

    public static void show(Context context, View anchor) {
        Toast.makeText(context, R.string.folder_layout_locked_tip, Toast.LENGTH_SHORT).show();
    }
}
