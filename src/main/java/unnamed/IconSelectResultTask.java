package unnamed;

import android.view.View;
import android.widget.Toast;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

/**
 * Back on the main thread after ChangeIconSelectActivity's icon pack was read (BackgroundTask kind
 * 4): shows the rows, or tells the pack could not be read and closes the screen.
 */
public final class IconSelectResultTask implements Runnable {
    public final ChangeIconSelectActivity activity;
    public final ArrayList rows;
    public final boolean succeed;

    public IconSelectResultTask(ChangeIconSelectActivity activity, ArrayList rows, boolean succeed) {
        this.activity = activity;
        this.rows = rows;
        this.succeed = succeed;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.progress.setVisibility(View.GONE);
        if (!succeed) {
            Toast.makeText(activity, "Icon pack could not be read", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        activity.adapter.items.clear();
        activity.adapter.items.addAll(rows);
        activity.adapter.notifyDataSetChanged();
    }
}
