/*
 * Carries out the action picked from an item's popup menu on the workspace. The handler holds the
 * item, the workspace and a drag object given at construction. performMenuAction also gets a
 * second drag object through its extra argument and chooses its work by action id. The actions
 * open app settings, remove, uninstall, resize, edit, share or configure the item, or open its
 * gesture or widget settings. Removal takes the view off its cell layout and the drag controller,
 * rewrites the dock when the cell is in the hotseat, and deletes the matching database rows.
 */
package com.sp.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.editlib.EditInfoActivity;
import com.sp.customwidget.clock.ClockSettingActivity;
import com.sp.customwidget.freestyle.FreeStyleSettingActivity;
import com.sp.launcher.setting.SearchStyleActivity;
import com.gardera.launcher.DragSourceLib;
import com.gardera.launcher.LauncherAppWidgetHostView;
import com.gardera.launcher.PendingAddItemInfo;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;

import unnamed.ActivityEntry;
import unnamed.AppInfo;
import unnamed.LauncherUtils2;
import unnamed.DragObject;
import unnamed.DraggableWidgetHostView;
import unnamed.DropTarget;
import unnamed.FolderInfo2;
import unnamed.IconCache;
import unnamed.LauncherAppsCompat;
import unnamed.LauncherItem;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;
import unnamed.IconUtils;
import unnamed.WidgetIdDeleter;

public final class ItemMenuHandler {
    public final DragObject dragInfo;
    public final ItemInfo itemInfo;
    public final Workspace workspace;

    public ItemMenuHandler(Workspace workspace, ItemInfo itemInfo, DragObject dragInfo) {
        this.workspace = workspace;
        this.itemInfo = itemInfo;
        this.dragInfo = dragInfo;
    }

