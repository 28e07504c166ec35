package unnamed;

import com.sp.launcher.LauncherModel;
import com.gardera.launcher.model.data.ItemInfo;

public final class ItemRemovalTask implements Runnable {
    public final ItemInfo item;
    public final long id;

    public ItemRemovalTask(long id, ItemInfo item) {
        this.id = id;
        this.item = item;
    }

    @Override
    public void run() {
        // The database update runs while LauncherModel.dataLock is held.
        synchronized (LauncherModel.dataLock) {
            LauncherModel.updateItemInDatabase(this.id, this.item, null);
        }
    }
}
