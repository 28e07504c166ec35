package unnamed;

import android.util.Log;

import com.sp.launcher.LauncherModel;
import com.gardera.launcher.model.data.ItemInfo;

/**
 * Checks, on the worker thread, that the item a view shows is the one the model keeps under its
 * id; a different object there means the view holds a stale copy, which is logged.
 */
public final class ItemRemovalTask implements Runnable {
    public final ItemInfo item;
    public final long id;

    public ItemRemovalTask(long id, ItemInfo item) {
        this.id = id;
        this.item = item;
    }

    @Override
    public void run() {
        // The model is read while LauncherModel.dataLock is held.
        synchronized (LauncherModel.dataLock) {
            ItemInfo known = LauncherModel.sItemsById.get(this.id);
            if (known != null && known != this.item) {
                Log.w("ItemRemovalTask", "item " + this.id + " differs from the model's copy: " + this.item + " / " + known);
            }
        }
    }
}
