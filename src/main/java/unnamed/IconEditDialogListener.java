/*
 * Applies or discards the edits made in the launcher's icon edit dialog: mode 0 discards, and any
 * other mode confirms. On confirm, the edited title is compared with the original. For shortcuts
 * and apps, the new title and a mutable copy of the preview bitmap then go to a PrefsHelper entry,
 * the launcher database, the icon cache and matching workspace views. When applyToApp is set, they
 * also go to the all-apps lists and the T9 search index. Folders take their own path, which stores
 * or clears a custom icon. Both modes finish by resetting applyToApp, dropping the launcher's
 * dialog reference and dismissing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IconEditDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Dialog whose fields (target view, item, preview and change flags) are read and reset here.
     * The launcher also holds it through launcher.iconEditDialog.
     */
    public final IconEditDialog state;

    public IconEditDialogListener(IconEditDialog state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        switch (mode) {
            case 0: {
                IconEditDialog dialog = state;
                // Drops any pending icon and the apply-to-app choice, so a later dialog starts
                // without them.
                if (dialog.pendingIconSource != null) {
                    dialog.pendingIconSource = null;
                }

                dialog.pendingIcon = null;
                dialog.applyToApp = false;
                Launcher launcher = dialog.launcher;
                // The preview image is cleared before the launcher's reference is dropped, so the
                // ImageView no longer holds the edited bitmap once the dialog is gone.
                IconEditDialog iconEditDialog = launcher.iconEditDialog;
                if (iconEditDialog != null) {
                    ImageView imageView = iconEditDialog.iconPreview;
                    if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                    launcher.iconEditDialog = null;
                }
                dialogInterface.dismiss();
                break;
            }
            default: {
                ItemInfo info;
                View view = state.targetView;
                Launcher launcher = state.launcher;
                TextView editText = state.contentView.findViewById(R.id.info_edit_text);
                String s = editText.getText().toString();
                // titleChanged is true for any difference, including a title cleared to empty.
                // TextUtils.equals also treats two nulls as equal.
                boolean sameTitle = TextUtils.equals(state.originalTitle, s);
                state.titleChanged = !sameTitle;
                info = state.itemInfo;
                // Shortcuts and apps share the labelled block below, while every other item type
                // falls through to the folder branch.
                if ((info instanceof LauncherShortcutInfo) || (info instanceof AppInfo)) {
                    info = state.itemInfo;
                    // Nothing is written unless the title, the icon or apply-to-app changed. break
                    // update leaves this block when the preview has no bitmap, which skips
                    // persistence and the view refresh. The search-index step after the block
                    // still runs when applyToApp is set.
                    update: {
                        if (info != null && (state.titleChanged || state.iconChanged || state.applyToApp)) {
                            Bitmap bitmap;
                            if (info instanceof LauncherShortcutInfo) {
                                // A bitmap is produced only when the icon itself is being
                                // replaced. A title-only edit leaves bitmap null, so setIcon is
                                // later skipped on the matching views.
                                if (!state.iconChanged && !state.applyToApp) {
                                    bitmap = null;
                                } else {
                                    LauncherShortcutInfo shortcutInfo = (LauncherShortcutInfo) info;
                                    BitmapDrawable bitmapDrawable1 = (BitmapDrawable) (state.iconPreview.getDrawable());
                                    Bitmap source = bitmapDrawable1.getBitmap();
                                    if (source == null) {
                                        break update;
                                    }
                                    // The mutable ARGB_8888 copy keeps the stored bitmap separate
                                    // from the one shown in the preview.
                                    bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
                                    shortcutInfo.bitmap = bitmap;
                                }
                                // For a shortcut, the title and database updates happen only when
                                // the target view is a BubbleTextView. Otherwise only the cache,
                                // all-apps and search steps further down can run.
                                if (view != null && view instanceof BubbleTextView) {
                                    ItemInfo itemInfo = state.itemInfo;
                                    itemInfo.title = s;
                                    BubbleTextView bubbleTextView = (BubbleTextView) view;
                                    bubbleTextView.applyShortcut((LauncherShortcutInfo) itemInfo, null);
                                    String packageName = ((LauncherShortcutInfo) state.itemInfo).getPackageName2();
                                    String className = ((LauncherShortcutInfo) state.itemInfo).getTargetClassName();
                                    IconPackHelper.getInstance(launcher).getClass();
                                    boolean needChange;
                                    // The title is recorded under the package/class key only when
                                    // both parts are non-empty. If exactly one part is empty,
                                    // needChange stays false and the intent-data check below is
                                    // skipped as well.
                                    if (!packageName.equals("") && !className.equals("")) {
                                        PrefsHelper.getInstance(launcher).putString("change_icon", IconPackHelper.buildKey(packageName, className), s);
                                        needChange = true;
                                    } else {
                                        needChange = false;
                                    }
                                    // Shortcuts without a component still count when they point at this app or a phone number
                                    if (packageName.equals("") && className.equals("")) {
                                        Uri data = state.itemInfo.getIntent().getData();
                                        if (data != null) {
                                            String scheme = data.getScheme();
                                            String host = data.getHost();
                                            if (TextUtils.equals(scheme, launcher.getPackageName())
                                                    || TextUtils.equals(host, launcher.getPackageName())
                                                    || TextUtils.equals(scheme, "tel")) {
                                                needChange = true;
                                            }
                                        }
                                    }

                                    ContentValues values = new ContentValues();
                                    // applyToApp forces the title and the icon into the update
                                    // even when needChange is false.
                                    if ((needChange && state.titleChanged) || state.applyToApp) {
                                        values.put("title", s);
                                    }
                                    if ((needChange && state.iconChanged) || state.applyToApp) {
                                        BitmapDrawable drawable = (BitmapDrawable) (state.iconPreview.getDrawable());
                                        if (drawable != null) {
                                            Bitmap iconBitmap = drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                                            // With apply-to-app, the icon is saved per component
                                            // through IconPackHelper, and iconType 0 is written to
                                            // every workspace view for the same intent. Otherwise
                                            // the flattened bytes are stored with iconType 1 on
                                            // this one item. If flattening returns null, the
                                            // per-item path is abandoned and iconType 0 is used
                                            // instead.
                                            if (state.applyToApp) {
                                                IconPackHelper.saveIcon(iconBitmap, packageName, className);
                                            }
                                            byte[] bitmapB = ItemInfo.flattenBitmap(iconBitmap);
                                            if (!state.applyToApp && bitmapB != null) {
                                                values.put("iconType", 1);
                                                values.put("icon", bitmapB);
                                            } else {
                                                values.put("iconType", 0);
                                                Workspace workspace = launcher.workspace;
                                                if (workspace != null) {
                                                    List<View> queryIcons = workspace.getViewForIntent(state.itemInfo.getIntent());
                                                    // Each matching view is updated separately. A
                                                    // failure on one view, for example a tag that is not
                                                    // a shortcut, is swallowed so the remaining views
                                                    // still get the new values.
                                                    for (int j = 0; j < queryIcons.size(); j++) {
                                                        try {
                                                            LauncherModel.updateItemInDatabase(launcher, values,
                                                                    (LauncherShortcutInfo) ((View) queryIcons.get(j)).getTag());
                                                        } catch (Exception exc) {
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // This update is always issued for the edited item, even when
                                    // values is empty because needChange was false and applyToApp
                                    // was unset.
                                    LauncherModel.updateItemInDatabase(launcher, values, state.itemInfo);
                                    if (bubbleTextView.customIconEnabled) {
                                        bubbleTextView.setCustomAllAppsIcon(null, false);
                                    }
                                }
                            } else if (info instanceof AppInfo) {
                                if (!state.iconChanged && !state.applyToApp) {
                                    bitmap = null;
                                } else {
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) state.iconPreview.getDrawable();
                                    Bitmap source = bitmapDrawable.getBitmap();
                                    if (source == null) {
                                        break update;
                                    }
                                    bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
                                }
                                // For an app, the package and class come straight from its
                                // component, with no intent-data fallback. The title goes to
                                // PrefsHelper and the icon cache, not into a database title
                                // column.
                                String packageName = ((AppInfo) state.itemInfo).componentName.getPackageName();
                                String className = ((AppInfo) state.itemInfo).componentName.getClassName();
                                IconPackHelper.getInstance(launcher).getClass();
                                boolean needChange;
                                if (!packageName.equals("") && !className.equals("")) {
                                    PrefsHelper.getInstance(launcher).putString("change_icon", IconPackHelper.buildKey(packageName, className), s);
                                    needChange = true;
                                } else {
                                    needChange = false;
                                }
                                boolean changeIcon = packageName.equals("") && className.equals("") ? false : needChange;
                                ContentValues values = new ContentValues();
                                // An app's icon is always saved per component with iconType 0;
                                // there is no per-item byte path here.
                                if ((changeIcon && state.iconChanged) || state.applyToApp) {
                                    BitmapDrawable drawable = (BitmapDrawable) (state.iconPreview.getDrawable());
                                    if (drawable != null) {
                                        IconPackHelper.saveIcon(drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true),
                                                packageName, className);
                                        values.put("iconType", 0);
                                        Workspace workspace = launcher.workspace;
                                        if (workspace != null) {
                                            List<View> queryIcons = workspace.getViewForIntent(state.itemInfo.getIntent());
                                            for (int j = 0; j < queryIcons.size(); j++) {
                                                try {
                                                    LauncherModel.updateItemInDatabase(launcher, values,
                                                            (LauncherShortcutInfo) ((View) queryIcons.get(j)).getTag());
                                                } catch (Exception exc) {
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                bitmap = null;
                            }
                            // This is null for shortcuts without a component, and the all-apps
                            // update below then skips its list searches.
                            ComponentName componentName = state.itemInfo.getIntent().getComponent();
                            // The icon cache and every workspace view for the intent are refreshed
                            // for apps every time, but for shortcuts only when the edit applies to
                            // the whole app.
                            if ((state.applyToApp && (state.itemInfo instanceof LauncherShortcutInfo)) || (state.itemInfo instanceof AppInfo)) {
                                state.iconCache.updateEntry(new IconCacheKey(componentName, UserHandles.myUser()), bitmap, s);
                                Workspace workspace = launcher.workspace;
                                if (workspace != null) {
                                    List<View> queryIcons = workspace.getViewForIntent(state.itemInfo.getIntent());
                                    for (int j = 0; j < queryIcons.size(); j++) {
                                        if (queryIcons.get(j) != null && queryIcons.get(j) instanceof BubbleTextView) {
                                            BubbleTextView bubbleTextView = (BubbleTextView) queryIcons.get(j);
                                            LauncherShortcutInfo shortcutInfo = (LauncherShortcutInfo) bubbleTextView.getTag();
                                            if (shortcutInfo != null) {
                                                if (bitmap != null) {
                                                    DeviceProfile deviceProfile = (DeviceProfile) LauncherAppState
                                                            .getInstance(bubbleTextView.getContext()).profile.target;
                                                    // Container -101 selects badge variant 3, and any
                                                    // other container selects variant 1. Padding is then
                                                    // recomputed from the current device profile.
                                                    bubbleTextView.setIcon(shortcutInfo.container == -101L
                                                            ? IconUtils.createBadgeDrawable(bubbleTextView.getContext(), bitmap, 3)
                                                            : IconUtils.createBadgeDrawable(bubbleTextView.getContext(), bitmap, 1));
                                                    bubbleTextView.updatePadding(deviceProfile);
                                                    shortcutInfo.bitmap = bitmap;
                                                }
                                                // The text is set even when bitmap is null, so a
                                                // title-only edit still appears on every matching
                                                // view.
                                                bubbleTextView.setText(s);
                                            }
                                        }
                                    }
                                }
                            }
                            if (state.applyToApp) {
                                AppsCustomizePagedView customizePagedView = launcher.appsCustomizePagedView;
                                if (componentName != null) {
                                    // Only the first AppInfo with the same component in the flat
                                    // list is updated, and likewise only the first in each group.
                                    // A null or recycled bitmap leaves the old icon in place, but
                                    // the title still changes.
                                    for (AppInfo appInfo : (ArrayList<AppInfo>) customizePagedView.apps) {
                                        if (appInfo.componentName.compareTo(componentName) != 0) {
                                            continue;
                                        }
                                        if ((bitmap != null) && !bitmap.isRecycled()) {
                                            appInfo.iconBitmap = bitmap;
                                        }
                                        appInfo.title = s;
                                        break;
                                    }
                                    Iterator iterator = customizePagedView.groups.iterator();
                                    while (iterator.hasNext()) {
                                        GroupInfo groupInfo = (GroupInfo) iterator.next();
                                        for (AppInfo appInfo2 : (ArrayList<AppInfo>) groupInfo.items) {
                                            if (appInfo2.componentName.compareTo(componentName) == 0) {
                                                if ((bitmap != null) && !bitmap.isRecycled()) {
                                                    appInfo2.iconBitmap = bitmap;
                                                }
                                                appInfo2.title = s;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    customizePagedView.getClass();
                                }
                                // refresh() runs after the lists are edited, and it also runs when
                                // componentName is null and no list was touched.
                                launcher.appsCustomizePagedView.refresh();
                            }
                        }
                    }
                    // The package's search rows are rebuilt from scratch: all rows are deleted,
                    // then one row is inserted per key derived from the trimmed pinyin of the new
                    // title. This runs even when break update skipped the earlier steps.
                    if (state.applyToApp) {
                        ItemInfo item = state.itemInfo;
                        String packageName;
                        if ((item instanceof LauncherShortcutInfo)) {
                            packageName = ((LauncherShortcutInfo) item).getPackageName2();
                        } else {
                            if ((item instanceof AppInfo)) {
                                packageName = ((AppInfo) item).componentName.getPackageName();
                            } else {
                                packageName = null;
                            }
                        }
                        T9SearchDatabase.getInstance(launcher).deleteByPackageName(packageName);
                        ArrayList strList = SearchUtils.buildSearchKeys(PinyinHelper.getInstance().toPinyin(s).trim());
                        for (int j = 0; j < strList.size(); j++) {
                            T9SearchDatabase.getInstance(launcher).insertAppName(s, packageName, (String) strList.get(j));
                        }
                    }
                } else {
                    // Folders are handled only when the title or the icon changed. Any other item
                    // type is left untouched, but the dialog is still closed below.
                    if (info instanceof FolderInfo2 && (!sameTitle || state.iconChanged)) {
                        if (state.iconChanged) {
                            BitmapDrawable drawable = (BitmapDrawable) (state.iconPreview.getDrawable());
                            Bitmap newBitmap = drawable.getBitmap();
                            newBitmap = newBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            // When a folder's icon is edited, targetView must be a FolderIcon
                            // containing preview_background. The new icon is shown with 10 pixels
                            // of padding on each side.
                            ImageView imageView = (ImageView) view.findViewById(R.id.preview_background);
                            imageView.setPadding(10, 10, 10, 10);
                            imageView.setImageBitmap(newBitmap);
                        }
                        if (state.titleChanged) {
                            state.itemInfo.title = s;
                            FolderIcon folderIcon = (FolderIcon) (view);
                            folderIcon.titleView.setText(s);
                            // The icon label and the open folder's name field are both kept in
                            // step with the new title.
                            folderIcon.folder.editName.setText(s);
                        }
                        ContentValues values = new ContentValues();
                        if (state.titleChanged) {
                            values.put("title", s);
                        }
                        if (state.iconChanged) {
                            BitmapDrawable drawable = (BitmapDrawable) (state.iconPreview.getDrawable());
                            if (drawable != null) {
                                Bitmap bitmap = drawable.getBitmap();

                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                byte[] bitmapB = ItemInfo.flattenBitmap(bitmap);
                                // A successfully flattened icon is stored with iconType 2 and
                                // marks the folder as custom. If applyToApp is set or the bytes
                                // are null, the icon column is cleared, iconType 0 is written and
                                // the custom flag is dropped.
                                if (!state.applyToApp && bitmapB != null) {
                                    values.put("iconType", 2);
                                    values.put("icon", bitmapB);
                                    FolderInfo2 folderInfo = (FolderInfo2) state.itemInfo;
                                    folderInfo.customIcon = true;
                                    folderInfo.iconBitmap = bitmap;
                                } else {
                                    values.put("iconType", 0);
                                    values.putNull("icon");
                                    ((FolderInfo2) state.itemInfo).customIcon = false;
                                }
                            }
                        }

                        // values can be empty here when only the icon changed but the preview
                        // drawable was null.
                        LauncherModel.updateItemInDatabase(launcher, values, state.itemInfo);
                    }
                }
                // Any icon change, whatever the item type, sets the folder preview style to
                // "line".
                if (state.iconChanged) {
                    LauncherUtils.setFolderPreviewStyle(launcher, "line");
                }
                // This reset mirrors the cancel path, so the next dialog starts without applyToApp
                // and the launcher keeps no reference to this one.
                state.applyToApp = false;
                IconEditDialog iconEditDialog = launcher.iconEditDialog;
                if (iconEditDialog != null) {
                    ImageView imageView = iconEditDialog.iconPreview;
                    if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                    launcher.iconEditDialog = null;
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
