package unnamed;

import android.widget.Toast;

import com.iconlib.edit.studio.MainActivity;

/**
 * On the main thread after saving the editor's config failed (ImportIconPackCoroutine): tells the
 * user why. Variant 0 is the overwrite of an existing config, variant 1 a new one.
 */
public final class ImportErrorRunnable implements Runnable {
    public final MainActivity activity;
    public final Exception error;
    public final int variant;

    public ImportErrorRunnable(MainActivity activity, Exception error, int variant) {
        this.activity = activity;
        this.error = error;
        this.variant = variant;
    }

    @Override
    public void run() {
        String what = variant == 0 ? "Overwrite failed: " : "Save failed: ";
        Toast.makeText(activity, what + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
