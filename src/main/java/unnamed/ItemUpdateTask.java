/*
 * Runnable whose constructor picks one of two jobs: writing new column values to the favorites row
 * given by itemId, or broadcasting an unread-count refresh for a shortcut item.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.gardera.launcher.model.data.ItemInfo;

public final class ItemUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    /**
     * Row id for the database update; the broadcast job only compares it against -100 and -101.
     */
    public final long itemId;

    public ItemUpdateTask(ContentResolver contentResolver, ContentValues contentValues, long itemId) {
        this.kind = 0;
        this.first = contentResolver;
        this.second = contentValues;
        this.itemId = itemId;
    }

    public ItemUpdateTask(ItemInfo itemInfo, long itemId, Context context) {
        this.kind = 1;
        this.first = itemInfo;
        this.itemId = itemId;
        this.second = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ContentResolver) this.first).update(FavoritesContract.CONTENT_URI, (ContentValues) this.second, "_id = ? ", new String[]{ViewUtils2.appendLongAndString(new StringBuilder(), this.itemId, "")});
                return;
            default:
                ItemInfo itemInfo = (ItemInfo) this.first;
                // Only shortcut items whose itemId is -100 or -101 trigger the broadcast; any
                // other item or id does nothing.
                if ((itemInfo instanceof LauncherShortcutInfo) && (this.itemId == -100 || this.itemId == -101)) {
                    Intent intent = new Intent("com.sp.launcher.ACTION_UNREAD_UPDATE_APP");
                    // The extra carries the package name and the target class name joined by a
                    // semicolon.
                    intent.putExtra("extra_app_componentname", ((LauncherShortcutInfo) itemInfo).getPackageName2() + ";" + ((LauncherShortcutInfo) itemInfo).getTargetClassName());
                    // setPackage limits delivery to the one named package.
                    intent.setPackage("launcher.super.p.launcher");
                    ((Context) this.second).sendBroadcast(intent);
                    return;
                }
                return;
        }
    }
}