    public final void performMenuAction(View targetView, int actionId, Object extraData) {
        ItemInfo info = this.itemInfo;
        // extraData must be a DragObject. Removal and the widget-settings actions read it, while
        // the edit action reads the dragInfo field instead.
        DragObject dragObject = (DragObject) extraData;

        // The package comes only from apps, shortcuts and pending widgets. Any exception leaves it
        // null, and then the settings, uninstall and share actions do nothing.
        String packageId = null;
        try {
            if (info instanceof AppInfo) {
                packageId = ((AppInfo) info).componentName.getPackageName();
            } else if (info instanceof LauncherShortcutInfo) {
                packageId = ((LauncherShortcutInfo) info).getTargetPackage();
            } else if (info instanceof PendingAddItemInfo) {
                packageId = ((PendingAddItemInfo) info).componentName.getPackageName();
            }
        } catch (Exception ignored) {
        }
        Workspace workspace = this.workspace;
        // An action id not listed here falls through and does nothing.
        switch (actionId) {
            case 101:
                // App details settings
                if (packageId != null) {
                    Launcher parent = workspace.mLauncher;
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", packageId, null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        parent.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 102:
                // Remove the item; a non-empty private folder is kept
                if (info instanceof FolderInfo2 && info.container == -4) {
                    ArrayList listComponet = LauncherUtils2.parseComponentList(LauncherUtils.getPrivateFolderApps(workspace.mLauncher));
                    if (!listComponet.isEmpty()) {
                        boolean exist = false;
                        int i = 0;
                        while (i < listComponet.size()) {
                            if (listComponet.get(i) != null) {
                                exist = true;
                                break;
                            }
                            i++;
                        }
                        if (exist) {
                            MaterialAlertDialogBuilder builder = IconUtils.createDialogBuilder(workspace.mLauncher);
                            builder.setTitle(R.string.notice);
                            builder.setMessage(R.string.private_folder_unremove_dialog_msg);
                            builder.setPositiveButton(workspace.mLauncher.getString(R.string.got_it), null);
                            builder.show();
                            return;
                        }
                    }
                }
                // The view is detached first, and its time-tick observer is dropped using the id
                // of the screen it was on.
                CellLayout cellLayout = workspace.getParentCellLayoutForView(targetView);
                if (cellLayout != null) {
                    cellLayout.removeView(targetView);
                    workspace.removeTimeTickObserver(targetView, workspace.getIdForScreen(cellLayout));
                }
                // An item view that is also a drop target is unregistered, so the drag controller
                // stops routing drops to a view that is gone.
                if (targetView instanceof DropTarget) {
                    Workspace.getDragController(workspace).removeDropTarget((DropTarget) targetView);
                }
                // Hotseat updates are switched off while a cell is removed and the dock count and
                // locations are rewritten, then switched back on. The stored count is countX when
                // vertical, otherwise countY.
                if (cellLayout instanceof HotseatCellLayout) {
                    Workspace.setHotseatUpdatesEnabled(workspace, false);
                    workspace.removeCellToHotseat();
                    long hotseatScreenId = workspace.mLauncher.mHotseat.getCurrentCellLayout().mHotseatScreenId;
                    int hotseatCount = workspace.mVertical ? Workspace.getHotseatLayout(workspace).getCountX() : Workspace.getHotseatLayout(workspace).getCountY();
                    LauncherUtils.setDockIconCountById(workspace.getContext(), hotseatScreenId, hotseatCount);
                    workspace.updateDockLocationsInDatabase((HotseatCellLayout) cellLayout);
                    Workspace.setHotseatUpdatesEnabled(workspace, true);
                }
                Launcher launcher = workspace.mLauncher;
                DragSourceLib dragSource = dragObject.dragSource;
                // Shortcuts dragged from the workspace or a folder delete one row. A folder from
                // the workspace is removed with all its contents. A LauncherItem from either
                // source also clears its host view and starts deleting its widget id. Any other
                // pairing removes only the view.
                if (!(dragSource instanceof Workspace) && !(dragSource instanceof Folder) || !(dragObject.dragItem instanceof LauncherShortcutInfo)) {
                    dragSource = dragObject.dragSource;
                    if (!(dragSource instanceof Workspace) || !(dragObject.dragItem instanceof FolderInfo2)) {
                        dragSource = dragObject.dragSource;
                        if ((dragSource instanceof Workspace || dragSource instanceof Folder) && dragObject.dragItem instanceof LauncherItem) {
                            ((LauncherItem) info).hostView = null;
                            LauncherModel.deleteItemFromDatabase(launcher, info);
                            if (launcher.appWidgetHost != null) {
                                new WidgetIdDeleter(launcher.appWidgetHost, (LauncherItem) info, 1).start();
                            }
                        }
                    } else {
                        launcher.removeFolder((FolderInfo2) info);
                        LauncherModel.deleteFolderContentsFromDatabase(launcher, (FolderInfo2) info);
                    }
                } else {
                    LauncherModel.deleteItemFromDatabase(launcher, info);
                }
                break;
            case 103:
                // Uninstall
                if (packageId != null) {
                    Context context = workspace.mLauncher;
                    // ACTION_DELETE on a package: URI asks the system to uninstall that package.
                    Uri packageUri = Uri.parse("package:" + packageId);
                    Intent deleteIntent = new Intent("android.intent.action.DELETE", packageUri);
                    try {
                        context.startActivity(deleteIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 104:
                // Show the resize frame
                if (targetView instanceof LauncherAppWidgetHostView) {
                    // The resize frame is fitted against the current drop layout; a view of any
                    // other type gets no frame.
                    workspace.mLauncher.dragLayer.addResizeFrame((LauncherAppWidgetHostView) targetView, workspace.getCurrentDropLayout());
                } else if (targetView instanceof DraggableWidgetHostView) {
                    workspace.mLauncher.dragLayer.addCustomResizeFrame((DraggableWidgetHostView) targetView, workspace.getCurrentDropLayout());
                }
                break;
            case 105:
                // Edit the item, or the search widget style
                if (info instanceof LauncherItem && ((LauncherItem) info).widgetType == 8081) {
                    try {
                        Intent styleIntent = new Intent(workspace.mLauncher, SearchStyleActivity.class);
                        workspace.mLauncher.startActivity(styleIntent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    ItemInfo item = dragInfo.dragItem;
                    Bitmap originalIcon = null;
                    Bitmap icon = null;
                    ComponentName component = null;

                    // Only a shortcut sets originalIcon, so the edit screen opens only for a
                    // shortcut that has a stored bitmap. The icon shown beside it is the resolved
                    // activity's icon at the icon cache's density, or the stored bitmap if that
                    // fails.
                    if (item instanceof LauncherShortcutInfo) {
                        component = ((LauncherShortcutInfo) item).intent.getComponent();
                        originalIcon = ((LauncherShortcutInfo) item).bitmap;
                        ActivityEntry act = LauncherAppsCompat.getInstance(workspace.mLauncher).resolveActivity(((LauncherShortcutInfo) item).intent, item.user);
                        if (act != null) {
                            IconCache iconCache = Workspace.getIconCache(workspace);
                            icon = IconUtils.drawableToIconBitmap(act.getIcon(iconCache.iconDpi), workspace.mLauncher);
                        }
                        if (icon == null) {
                            icon = originalIcon;
                        }
                    }

                    if (originalIcon != null) {
                        // The last flag is true when the shortcut intent has no component.
                        EditInfoActivity.startEditActivity(workspace.mLauncher, item.id, item.title.toString(), originalIcon, icon, component, true, component == null);
                    }
                }
                break;
            case 106:
                // Share the app
                if (packageId != null) {
                    CharSequence label = null;
                    if (info instanceof AppInfo) {
                        label = ((AppInfo) info).title;
                    } else if (info instanceof LauncherShortcutInfo) {
                        label = ((LauncherShortcutInfo) info).title;
                    }
                    Launcher launcherActivity = workspace.mLauncher;
                    // The share text is the share_app_content format filled with the label first
                    // and the package name second.
                    Intent shareIntent = new Intent("android.intent.action.SEND")
                            .setType("text/plain")
                            .putExtra("android.intent.extra.SUBJECT", launcherActivity.getString(R.string.share_app_title))
                            .putExtra("android.intent.extra.TEXT", String.format(launcherActivity.getString(R.string.share_app_content), label, packageId));
                    Intent chooser = Intent.createChooser(shareIntent, launcherActivity.getString(R.string.share_app_via));
                    try {
                        launcherActivity.startActivity(chooser);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                break;
            case 107:
                workspace.mLauncher.showWorkspaceItemGestureSetting(info);
                break;
            case 108:
                // Free style widget settings
                LauncherItem launcherItem = (LauncherItem) dragObject.dragItem;
                if (launcherItem != null && launcherItem.widgetType == 8091) {
                    FreeStyleSettingActivity.startActivityByChange(workspace.mLauncher, (int) launcherItem.id);
                }
                break;
            case 109:
                // Clock widget settings
                LauncherItem clockItem = (LauncherItem) dragObject.dragItem;
                if (clockItem != null && clockItem.widgetType == 8090) {
                    ClockSettingActivity.startClockSettingActivity(workspace.mLauncher, 102, false);
                }
                break;
        }
    }
}
