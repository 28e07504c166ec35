package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;

/**
 * Writes the new places of several items on the model's worker thread: row i gets values i. The
 * caller's stack is kept to say where a failed write came from.
 */
public final class ItemsUpdateTask implements Runnable {
    public final ArrayList items;
    public final ArrayList valuesList;
    public final StackTraceElement[] callerStack;
    public final ContentResolver resolver;
    public final int kind;

    public ItemsUpdateTask(ArrayList items, ArrayList valuesList, StackTraceElement[] callerStack, ContentResolver resolver, int kind) {
        this.items = items;
        this.valuesList = valuesList;
        this.callerStack = callerStack;
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            ContentValues values = (ContentValues) valuesList.get(i);
            try {
                resolver.update(FavoritesContract.getContentUri(item.id), values, null, null);
            } catch (RuntimeException e) {
                RuntimeException where = new RuntimeException("Update of item " + item.id + " failed");
                if (callerStack != null) where.setStackTrace(callerStack);
                Log.e("Launcher.Model", where.getMessage(), where);
            }
        }
    }
}
