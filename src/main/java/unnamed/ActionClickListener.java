/*
 * Routes one View click to one of many unrelated actions, chosen by the kind code fixed at
 * construction. Each branch casts target to the type it expects, so whoever creates the listener
 * must pair kind and target correctly, or onClick throws ClassCastException. Most branches finish
 * or go back from an activity, open a dialog or bottom sheet, or start an intent. The clicked view
 * itself is used only by the popup branch and the default. The largest branch turns the current
 * multi-selection of workspace shortcuts into a new folder, touching the database, the shared
 * folder map and the workspace in turn. Any kind without its own case, including negative values,
 * falls to WidgetSetCfgActivity's confirm handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.IconPackBean;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.welrovan.lib.theme.ThemeDownloadActivity;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.liblauncher.ToolbarActivity;
import com.sp.customwidget.WidgetSetCfgActivity;
import com.sp.da.billing.PrimeActivity;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.ButtonDropTarget;
import com.sp.launcher.CellLayout;
import com.sp.launcher.CreateFolderDropTarget;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherLoadingTermsView;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.sp.launcher.util.HelpActivity;
import com.sp.slidingmenu.lib.SidebarGuideView;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.PopupContainerWithArrow;
import com.gardera.launcher.widget.WidgetExtendEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; 0 to 17 have their own cases and every other value reaches the
     * default.
     */
    public final int kind;
    /**
     * Object the selected branch works on; its runtime type must match the cast made in that
     * branch.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Activity) obj).onBackPressed();
                return;
            case 1:
                View view = (View) obj;
                try {
                    // Looks up a calendar intent through the package manager and starts it from
                    // the view's context. Any exception, such as no activity handling the intent,
                    // is swallowed, so the click simply does nothing.
                    Intent calendarIntent = LauncherUtils.getCalendarIntent(view.getContext().getPackageManager());
                    view.getContext().startActivity(calendarIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                CreateFolderDropTarget createFolderDropTarget = (CreateFolderDropTarget) ((ButtonDropTarget) obj);
                // Without a launcher there is no workspace to place a folder in, so the click is
                // ignored.
                if (createFolderDropTarget.launcher != null) {
                    // The shared ItemSelection is created lazily, so a click before anything was
                    // selected gets an empty one and returns at the size check below.
                    if (ItemSelection.lastInstance == null) {
                        ItemSelection.lastInstance = new ItemSelection();
                    }
                    ItemSelection selection = ItemSelection.lastInstance;
                    selection.getClass();
                    // Works on a copied list of the selected views, taken before any of them is
                    // removed from its layout and before the selection is cleared at the end.
                    List selectedChildren = kotlin.collections.CollectionsKt.toList(selection.selectedViews);
                    // A folder needs at least two members; with zero or one selected view nothing
                    // changes.
                    if (selectedChildren.size() < 2) {
                        return;
                    }
                    // Only views tagged with a LauncherShortcutInfo can join the folder. For
                    // example, three selected views where one has another kind of tag still give
                    // two infos and go ahead, while two views with only one shortcut tag stop at
                    // the next check.
                    ArrayList childInfos = new ArrayList();
                    Iterator it = selectedChildren.iterator();
                    while (it.hasNext()) {
                        Object tag = ((BubbleTextView) it.next()).getTag();
                        if (tag instanceof LauncherShortcutInfo) {
                            childInfos.add((LauncherShortcutInfo) tag);
                        }
                    }
                    if (childInfos.size() < 2) {
                        return;
                    }
                    Workspace workspace = ((ButtonDropTarget) createFolderDropTarget).launcher.workspace;
                    // The folder always goes on the page currently shown, using that page's
                    // CellLayout and screen id.
                    CellLayout currentDropLayout = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
                    long currentScreenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
                    DragItem dragItem = (DragItem) selection.dragItem;
                    int[] vacantCell = new int[2];
                    int cellX;
                    int cellY;
                    // The cell is chosen in this order: the drag item's own cell if it sits on
                    // this screen, else the first vacant 1x1 cell the layout reports, else the
                    // first shortcut's cell. For example, a drag item at (2,4) on the shown screen
                    // gives (2,4) even if other cells are free.
                    if (dragItem != null && dragItem.screenId == currentScreenId) {
                        cellX = dragItem.cellX;
                        cellY = dragItem.cellY;
                    } else if (currentDropLayout != null && currentDropLayout.getVacantCell(vacantCell, 1, 1)) {
                        cellX = vacantCell[0];
                        cellY = vacantCell[1];
                    } else {
                        ItemInfo first = (ItemInfo) childInfos.get(0);
                        cellX = first.cellX;
                        cellY = first.cellY;
                    }
                    // The folder row is written with container -100, the same value later passed
                    // to addInScreen, and is then registered in Launcher.folders under its id.
                    FolderInfo2 folderInfo = new FolderInfo2();
                    folderInfo.title = ((ButtonDropTarget) createFolderDropTarget).launcher.getString(R.string.folder_name);
                    LauncherModel.addItemToDatabase(((ButtonDropTarget) createFolderDropTarget).launcher, folderInfo, -100, currentScreenId, cellX, cellY);
                    Launcher.folders.put(folderInfo.id, folderInfo);
                    IconCache iconCache = LauncherAppState.getInstance(((ButtonDropTarget) createFolderDropTarget).launcher).iconCache;
                    // The icon is inflated against the current page's layout before the selected
                    // views are removed.
                    FolderIcon newFolder = FolderIcon.inflateWithCover(R.layout.folder_icon, ((ButtonDropTarget) createFolderDropTarget).launcher, currentDropLayout, folderInfo);
                    Iterator it2 = selectedChildren.iterator();
                    // Selected shortcut views leave their layouts before the folder is placed, so a cell
                    // taken from one of them is free again.
                    while (it2.hasNext()) {
                        BubbleTextView child = (BubbleTextView) it2.next();
                        CellLayout parentCell = workspace.getParentCellLayoutForView(child);
                        // Only shortcut-tagged views are taken out of their layouts; other
                        // selected views stay where they are, matching the childInfos filter
                        // above.
                        if (parentCell != null && child.getTag() instanceof LauncherShortcutInfo) {
                            parentCell.removeView(child);
                        }
                    }
                    // Placed as a 1x1 item; the last argument passes along whether the workspace
                    // is locked.
                    workspace.addInScreen(newFolder, -100, currentScreenId, cellX, cellY, 1, 1, ((ButtonDropTarget) createFolderDropTarget).launcher.isWorkspaceLocked());
                    Iterator it3 = childInfos.iterator();
                    while (it3.hasNext()) {
                        // Each shortcut is moved into the folder: its container becomes the
                        // folder's id, the change is saved with updateItemInDatabase, and the info
                        // is added to the folder's contents.
                        LauncherShortcutInfo info = (LauncherShortcutInfo) it3.next();
                        info.container = folderInfo.id;
                        LauncherModel.updateItemInDatabase(((ButtonDropTarget) createFolderDropTarget).launcher, info);
                        folderInfo.add(info);
                    }
                    // Ends selection mode with FOLDER_CREATED as the reason.
                    selection.clearSelection(SelectableView.FOLDER_CREATED);
                    return;
                }
                return;
            case 3:
                IconDecorationPanel panel = (IconDecorationPanel) obj;
                // Opens the icon edit sheet only when the panel has icons; an empty list makes the
                // click a no-op. The panel's context must be an AppCompatActivity for the fragment
                // manager cast.
                if (MiscHelpers.isNotEmpty(panel.icons)) {
                    IconPickerFragment.showIconEditSheet(((AppCompatActivity) panel.context).getSupportFragmentManager(), 3, panel.editListener);
                    return;
                }
                return;
            case 4:
                IconDecorationPanel decorationPanel = (IconDecorationPanel) obj;
                // Same as the previous case, except the sheet gets 0 instead of 3 as its second
                // argument.
                if (MiscHelpers.isNotEmpty(decorationPanel.icons)) {
                    IconPickerFragment.showIconEditSheet(((AppCompatActivity) decorationPanel.context).getSupportFragmentManager(), 0, decorationPanel.editListener);
                    return;
                }
                return;
            case 5:
                IconPackConfigPreviewActivity previewActivity = (IconPackConfigPreviewActivity) obj;
                IconPackBean iconPackBean = previewActivity.iconPack;
                if (iconPackBean != null) {
                    // A pack whose getPrime() is 1 needs IconPackConfigActivity.enabled. Without
                    // it, the click starts the PrimeActivity action inside this package, ignores
                    // any failure, and applies nothing.
                    if (iconPackBean.getPrime() == 1 && !IconPackConfigActivity.enabled) {
                        Intent intent = new Intent();
                        intent.setAction("PrimeActivity");
                        intent.setFlags(268435456);
                        intent.setPackage(previewActivity.getPackageName());
                        try {
                            previewActivity.startActivity(intent);
                        } catch (Throwable th) {
                        }
                    } else {
                        // Otherwise the pack is applied in three steps: a package-scoped broadcast
                        // carrying the bean, its Gson JSON stored under icon_pack in the
                        // icon_pack_config_pref preferences, and a toast.
                        Intent configIntent = new Intent("com.iconpack.config.ACTION");
                        configIntent.setPackage(previewActivity.getPackageName());
                        configIntent.putExtra("icon_pack_bean", iconPackBean);
                        previewActivity.sendBroadcast(configIntent);
                        String json = new Gson().toJson(iconPackBean);
                        json.getClass();
                        PrefsHelper.getInstance(previewActivity).putString("icon_pack_config_pref", "icon_pack", json);
                        MiscHelpers.makeToastPatched(previewActivity, 2131951718, 0).show();
                    }
                }
                // The preview closes on every path, including when iconPack is null.
                previewActivity.finish();
                return;
            case 6:
                ((LauncherLoadingTermsView) obj).activity.finish();
                return;
            case 7:
                IconPackFragment iconPackFragment = (IconPackFragment) obj;
                FragmentManager parentFragmentManager = iconPackFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // The selection dialog reports back through a UiCallback built on this fragment
                // with kind 5.
                UiCallback onComplete = new UiCallback(iconPackFragment, 5);
                IconPackDialogFragment dialog = new IconPackDialogFragment();
                dialog.iconPackListener = onComplete;
                dialog.show(parentFragmentManager, "IconPackSelectFragment");
                return;
            case 8:
                // material MaterialDatePicker's private header-toggle click lambda (library-internal)
                return;
            case 9:
                PopupContainerWithArrow popup = (PopupContainerWithArrow) obj;
                // Passes the same click on to the launcher's item click listener, then closes the
                // popup.
                popup.launcher.getItemOnClickListener().onClick(v);
                popup.close(true);
                return;
            case 10:
                ((PrimeActivity) obj).finish();
                return;
            case 11:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) obj;
                String key = seekbarContainerView.key;
                SeekBarDataBindingBase seekBarDataBindingBase = seekbarContainerView.binding;
                // Each known key first snaps to its own fixed value, for example angle to 180 or
                // opacity to 255; an unknown key leaves the bar unchanged here.
                switch (key) {
                    case "vertical_dist":
                        seekBarDataBindingBase.seekBar.setProgress(2);
                        break;
                    case "horizon_dist":
                        seekBarDataBindingBase.seekBar.setProgress(0);
                        break;
                    case "angle":
                        seekBarDataBindingBase.seekBar.setProgress(180);
                        break;
                    case "scale":
                        seekBarDataBindingBase.seekBar.setProgress(100);
                        break;
                    case "width":
                        seekBarDataBindingBase.seekBar.setProgress(18);
                        break;
                    case "position_1":
                        seekBarDataBindingBase.seekBar.setProgress(50);
                        break;
                    case "position_2":
                        seekBarDataBindingBase.seekBar.setProgress(50);
                        break;
                    case "move_x":
                        seekBarDataBindingBase.seekBar.setProgress(50);
                        break;
                    case "move_y":
                        seekBarDataBindingBase.seekBar.setProgress(50);
                        break;
                    case "radius":
                        seekBarDataBindingBase.seekBar.setProgress(50);
                        break;
                    case "opacity":
                        seekBarDataBindingBase.seekBar.setProgress(255);
                        break;
                }
                // A defaultProgress other than -1 overrides the per-key value. So angle with
                // defaultProgress 90 ends at 90, while -1 keeps 180.
                int defaultProgress = seekbarContainerView.defaultProgress;
                if (defaultProgress != -1) {
                    seekBarDataBindingBase.seekBar.setProgress(defaultProgress);
                    return;
                }
                return;
            case 12:
                ShadowFragment shadowFragment = (ShadowFragment) obj;
                FragmentManager childFragmentManager2 = shadowFragment.getChildFragmentManager();
                // The getClass() calls here and in later cases only force a NullPointerException
                // on a null value before it is used.
                childFragmentManager2.getClass();
                // Opens the color and gradient sheet on the shadow's ColorInfo in this fragment's
                // child manager; the stroke case below does the same with the stroke's fill.
                ColorInfo colorInfo = shadowFragment.getShadow().getColor();
                colorInfo.getClass();
                ColorGradientFragment fragment = new ColorGradientFragment();
                fragment.colorInfo = colorInfo;
                fragment.show(childFragmentManager2, "ColorEditBottomSheetFragment");
                return;
            case 13:
                SidebarGuideView sidebarGuideView = (SidebarGuideView) obj;
                DebugLog.delegate.getClass();
                // dispatchSave is called with no arguments before HelpActivity is started with two
                // integer extras.
                ActivityDelegate.dispatchSave(new Object[0]);
                Intent helpIntent = new Intent(sidebarGuideView.getContext(), HelpActivity.class);
                helpIntent.putExtra("show_or_hide_title", 100);
                helpIntent.putExtra("switch_webview_select", 207);
                sidebarGuideView.getContext().startActivity(helpIntent);
                return;
            case 14:
                StrokeEditorFragment strokeFragment = (StrokeEditorFragment) obj;
                FragmentManager childFragmentManager3 = strokeFragment.getChildFragmentManager();
                childFragmentManager3.getClass();
                ColorInfo colorInfo2 = strokeFragment.getStroke().getFill();
                colorInfo2.getClass();
                ColorGradientFragment fragment2 = new ColorGradientFragment();
                fragment2.colorInfo = colorInfo2;
                fragment2.show(childFragmentManager3, "ColorEditBottomSheetFragment");
                return;
            case 15:
                ThemeDownloadActivity themeActivity = (ThemeDownloadActivity) obj;
                // Marks the activity as leaving without the theme applied, before the icon shape
                // screen is started.
                themeActivity.pendingExit = true;
                themeActivity.applied = false;
                ThemeDataBeans themeDataBeans = themeActivity.dataBean;
                // A missing dataBean ends the click with the exception from throwUninitialized.
                if (themeDataBeans == null) {
                    MiscHelpers.throwUninitialized("dataBean");
                    throw null;
                }
                // Exactly one of the two extras carries the theme name. A zip theme sends it as
                // temp_theme_file with an empty temp_theme_pkg; any other theme does the reverse.
                boolean isZip = themeDataBeans.mIsZipTheme;
                String themeFile = isZip ? themeDataBeans.mThemeName : "";
                String themePkg = isZip ? "" : themeDataBeans.mThemeName;
                themeFile.getClass();
                themePkg.getClass();
                Intent iconShapeIntent = new Intent("com.welrovan.theme.Iconshape.ACTION");
                iconShapeIntent.setPackage(themeActivity.getPackageName());
                iconShapeIntent.putExtra("temp_theme_file", themeFile);
                iconShapeIntent.putExtra("temp_theme_pkg", themePkg);
                try {
                    // The result comes back with request code 414; a failed start is printed and
                    // otherwise ignored.
                    themeActivity.startActivityForResult(iconShapeIntent, 414);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 16:
                ((ToolbarActivity) obj).onBackPressed();
                return;
            case 17:
                WidgetExtendEditText editText = (WidgetExtendEditText) obj;
                Object systemService = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.getClass();
                ((InputMethodManager) systemService).showSoftInput(editText, 0);
                return;
            default:
                // Every kind from 18 up, and any negative kind, confirms the widget settings with
                // the clicked view.
                WidgetSetCfgActivity.onConfirmClick((WidgetSetCfgActivity) obj, v);
                return;
        }
    }
}
