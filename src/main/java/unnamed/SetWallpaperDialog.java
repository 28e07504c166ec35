package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.sp.launcher.R;

/**
 * Asks where to set the wallpaper: the home screen, the lock screen or both. Without optionEnabled
 * (a live or the default wallpaper) the lock screen alone is not offered. The listener hears the
 * choice as a destination: 0 home, 1 lock, 2 both.
 */
public final class SetWallpaperDialog extends DialogFragment {
    public static final int DEST_HOME_SCREEN = 0;
    public static final int DEST_LOCK_SCREEN = 1;
    public static final int DEST_BOTH = 2;

    /** Hears where the user chose to set the wallpaper. */
    public interface Listener {
        void onSet(int destination);
    }

    public int titleResId;
    public Listener listener;
    public boolean optionEnabled = true;
    /** The destinations offered, in the order they are listed. */
    public int[] destinations = {DEST_HOME_SCREEN, DEST_LOCK_SCREEN, DEST_BOTH};

    /** Lists the destinations optionEnabled allows. */
    public void updateOptions() {
        destinations = optionEnabled
                ? new int[]{DEST_HOME_SCREEN, DEST_LOCK_SCREEN, DEST_BOTH}
                : new int[]{DEST_HOME_SCREEN, DEST_BOTH};
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[destinations.length];
        for (int i = 0; i < destinations.length; i++) {
            labels[i] = getString(destinations[i] == DEST_HOME_SCREEN ? R.string.set_wallpaper_home_screen_destination
                    : destinations[i] == DEST_LOCK_SCREEN ? R.string.set_wallpaper_lock_screen_destination
                    : R.string.set_wallpaper_both_destination);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        return builder.setItems(labels, (dialog, which) -> {
            if (listener != null) {
                listener.onSet(destinations[which]);
            }
        }).create();
    }
}
