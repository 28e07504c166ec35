/*
 * Runnable whose kind selects one of four jobs on launcher items. Kind 0 starts a transition
 * animation if it is still current. Kind 1 inserts one item into the favorites provider and the
 * in-memory model, kind 2 deletes one from both, and any other kind batch-updates several items.
 * Arguments are untyped Objects cast differently per case, so callers must pass them in the order
 * that case reads them. In the insert and delete cases the provider is written first, and
 * LauncherModel's in-memory collections are then changed under LauncherModel.itemsLock.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sp.customwidget.FreeStyleWidget;
import com.sp.customwidget.contact.ContactWidgetFactory;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.customwidget.rahmen.PhotoFrameAppWidget;
import com.sp.customwidget.rahmen.util.PhotoWidgetFactory;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.util.ContentWriter;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;

public final class ModelWriteRunnable implements Runnable {
    /**
     * 0 means animation, 1 insert, 2 delete; any other value means a batch update.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Roles depend on kind: for 1 and 2, target is the ItemInfo, arg1 the ContentResolver and arg3
     * the Context, with arg2 a ContentWriter for insert or the item Uri for delete. For a batch
     * update, target is the ContentResolver, arg1 the items, arg2 their ContentValues and arg3 a
     * StackTraceElement array.
     */
    public ModelWriteRunnable(Object arg1, Object arg2, Object arg3, Object target, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.target = target;
    }

    /**
     * Animation form: kind 0 with the launcher, the animator set and two views; arg3 also gets
     * focus and is brought to the front.
     */
    public ModelWriteRunnable(Launcher launcher, AnimatorSet animatorSet, View view, View view2) {
        this.kind = 0;
        this.target = launcher;
        this.arg1 = animatorSet;
        this.arg2 = view;
        this.arg3 = view2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = 0;
        switch (this.kind) {
            case 0:
                View view = (View) arg3;
                DebugLog.instance.log("Launcher");
                DebugLog.flushLog();
                Launcher launcher = (Launcher) target;
                // If currentAnimation now holds a different set, this run does nothing, so only
                // the still-current animation is started.
                if (launcher.currentAnimation == ((AnimatorSet) arg1)) {
                    launcher.dispatchTransitionStart((View) arg2, true, false);
                    launcher.dispatchTransitionStart(view, true, false);
                    view.requestFocus();
                    view.bringToFront();
                    ((AnimatorSet) arg1).start();
                    return;
                }
                return;
            case 1:
                Context context = (Context) arg3;
                ((ContentResolver) arg1).insert(FavoritesContract.CONTENT_URI, ((ContentWriter) arg2).getValues(context));
                synchronized (LauncherModel.itemsLock) {
                    ItemInfo itemInfo = (ItemInfo) target;
                    // The item is checked against its own id and then registered in itemsIdMap
                    // under that id.
                    LauncherModel.checkItemInfo(itemInfo.id, itemInfo, null);
                    LauncherModel.itemsIdMap.put(((ItemInfo) target).id, (ItemInfo) target);
                    ItemInfo itemInfo2 = (ItemInfo) target;
                    int itemType = itemInfo2.itemType;
                    // Types -4 and 2 are stored in folders as FolderInfo2 and then go on to the
                    // container placement below, as do 0, 1 and 6. Types 4 and 5 go only to
                    // appWidgets and return. Any other type returns with only its itemsIdMap
                    // entry.
                    switch (itemType) {
                        case -4:
                        case 2:
                            LauncherModel.folders.put(itemInfo2.id, (FolderInfo2) itemInfo2);
                            break;
                        case 0:
                        case 1:
                        case 6:
                            break;
                        case 4:
                            LauncherModel.appWidgets.add((LauncherItem) itemInfo2);
                            ItemInfo itemInfo3 = (ItemInfo) target;
                            if (((LauncherItem) itemInfo3).componentName != null) {
                                Objects.toString(((LauncherItem) itemInfo3).componentName);
                            }
                            return;
                        case 5:
                            LauncherModel.appWidgets.add((LauncherItem) itemInfo2);
                            return;
                        default:
                            return;
                    }
                    ItemInfo itemInfo4 = (ItemInfo) target;
                    long container = itemInfo4.container;
                    // Desktop and hotseat items join workspaceItems; any other container is
                    // treated as a folder id and only logged if folders has no such key.
                    if (container == FavoritesContract.CONTAINER_DESKTOP || container == FavoritesContract.CONTAINER_HOTSEAT) {
                        LauncherModel.workspaceItems.add(itemInfo4);
                        // Shortcuts placed on the desktop or hotseat trigger an unread-update
                        // broadcast limited to one package, with the extra formatted as
                        // package;className.
                        if (((ItemInfo) target) instanceof LauncherShortcutInfo) {
                            Intent intent = new Intent("com.sp.launcher.ACTION_UNREAD_UPDATE_APP");
                            intent.putExtra("extra_app_componentname", ((LauncherShortcutInfo) target).getPackageName2() + ";" + ((LauncherShortcutInfo) target).getTargetClassName());
                            intent.setPackage("launcher.super.p.launcher");
                            context.sendBroadcast(intent);
                        }
                    } else if (!LauncherModel.folders.containsKey(container)) {
                        Log.e("Launcher.Model", "adding item: " + ((ItemInfo) target) + " to a folder that  doesn't exist");
                    }
                    // Items owned by a user other than the current one are reported to
                    // ManagedProfileItems; a null user is skipped.
                    UserHandles user = ((ItemInfo) target).user;
                    if (user != null && !user.equals(UserHandles.myUser())) {
                        ManagedProfileItems.onItemAdded(context, ((ItemInfo) target).id);
                    }
                }
                return;
            case 2:
                ((ContentResolver) arg1).delete((Uri) arg2, null, null);
                LauncherModel.removeItemData((Context) arg3, ((ItemInfo) target).id);
                synchronized (LauncherModel.itemsLock) {
                    ItemInfo itemInfo5 = (ItemInfo) target;
                    int itemType = itemInfo5.itemType;
                    // For a folder, its contents are deleted and the folder leaves folders; any
                    // item whose container still matches the folder id is only logged, not
                    // removed.
                    if (itemType == -4 || itemType == 2) {
                        LauncherModel.deleteFolderContents((Context) arg3, (FolderInfo2) itemInfo5);
                        LauncherModel.folders.remove(Long.valueOf(((ItemInfo) target).id));
                        for (ItemInfo itemInfo6 : (Collection<ItemInfo>) LauncherModel.itemsIdMap.values()) {
                            if (itemInfo6.container == ((ItemInfo) target).id) {
                                Log.e("Launcher.Model", "deleting a folder (" + ((ItemInfo) target) + ") which still contains items (" + itemInfo6 + ")");
                            }
                        }
                        LauncherModel.workspaceItems.remove((ItemInfo) target);
                    } else if (itemType == 0 || itemType == 1 || itemType == 6) {
                        LauncherModel.workspaceItems.remove(itemInfo5);
                        ManagedProfileItems.onItemRemoved((Context) arg3, ((ItemInfo) target).id);
                    } else if (itemType == 4) {
                        LauncherModel.appWidgets.remove((LauncherItem) itemInfo5);
                        if (TextUtils.equals(FreeStyleWidget.class.getName(), ((LauncherItem) target).componentName.getClassName())) {
                            FreeStyleSettingData.deleteWidgetPref((Context) arg3, (int) ((ItemInfo) target).id);
                        } else if (TextUtils.equals(PhotoFrameAppWidget.class.getName(), ((LauncherItem) target).componentName.getClassName())) {
                            new PhotoWidgetFactory((Context) arg3).deleteWidgetInfo((Context) arg3, (int) ((ItemInfo) target).id);
                        }
                    } else if (itemType == 5) {
                        if (((LauncherItem) itemInfo5).widgetType == 8087) {
                            new PhotoWidgetFactory((Context) arg3).deleteWidgetInfo((Context) arg3, (int) ((ItemInfo) target).id);
                        } else if (((LauncherItem) itemInfo5).widgetType == 8088) {
                            new ContactWidgetFactory((Context) arg3).deleteWidgetInfo((Context) arg3, (int) ((ItemInfo) target).id);
                        } else if (((LauncherItem) itemInfo5).widgetType == 8091) {
                            FreeStyleSettingData.deleteWidgetPref((Context) arg3, (int) itemInfo5.id);
                        } else if (((LauncherItem) itemInfo5).widgetType == 8089) {
                            Context context3 = (Context) arg3;
                            int widgetId = (int) itemInfo5.id;
                            // The key is the id as a decimal string; for example, id 42 removes
                            // key "42".
                            context3.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS).edit().remove("" + widgetId).apply();
                        }
                        LauncherModel.appWidgets.remove((LauncherItem) target);
                    }
                    // Every type, including ones matched by no branch above, leaves itemsIdMap and
                    // trackedItems here.
                    LauncherModel.itemsIdMap.remove(Long.valueOf(((ItemInfo) target).id));
                    LauncherModel.trackedItems.remove(((ItemInfo) target));
                }
                return;
            // Batch update: items in arg1 and ContentValues in arg2 are paired by index, so arg2
            // needs at least as many entries; item 0 gets values 0, item 1 gets values 1.
            default:
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                ArrayList items = (ArrayList) arg1;
                int size = items.size();
                while (index < size) {
                    ItemInfo item = (ItemInfo) items.get(index);
                    long itemId = item.id;
                    operations.add(ContentProviderOperation.newUpdate(FavoritesContract.getItemUri(itemId)).withValues((ContentValues) ((ArrayList) arg2).get(index)).build());
                    // In-memory arrays are updated as each operation is queued, before the batch
                    // is applied, with arg3 passed along.
                    LauncherModel.updateItemArrays(itemId, item, (StackTraceElement[]) arg3);
                    index++;
                }
                // All updates go to the provider authority in one applyBatch; a failure is printed
                // and dropped, and the in-memory updates made above stay as they are.
                try {
                    ((ContentResolver) target).applyBatch("com.sp.launcher.settings", operations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
