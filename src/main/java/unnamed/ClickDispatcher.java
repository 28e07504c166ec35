/*
 * Routes clicks for many unrelated screens through one listener; the integer type chosen at
 * construction selects the branch. Each branch casts target to the class it expects and then acts
 * on that object, for example by finishing an activity, opening a settings screen, toggling a
 * menu, building a color picker dialog or applying a wallpaper. Type values with no case of their
 * own fall to the default branch, which starts a store download.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.colorpicker.ColorPickerLayout;
import com.android.colorpicker.ColorPickerView;
import com.da.config.view.NativeRootView;
import com.example.search.SearchActivity;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.view.DownLoadButton;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;
import com.welrovan.sidebar.widget.MemoryStorageCardView;
import com.welrovan.sidebar.widget.StorageManageView;
import com.material.widget.FloatingActionMenu;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherLoadingTermsView;
import com.sp.launcher.R;
import com.sp.launcher.setting.DockBgSettingActivity;
import com.sp.launcher.setting.MoreAppsCountActivity;
import com.sp.slidingmenu.BaseActivity;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.io.File;

import rounded.corners.roundcorner.AboutActivity;
import rounded.corners.roundcorner.CornerStyleActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector. target must be an instance of the class that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AboutActivity about = (AboutActivity) target;
                // Opens the market listing for this app's own package.
                MiscHelpers.openMarketListing(view.getContext(), about.getPackageName());
                break;
            }
            case 1: {
                BadgeAppViewHolder holder = (BadgeAppViewHolder) target;
                // Forwards a row click to its checkbox so that the whole row toggles it.
                holder.checkBox.performClick();
                break;
            }
            case 2: {
                ColorPickerPalette palette = (ColorPickerPalette) target;
                ((AlphaColorPickerDialogFragment) palette.ownerDialog).showCustomColorPicker();
                break;
            }
            case 3: {
                AlphaColorPickerDialogFragment dialogFragment = ((com.android.colorpicker.ui.ColorPickerPalette) target).ownerDialog;
                Context context = dialogFragment.getActivity();
                boolean alphaEnabled = dialogFragment.alphaEnabled;
                int inputFilterLength = ColorPickerLayout.hexLength;

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) inflater.inflate(R.layout.advanced_colorpicker_layout, null);
                ColorPickerLayout content = colorPickerLayout;
                ColorPickerView colorPickerView = colorPickerLayout.pickerView;
                // Only when the alpha mode differs does the picker drop its o, p and q fields and
                // lay itself out again.
                if (colorPickerView.alphaEnabled != alphaEnabled) {
                    colorPickerView.alphaEnabled = alphaEnabled;
                    colorPickerView.o = null;
                    colorPickerView.p = null;
                    colorPickerView.q = null;
                    colorPickerView.requestLayout();
                }
                // The hex field allows 9 characters with alpha (#AARRGGBB) and 7 without
                // (#RRGGBB).
                if (content.hexEnabled) {
                    if (content.pickerView.alphaEnabled) {
                        content.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        content.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    content.updateHexText(colorPickerLayout.pickerView.currentColor());
                }
                // With alpha enabled the selected color is used as is; otherwise alpha is forced
                // to full below.
                if (dialogFragment.alphaEnabled) {
                    colorPickerLayout.color = dialogFragment.selectedColor;
                    ColorPickerView colorPickerView2 = colorPickerLayout.pickerView;
                    if (colorPickerView2 != null) {
                        colorPickerView2.applyColor(dialogFragment.selectedColor, false);
                    }
                    ColorPreviewDrawable drawableImageView = colorPickerLayout.previewDrawable;
                    if (drawableImageView != null) {
                        drawableImageView.color = colorPickerLayout.color;
                        drawableImageView.paint.setColor(drawableImageView.color);
                        drawableImageView.invalidateSelf();
                    }
                    colorPickerLayout.updateHexText(colorPickerLayout.color);
                } else {
                    // toHexString drops leading zeros. 0xFF112233 gives "ff112233", and cutting 2
                    // leaves "112233"; 0x0F112233 gives "f112233", and cutting 1 also leaves
                    // "112233". Either way, "#ff" is then added for an opaque color.
                    String hexColor = Integer.toHexString(dialogFragment.selectedColor);
                    if (hexColor.length() == 7) {
                        hexColor = hexColor.substring(1);
                    } else if (hexColor.length() == 8) {
                        hexColor = hexColor.substring(2);
                    }
                    hexColor = "#ff" + hexColor;
                    colorPickerLayout.color = Color.parseColor(hexColor);
                    ColorPickerView colorPickerView3 = colorPickerLayout.pickerView;
                    if (colorPickerView3 != null) {
                        colorPickerView3.applyColor(colorPickerLayout.color, false);
                    }
                    ColorPreviewDrawable drawableImageView2 = colorPickerLayout.previewDrawable;
                    if (drawableImageView2 != null) {
                        drawableImageView2.color = colorPickerLayout.color;
                        drawableImageView2.paint.setColor(drawableImageView2.color);
                        drawableImageView2.invalidateSelf();
                    }
                    colorPickerLayout.updateHexText(colorPickerLayout.color);
                }
                Resources.Theme theme = dialogFragment.getActivity().getTheme();
                TypedValue value = new TypedValue();
                MaterialAlertDialogBuilder builder;
                // Uses the theme's own alert dialog theme when it defines one, otherwise a fixed
                // MaterialComponents alert style.
                if (theme.resolveAttribute(R.attr.materialAlertDialogTheme, value, true)) {
                    builder = new MaterialAlertDialogBuilder(dialogFragment.getActivity());
                } else {
                    builder = new MaterialAlertDialogBuilder(dialogFragment.getActivity(), R.style.Theme_MaterialComponents_Dialog_Alert);
                }
                // The Done button is handled by DialogClickHandler2 with code 0, which gets both
                // the fragment and the picker layout.
                builder.setView(colorPickerLayout).setPositiveButton(R.string.done, new DialogClickHandler2(0, dialogFragment, colorPickerLayout));
                Drawable background = builder.getBackground();
                // Rounds the corners only when the builder's background is a
                // MaterialShapeDrawable.
                if (background instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
                    materialShapeDrawable.setCornerSize(dialogFragment.getResources().getDimension(R.dimen.round_corner_20));
                }
                builder.show();
                break;
            }
            case 4: {
                CornerStyleActivity activity = (CornerStyleActivity) target;
                int style = activity.styleAdapter.selectedStyle;
                // commit writes the style synchronously before the style is applied and the
                // activity finishes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_style_selected", style).commit();
                activity.cornerManager.setStyle(activity.styleAdapter.selectedStyle);
                activity.finish();
                break;
            }
            case 5: {
                IconPickerFragment fragment = (IconPickerFragment) target;
                fragment.checkWallpaperBeforeApply();
                break;
            }
            case 6: {
                DockBgSettingActivity activity = (DockBgSettingActivity) target;
                activity.finish();
                break;
            }
            case 7: {
                DownLoadButton button = (DownLoadButton) target;
                // A click with no listener attached is ignored.
                if (button.listener != null) {
                    button.listener.onItemAction(button.data, view);
                }
                break;
            }
            case 8: {
                ((FavoriteAppContainerView) target).addAppsListener.onAddApps();
                break;
            }
            case 9: {
                FloatingActionMenu menu = (FloatingActionMenu) target;
                // Toggles the menu: an open menu closes, a closed one opens with the steps below.
                if (menu.menuOpened) {
                    menu.close();
                } else if (!menu.menuOpened) {
                    menu.menuOpened = true;
                    int staggerDelay = menu.animationDelayPerItem;
                    FloatingActionMenu.IconRotateAnimator animator = menu.iconAnimator;
                    int duration = menu.animationDuration;
                    // the animator that turns the menu icon
                    ValueAnimator valueAnimator = animator.animator;
                    // Cancels any running rotation, then replays it from the start value to the
                    // end value with the menu's duration and interpolator.
                    valueAnimator.cancel();
                    valueAnimator.setFloatValues(animator.startValue, animator.endValue);
                    valueAnimator.setDuration(duration);
                    valueAnimator.setInterpolator(animator.interpolator);
                    valueAnimator.start();
                    int delay = 0;
                    // Reveals children from last to first, skipping the menu button. delay grows
                    // only for revealed children, so with 50 ms per item, three items start at 0,
                    // 50 and 100 ms.
                    for (int i = menu.buttonCount - 1; i >= 0; i--) {
                        View child = menu.getChildAt(i);
                        if (child != menu.menuButton) {
                            View finalChild = child;
                            menu.handler.postDelayed(FloatingActionMenu.reveal(finalChild), staggerDelay * delay);
                            delay++;
                        }
                    }
                    menu.requestFocus();
                }
                break;
            }
            case 10: {
                FolderExpandAdapter adapter = (FolderExpandAdapter) target;
                ((Launcher) adapter.folderLayout.getContext()).onClick(adapter.folderLayout.folderIcon);
                break;
            }
            case 11: {
                GalaxyWeatherWidget widget = (GalaxyWeatherWidget) target;

                // Starts the weather screen before giving it the widget's data.
                WidgetWeatherActivity.startFromWidget(widget);
                widget.getContext();
                WidgetWeatherActivity.setWidgetData(widget.weatherData);
                break;
            }
            case 12: {
                LauncherLoadingTermsView termsView = (LauncherLoadingTermsView) target;
                SharedPreferences sharedPreferences;
                // Dismisses the terms view and shows the footer in its place.
                termsView.setVisibility(View.GONE);
                if (termsView.footerView != null) {
                    termsView.footerView.setVisibility(View.VISIBLE);
                }
                if (termsView.activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) termsView.activity;
                    // Re-enables sliding on the sidebar only if the sidebar feature is on.
                    if (BaseActivity.sidebarEnabled) {
                        ((SlidingMenu) baseActivity.slidingHelper.content).viewAbove.slidingEnabled = true;
                    }
                }
                CoreUtils.execute(new TaskRunnable2(7));
                sharedPreferences = termsView.getContext().getSharedPreferences("AppStartFirstActions", Context.MODE_PRIVATE);
                // commit stores the welcome as done, so later reads of IsFirstRunWelcome see
                // false.
                sharedPreferences.edit().putBoolean("IsFirstRunWelcome", false).commit();
                break;
            }
            case 13: {
                AlertDialog dialog = (AlertDialog) target;
                // A null dialog is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 14: {
                CheckableViewHolder rowHolder = (CheckableViewHolder) target;
                rowHolder.checkBox.performClick();
                break;
            }
            case 15: {
                MemoryStorageCardView cardView = (MemoryStorageCardView) target;
                Context context = cardView.getContext();
                // Any failure to open the power usage screen is swallowed, so a device without it
                // does not crash.
                try {
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e2) {
                }
                break;
            }
            case 16: {
                MoreAppsCountActivity activity2 = (MoreAppsCountActivity) target;
                activity2.finish();
                break;
            }
            case 17: {
                NativeRootView nativeRootView = (NativeRootView) target;
                nativeRootView.setVisibility(View.GONE);
                throw null;
            }
            case 18: {
                Context context = (Context) target;
                if (context instanceof Launcher) {
                    Launcher launcherInstance = (Launcher) context;
                    // A Launcher context gets prepareSearch before SearchActivity opens; any other
                    // context opens it directly.
                    launcherInstance.prepareSearch();
                }
                SearchActivity.launch(context, true);
                break;
            }
            case 19: {
                AppChooserTabs appChooserTabs = (AppChooserTabs) target;
                // The clicked view must be a key of tabViewIndexMap, or unboxing the missing index
                // throws NullPointerException.
                Integer tabIndex = (Integer) appChooserTabs.tabViewIndexMap.get(view);
                appChooserTabs.viewPager.setCurrentItem(tabIndex);
                break;
            }
            case 20: {
                StorageManageView storageView = (StorageManageView) target;
                Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                // Uses FeatureFlags2.startActivitySafely instead of calling startActivity
                // directly.
                FeatureFlags2.startActivitySafely(storageView.getContext(), intent);
                break;
            }
            case 21: {
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) target;
                Intent intent2;
                try {
                    // Prime wallpapers outside store mode, for users who are not prime, open
                    // PrimeActivity in this package instead of applying.
                    if (!wallpaper3dPreview.isStoreMode && wallpaper3dPreview.wallpaperBean != null && wallpaper3dPreview.wallpaperBean.isPrime && !wallpaper3dStoreMain.isPrimeUser) {
                        intent2 = new Intent("PrimeActivity");
                        intent2.setPackage(wallpaper3dPreview.getPackageName());
                        intent2.setFlags(268435456);
                        try {
                            wallpaper3dPreview.startActivity(intent2);
                        } catch (Exception e4) {
                            // Intentionally empty
                        }
                    } else if (wallpaper3dPreview.isStoreMode) {
                        // Store mode marks a pending set, saves the URLs under picPreURL and shows
                        // a toast.
                        wallpaper3dPreview.pendingSet = true;
                        AppUtils.saveUrlList(wallpaper3dPreview.picUrls, wallpaper3dPreview.prefs, "picPreURL");
                        Toast toast = MiscHelpers.makeToastPatchedText(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully");
                        toast.show();
                    } else {
                        // set 3d Wallpaper
                        AppUtils.saveUrlList(wallpaper3dPreview.picUrls, wallpaper3dPreview.prefs, "picURL");
                        // If this app's live wallpaper is not the current one, TaskDispatcher with
                        // code 7 runs synchronously. Otherwise the app broadcasts setWallpaper,
                        // stores the wallpaper type and shows the applied state.
                        if (!Wallpaper3dPreview.isOwnWallpaperSet(wallpaper3dPreview.appContext, wallpaper3dPreview.wallpaperManager)) {
                            TaskDispatcher adapter2 = new TaskDispatcher(this, 7);
                            adapter2.run();
                        } else {
                            Toast toast2 = MiscHelpers.makeToastPatchedText(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully");
                            toast2.show();
                            if (wallpaper3dPreview.picUrls != null) {
                                // Saves the URLs under picURL again before the broadcast.
                                AppUtils.saveUrlList(wallpaper3dPreview.picUrls, wallpaper3dPreview.prefs, "picURL");
                                Intent intent3 = new Intent();
                                intent3.setPackage(wallpaper3dPreview.getPackageName());
                                intent3.setAction("setWallpaper");
                                wallpaper3dPreview.sendBroadcast(intent3);
                                wallpaper3dPreview.prefs.edit().putInt("WALLPAPER_SET_TYPE", wallpaper3dPreview.wallpaperBean.type).commit();
                                wallpaper3dPreview.showAppliedState();
                            }
                        }
                    }
                } catch (ActivityNotFoundException e7) {
                    try {
                        // If an activity is missing, falls back to the system live wallpaper
                        // chooser; a missing chooser is ignored as well.
                        wallpaper3dPreview.appContext.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e8) {
                        // Intentionally empty
                    }
                }
                break;
            }
            case 22: {
                CitySearchPanel panel = (CitySearchPanel) target;
                CheckedTextView checkedTextView = panel.celsiusCheckBox;
                boolean isChecked = checkedTextView.isChecked();
                // Flips the Celsius box first and then reads it back: checked means C, unchecked
                // means F.
                checkedTextView.setChecked(!isChecked);
                isChecked = checkedTextView.isChecked();
                if (isChecked) {
                    // The unit is only staged on the editor; nothing here commits or applies it.
                    panel.activity.prefsEditor.putString("unit", "C");
                    panel.activity.tempUnit = "C";
                } else {
                    panel.activity.prefsEditor.putString("unit", "F");
                    panel.activity.tempUnit = "F";
                }
                break;
            }
            default: {
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) target;
                StoreDownloadTask task = new StoreDownloadTask(0);
                task.callback = store.downloadCallback;
                // The target folder is set only when external storage is available, but the task
                // runs either way.
                File sdDir = store.getExternalFilesDir(null);
                if (sdDir != null) {
                    String path = sdDir + File.separator + WallpaperStorage.folderName;
                    File appDirectory = new File(path);
                    task.task = appDirectory;
                }
                task.execute(new Void[0]);
                break;
            }
        }
    }
}
