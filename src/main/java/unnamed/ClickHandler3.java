/*
 * One click listener shared by many unrelated views, with its action picked by the type code given
 * at construction. The target and data fields hold whatever the chosen case casts them to, so the
 * code must match the objects passed in or the click throws ClassCastException. Most cases start
 * an activity or intent, while others change selection state in an adapter or the workspace. Any
 * code outside 0 to 11 falls to the last branch, which loads an image into the crop activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.example.search.SearchActivity;
import com.example.search.model.HotWordInfo;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.sidebar.widget.BaseContainer;
import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.AppsSearchView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.WallpaperCropActivity;
import com.sp.launcher.Workspace;
import com.sp.switchwidget.SettingSwitchActivity;
import com.sp.switchwidget.SwitchWidgetView;

import java.util.ArrayList;

import rounded.corners.roundcorner.MainActivity;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 11 have their own cases, and every other value
     * treats data as a Uri for the crop activity.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public ClickHandler3(int type, Object target, Object param) {
        this.type = type;
        this.target = target;
        this.data = param;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Case 0: target is the all-apps view and data is the app. The launcher and the
                // app's package name are passed to openInGooglePlay.
                LauncherUtils2.openInGooglePlay(((AppsCustomizePagedView) this.target).launcher, ((AppInfo) this.data).componentName.getPackageName());
                return;
            case 1:
                AppsSearchAdapter searchAdapter = (AppsSearchAdapter) this.target;
                AppsSearchView appsSearchView = searchAdapter.searchView;
                AppInfo chooserItem = (AppInfo) this.data;
                // interceptAppLaunch gets the first chance. When it returns true nothing else
                // happens here, and the search stays open.
                if (!Launcher.interceptAppLaunch(appsSearchView.launcher, chooserItem.componentName)) {
                    Context launcherContext = appsSearchView.launcher;
                    String packageName = chooserItem.componentName.getPackageName();
                    Intent launchIntent = launcherContext.getPackageManager().getLaunchIntentForPackage(packageName);
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity. In that case no start is tried, but the search is still cleared
                    // and closed.
                    if (launchIntent != null) {
                        launchIntent.addCategory("android.intent.category.LAUNCHER");
                        // setFlags replaces any flags the package manager put on the intent with
                        // this fixed value.
                        launchIntent.setFlags(270532608);
                        try {
                            launcherContext.startActivity(launchIntent);
                        } catch (Exception ignored) {
                        }
                    }
                    // Both result lists are cleared and the keyboard is hidden before exitSearch,
                    // so the search view is empty when it is next shown.
                    appsSearchView.results.clear();
                    appsSearchView.filteredApps.clear();
                    InputMethodManager inputMethodManager = (InputMethodManager) appsSearchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    appsSearchView.searchEdit.requestFocus();
                    inputMethodManager.hideSoftInputFromWindow(appsSearchView.searchEdit.getWindowToken(), 0);
                    appsSearchView.launcher.exitSearch();
                }
                break;
            case 2:
                IconEditDialog iconEditDialog = (IconEditDialog) this.target;
                // Case 2: the text now in the label field is stored on the dialog first. A list of
                // icon sources is then shown, and the chosen index goes to MediaPickClickListener.
                iconEditDialog.iconLabel = ((EditText) this.data).getText().toString();
                Context context = iconEditDialog.context;
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                materialAlertDialogBuilder.setTitle(R.string.select_other_launcher_icon);
                // The order of these adds fixes each entry's index: 0 reset, 1 circle crop, 2
                // square crop, 3 no crop, 4 icon packages. The listener receives that index.
                ArrayList arrayList = new ArrayList(3);
                arrayList.add(context.getString(R.string.reset_default));
                arrayList.add(context.getString(R.string.crop_picture_as_circle));
                arrayList.add(context.getString(R.string.crop_picture_as_square));
                arrayList.add(context.getString(R.string.crop_picture_no_crop));
                arrayList.add(context.getString(R.string.icon_packages));
                CharSequence[] charSequenceArr = (CharSequence[]) arrayList.toArray(new String[0]);
                MediaPickClickListener mediaPickClickListener = new MediaPickClickListener(iconEditDialog);
                materialAlertDialogBuilder.setItems(charSequenceArr, mediaPickClickListener);
                materialAlertDialogBuilder.show();
                // The corner size is set after show(), and only when the background is a
                // MaterialShapeDrawable. It converts 20 dp with the system density; for example, a
                // density of 2.75 gives 55 px.
                Drawable background = materialAlertDialogBuilder.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                    return;
                }
                return;
            case 3:
                int hotWordPosition = ((RecyclerView.ViewHolder) this.data).getPosition();
                HotWordAdapter hotWordAdapter = (HotWordAdapter) this.target;
                SearchActivity searchActivity = hotWordAdapter.host.activity;
                LauncherUtils2.startActivitySafely(searchActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("http:" + ((HotWordInfo) searchActivity.hotWords.get(hotWordPosition)).url)));
                return;
            case 4:
                IconMaskViewHolder holder = (IconMaskViewHolder) this.target;
                IconMaskAdapter adapter = holder.adapter;
                IconMaskOption iconMaskOption = (IconMaskOption) this.data;
                IconBackPanel iconBack = adapter.iconBack;
                // Any mask other than "none" needs a loaded icon-back list whose first option has
                // a non-empty title. Otherwise a toast is shown and the current selection is left
                // untouched.
                if (!"none".equals(iconMaskOption.iconMaskName)) {
                    ArrayList arrayList2 = iconBack.options;
                    if (arrayList2 == null || arrayList2.size() == 0 || TextUtils.isEmpty(((IconBackOption) adapter.iconBack.options.get(0)).backTitle)) {
                        Toast.makeText(adapter.activity, 2131952119, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Single selection: the previous view is deselected, the option list is reduced to
                // this one option, and the clicked view is remembered as the selected one.
                ImageView imageView = adapter.selectedView;
                if (imageView != null) {
                    imageView.setSelected(false);
                }
                adapter.selectedOptions.clear();
                adapter.selectedOptions.add(iconMaskOption);
                adapter.selectedView = (ImageView) view;
                view.setSelected(true);
                // The edit sheet opens only when this boolean resource is false and a mask other
                // than "none" was picked. notifySelectionChanged runs in either case.
                if (!holder.context.getResources().getBoolean(2131034134) && !"none".equals(iconMaskOption.iconMaskName)) {
                    IconPickerFragment.showIconEditSheet(adapter.activity.getSupportFragmentManager(), 3, adapter.dialogCallback);
                }
                IconMaskAdapter.notifySelectionChanged(adapter);
                return;
            case 5:
                Launcher launcher = (Launcher) this.target;
                Workspace workspace = launcher.workspace;
                // Case 5 acts only when three things hold: the workspace exists, the current
                // page's screen id is not -401, and the view is not already selected. A second
                // click on the selected view therefore does nothing.
                if (workspace != null && workspace.getScreenIdForPageIndex(workspace.getCurrentPage()) != -401 && !view.isSelected()) {
                    view.setSelected(true);
                    ((View) this.data).setVisibility(View.VISIBLE);
                    launcher.workspace.setDefaultPage();
                    return;
                }
                return;
            case 6:
                // Case 6: opens a fixed store page with ACTION_VIEW and ignores any failure to
                // start it. The dialog passed as data, if any, is dismissed either way.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welrovan.notelauncher&referrer=utm_source%3Droundcorner"));
                try {
                    ((MainActivity) this.target).startActivity(intent);
                } catch (Exception ignored) {
                }
                AlertDialog dialog = (AlertDialog) this.data;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                // Case 7: an item with a null intent does nothing. Otherwise the intent is started
                // from the search activity, and a failed start shows a toast instead of crashing.
                // The keyboard is hidden only when some view has focus.
                SearchActivity searchActivity2 = ((ActivityHost) this.target).activity;
                ItemIntent itemIntent = (ItemIntent) this.data;
                if (itemIntent.intent != null) {
                    if (searchActivity2.getApplicationContext() instanceof LaunchReporter) {
                        try {
                            itemIntent.intent.getComponent();
                            ((LaunchReporter) searchActivity2.getApplicationContext()).getClass();
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        searchActivity2.startActivity(itemIntent.intent);
                    } catch (Exception e) {
                        Toast.makeText(searchActivity2, "App not found", Toast.LENGTH_LONG).show();
                    }
                    View currentFocus = searchActivity2.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) searchActivity2.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Case 8: works like case 7, but the item is looked up by the holder's position in
                // the adapter's items, and the adapter context is cast to Activity. The outer
                // catch prints any other failure, such as a context that is not an Activity.
                int itemPosition = ((AppItemHolder) this.data).getPosition();
                AppResultAdapter activityHostAlt = (AppResultAdapter) this.target;
                Context hostContext = activityHostAlt.context;
                ArrayList items = activityHostAlt.items;
                if (((ItemIntent) items.get(itemPosition)).intent != null) {
                    try {
                        if (hostContext.getApplicationContext() instanceof LaunchReporter) {
                            try {
                                ((ItemIntent) items.get(itemPosition)).intent.getComponent();
                                ((LaunchReporter) hostContext.getApplicationContext()).getClass();
                            } catch (Exception ignored) {
                            }
                        }
                        try {
                            hostContext.startActivity(((ItemIntent) items.get(itemPosition)).intent);
                        } catch (Exception e) {
                            Toast.makeText(hostContext, "App not found", Toast.LENGTH_LONG).show();
                        }
                        if (((Activity) hostContext).getCurrentFocus() != null) {
                            ((InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) hostContext).getWindow().getDecorView().getWindowToken(), 0);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 9:
                ActivityEntry activityEntry = (ActivityEntry) this.data;
                // Case 9: nothing happens while BaseContainer.launchDisabled is set. Otherwise the
                // entry's component is launched for the entry's own user through
                // LauncherAppsCompat, and any failure is printed.
                if (!BaseContainer.launchDisabled) {
                    try {
                        AppsGridAdapter appsGridAdapter = (AppsGridAdapter) this.target;
                        LauncherAppsCompat.getInstance(appsGridAdapter.context).launchActivity(activityEntry.getComponentName(), activityEntry.getUser(), null, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 10:
                // Case 10: opens the switch-widget settings screen and passes the widget's groupId
                // as the "WidgetId" extra.
                Context widgetContext = (Context) this.data;
                Intent settingsIntent = new Intent(widgetContext, SettingSwitchActivity.class);
                settingsIntent.putExtra("WidgetId", ((SwitchWidgetView) this.target).groupId);
                widgetContext.startActivity(settingsIntent);
                return;
            case 11:
                // Case 11: works like case 3 but reads linkItems, and the url is parsed as stored,
                // with no prefix added.
                int linkPosition = ((RecyclerView.ViewHolder) this.data).getPosition();
                LinkAdapter linkAdapter = (LinkAdapter) this.target;
                SearchActivity searchActivity3 = linkAdapter.host.activity;
                LauncherUtils2.startActivitySafely(searchActivity3, new Intent(Intent.ACTION_VIEW, Uri.parse(((LinkItem) searchActivity3.linkItems.get(linkPosition)).url)));
                return;
            default:
                ((WallpaperCropActivity) this.target).loadImage((Uri) this.data, null);
                return;
        }
    }
}
