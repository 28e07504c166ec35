/*
 * Routes many unrelated click actions through one View.OnClickListener type: act chooses a switch
 * branch, and each branch casts t1 and t2 to the types it expects, so a listener built with
 * mismatched targets fails with a ClassCastException when clicked. Simple branches forward the
 * click to an adapter or fragment callback, or start an activity with an extra taken from the
 * target object. Branch 6 updates a shared color or icon selection across every section holder of
 * a grid model. Branch 9 either opens an already unpacked weather config or downloads it, and
 * branch 12 toggles which widget-list header the adapter shows expanded. Unknown act values do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.IconPackBean;
import com.google.android.material.snackbar.Snackbar;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.sp.launcher.FolderExpandLayout;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;
import com.gardera.launcher.model.data.PackageItemInfo;
import com.gardera.launcher.util.PackageUserKey;
import com.gardera.launcher.widget.WidgetListRowEntry;
import com.gardera.launcher.widget.WidgetsListAdapter;
import com.gardera.launcher.widget.WidgetsListHeader;
import com.gardera.launcher.widget.WidgetsListHeaderViewHolderBinder;
import com.gardera.launcher.widget.model.WidgetsListHeaderEntry;
import com.weather.widget.WidgetWeatherActivity;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.CustomColorPickListener;
import com.sp.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Shared click listener; act selects which handler runs with the two targets
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Branch selector read once per click; values 0 through 12 have handlers and every other value
     * falls to the empty default.
     */
    public final int act;
    /**
     * Primary target, usually the owning adapter, view, activity or holder; its type depends on
     * act.
     */
    public final Object t1;
    /**
     * Secondary target, usually the clicked item or its data; its type depends on act.
     */
    public final Object t2;

    public SwitchClickListener(int act, Object t1, Object t2) {
        this.act = act;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.act;
        Object t2 = this.t2;
        Object t1 = this.t1;
        switch (i) {
            // Hands the clicked texture item to the adapter's listener; act 8 does exactly the
            // same.
            case 0:
                ((IconTextureAdapter) t1).listener.invoke((TextureItem) t2);
                return;
            // The folder layout's context is cast to Launcher, which then handles the click as if
            // the folder icon itself were tapped.
            case 1:
                ((Launcher) ((FolderExpandLayout) t1).getContext()).onClick((FolderIcon) t2);
                return;
            case 2: {
                // Opens the icon editor with the config title as the "config" extra, started from
                // the item view's own context.
                ConfigViewHolder itemViewHolder = (ConfigViewHolder) t1;
                IconConfig iconConfig = (IconConfig) t2;
                int i2 = MainActivity.requestCode;
                Context context = itemViewHolder.itemView.getContext();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("config", iconConfig.getTitle());
                context.startActivity(intent);
                return;
            }
            case 3: {
                // Opens the preview screen and passes the whole icon pack bean as the
                // "extra_icon_pack_bean" extra.
                IconPackConfigActivity iconPackConfigActivity = (IconPackConfigActivity) t1;
                IconPackBean iconPackBean = (IconPackBean) t2;
                int i3 = IconPackConfigPreviewActivity.DEFAULT_FLAGS;
                Intent intent = new Intent(iconPackConfigActivity, IconPackConfigPreviewActivity.class);
                intent.putExtra("extra_icon_pack_bean", iconPackBean);
                iconPackConfigActivity.startActivity(intent);
                return;
            }
            // Hands the clicked document file to the adapter's listener.
            case 4:
                ((DocumentFileAdapter) t1).listener.invoke((DocumentFile) t2);
                return;
            // Reports the chosen app entry first and only then dismisses the fragment, so the
            // callback runs while the fragment is still shown.
            case 5:
                ((AppIconGridFragment) t1).widthSupplier.invoke((AppEntry) t2);
                ((AppIconGridFragment) t1).dismiss();
                return;
            case 6:
                TileGridAdapter tileGridAdapter = (TileGridAdapter) t1;
                  ThumbnailPage thumbnailOption = (ThumbnailPage) t2;

                  // The clicked option must belong to the model's items; any other option throws
                  // IllegalArgumentException before a single holder is touched.
                  if (tileGridAdapter.model.items.contains(thumbnailOption)) {
                      // Iterates over a copy of the holder set, so the loop is not disturbed if a
                      // handler changes the model's set while it runs.
                      Iterator iterator =
                              new HashSet<>(tileGridAdapter.model.viewHolderSet)
                                      .iterator();
                      while (iterator.hasNext()) {
                          Object section_viewHolder = iterator.next();
                          int instanceId = ((SectionHolder) section_viewHolder).position;
                          // The holder at position 0 is the color section; every other holder is
                          // treated as an icon section.
                          if (instanceId == 0) {
                              ColorSectionController section = (ColorSectionController) ((SectionHolder) section_viewHolder).section;
                              Object info = ((SectionHolder) section_viewHolder).info;
                              GridPageAttacher viewAttacher = (GridPageAttacher) info;
                              Context context2 = section.context;
                              ArrayList listSelectedOptions = section.options;

                              if (thumbnailOption instanceof ColorCustomOption) {
                                  ColorCustomOption.ColorCustomInfo colorCustomInfo =
                                          (ColorCustomOption.ColorCustomInfo)
                                                  ((ColorCustomOption) thumbnailOption)
                                                          .getForegroundColors()
                                                          .get(0);

                                  // A custom option whose first foreground color has type
                                  // "color_custom" opens the color picker bottom sheet instead of
                                  // changing the selection; the picker listener receives the
                                  // section, the color info, the option and the page.
                                  if (TextUtils.equals(colorCustomInfo.getType(), "color_custom")) {
                                      FragmentManager supportFragmentManager =
                                              ((AppCompatActivity) context2)
                                                      .getSupportFragmentManager();

                                      CustomColorPickListener colorPickerListener =
                                              new CustomColorPickListener(
                                                      section,
                                                      colorCustomInfo,
                                                      thumbnailOption,
                                                      viewAttacher);
                                      ColorPickerDialogFragment colorPickerDialog =
                                              new ColorPickerDialogFragment(R.layout.color_picker_hue_bottom_layout);
                                      colorPickerDialog.listener = colorPickerListener;

                                      colorPickerDialog.show(
                                              supportFragmentManager,
                                              "ColorPickerBottomSheetFragment");
                                      continue;
                                  }
                              }

                              // In single-selection mode, clicking the option that is already
                              // selected changes nothing for this holder.
                              if (section.singleSelection
                                      && ColorSectionController.selectedOption == thumbnailOption) {
                                  continue;
                              }

                              ColorOption selectedOption = (ColorOption) thumbnailOption;
                              // A selected option that is not a ThumbnailOption is toggled off,
                              // together with its child options when it is a custom option.
                              if (listSelectedOptions.contains(selectedOption)
                                      && !(selectedOption instanceof ThumbnailOption)) {
                                  // Remove
                                  listSelectedOptions.remove(selectedOption);
                                  if (selectedOption instanceof ColorCustomOption) {
                                      List colorOptionsChilds =
                                              ((ColorCustomOption) selectedOption)
                                                      .getColorOptionsChilds();
                                      listSelectedOptions.removeAll(colorOptionsChilds);
                                  }
                                  // The default option is put back whenever removals leave the
                                  // list empty, so the selection never ends up empty on this path.
                                  if (listSelectedOptions.isEmpty()) {
                                      listSelectedOptions.add(section.defaultOption);
                                  }
                              } else {
                                  // Add
                                  if (listSelectedOptions.size() == 1
                                          && listSelectedOptions.get(0) instanceof ThumbnailOption) {
                                      // A lone ThumbnailOption entry is dropped before anything
                                      // else is added to the list.
                                      listSelectedOptions.remove(0);
                                  }

                                  // Picking a ThumbnailOption clears the whole list.
                                  if (selectedOption instanceof ThumbnailOption) {
                                      listSelectedOptions.clear();
                                  } else {
                                      // The selection cap comes from CollectionUtil for this
                                      // context and applies only in multi-selection mode.
                                      int maxSelection =
                                              CollectionUtil.getMaxSelection(context2);
                                      if (section.singleSelection) {
                                          // Single-selection mode: replace the previous selection
                                          listSelectedOptions.clear();
                                          // In single-selection mode the list becomes exactly the
                                          // new option followed by its child options when it is a
                                          // custom option.
                                          listSelectedOptions.add(selectedOption);
                                          if (selectedOption instanceof ColorCustomOption) {
                                              listSelectedOptions.addAll(
                                                      ((ColorCustomOption) selectedOption)
                                                              .getColorOptionsChilds());
                                          }
                                      } else {
                                          // Below the cap the option is appended. At the cap, a
                                          // cap of 1 with one entry swaps it, so [a] becomes [b];
                                          // a cap of 3 with [a, b, c] shows the limit toast and
                                          // leaves the list unchanged.
                                          if (listSelectedOptions.size() < maxSelection) {
                                              listSelectedOptions.add(selectedOption);
                                          } else {
                                              // toast the tip
                                              if (listSelectedOptions.size() == 1
                                                      && maxSelection == 1) {
                                                  listSelectedOptions.remove(0);
                                                  listSelectedOptions.add(selectedOption);
                                              } else {
                                                  MiscHelpers.makeToastPatchedText(
                                                                  context2,
                                                                  0,
                                                                  context2.getResources()
                                                                          .getString(
                                                                                  R.string.select_limit_reached,
                                                                                  maxSelection))
                                                          .show();
                                                  // Skips the page update below, since nothing was
                                                  // added to the list.
                                                  continue;
                                              }
                                          }
                                      }
                                  }
                              }

                              // selectedOption is static on ColorSectionController, so this value
                              // is shared by every section instance.
                              ColorSectionController.selectedOption = selectedOption;
                              GridPageAttacher currentViewHolder = section.currentPage;
                              section.currentPage = viewAttacher;

                              // The page switch runs after a 100 ms delay through
                              // DropCompleteRunnable with mode 2, which receives both the new page
                              // and the previous one.
                              new Handler()
                                      .postDelayed(
                                              new DropCompleteRunnable(
                                                      section,
                                                      2,
                                                      viewAttacher,
                                                      currentViewHolder),
                                              100L);
                          } else {
                              TabData iconSection =
                                      (TabData) ((SectionHolder) section_viewHolder).section;
                              GridPageAttacher viewAttacher = ((SectionHolder) section_viewHolder).info;

                              // lastIconPos is the previous selection's index in the titles list;
                              // it is 0 when nothing was selected or the previous item is a
                              // HeaderItem, and it is -1 when its title is not in the list.
                              IconColorItem iconColorItem = (IconColorItem) thumbnailOption;
                              HashMap categoryMapping = iconSection.groups;
                              IconColorItem lastIconEntry = (IconColorItem) iconSection.selected;
                              int lastIconPos;
                              if (lastIconEntry != null) {
                                  String lastIconTitle = lastIconEntry.mTitle;
                                  lastIconPos = iconSection.titles.indexOf(lastIconTitle);
                                  if (iconSection.selected instanceof HeaderItem) lastIconPos = 0;
                              } else {
                                  lastIconPos = 0;
                              }
                              iconSection.selected = iconColorItem;
                              // The list is looked up under "Wallpaper" first, then "AI generate",
                              // then "Color & Shape", and the first key present wins.
                              ArrayList iconList =
                                      (ArrayList) categoryMapping.get("Wallpaper");
                              if (iconList == null) {
                                  iconList = (ArrayList) categoryMapping.get("AI generate");
                              }
                              if (iconList == null) {
                                  iconList = (ArrayList) categoryMapping.get("Color & Shape");
                              }
                              if (iconList != null && iconList.contains(iconColorItem)) {
                                  // Entries in that list are offset by one from unusedImageList:
                                  // index 3 maps to image 2, while index 0 gives -1 and is skipped
                                  // by the range check.
                                  int position = iconList.indexOf(iconColorItem) - 1;
                                  RecommendSectionController recommendSectionController =
                                          iconSection.recommendSection;
                                  // The recommend thumbnail is updated only when the section has a
                                  // recommend controller and the mapped index lies inside
                                  // unusedImageList.
                                  if (recommendSectionController != null) {
                                      if (position < RecommendSectionController.unusedImageList
                                                      .size()
                                              && position >= 0) {
                                          Uri wallpaperRecommend =
                                                  (Uri)
                                                          RecommendSectionController
                                                                  .unusedImageList.get(position);
                                          NetworkWallpaperInfo networkWallpaperInfo =
                                                  new NetworkWallpaperInfo(wallpaperRecommend);
                                          recommendSectionController.wallpaperInfo =
                                                  networkWallpaperInfo;
                                          recommendSectionController.bindThumbnail(networkWallpaperInfo);
                                      }
                                  }
                              }

                              // The item load runs whether or not a recommendation was bound, and
                              // the callback receives the section, the item, the page and the
                              // previous index.
                              iconSection
                                      .itemLoader.load(
                                              iconColorItem,
                                              new ThumbnailCallback(
                                                      iconSection, iconColorItem, viewAttacher, lastIconPos));
                          }
                      }
                  } else {
                      throw new IllegalArgumentException("Invalid option");
                  }
                return;
            case 7:
                // Snackbar.setAction's listener: the action runs, then the snackbar is dismissed.
                ((View.OnClickListener) t2).onClick(view);
                ((Snackbar) t1).dismiss();
                return;
            case 8:
                ((IconTextureAdapter) t1).listener.invoke((TextureItem) t2);
                return;
            case 9:
                 WeatherConfigActivity weatherActivity2 = (WeatherConfigActivity) t1;
                  WeatherCfgBean item2 = (WeatherCfgBean) t2;

                  // Each config unpacks into a directory named after the item, inside the
                  // "weather_cfg" cache directory.
                  File x2 = new File(PrefUtils.Companion.getCacheDir(weatherActivity2, "weather_cfg"), item2.getName());

                  // An existing directory means the config is already unpacked, so it is applied
                  // on the UI thread through UiTaskRunnable code 24 without downloading.
                  if (x2.isDirectory() && x2.exists()) {
                      weatherActivity2.runOnUiThread(new UiTaskRunnable(24, weatherActivity2, item2));
                  } else if (item2.getZip_url().length() > 0) {
                      // Reached only when the config has a non-empty zip URL; an empty URL with no
                      // directory does nothing. A non-directory file left at the target path is
                      // deleted first, and deletion errors are ignored.
                      String root = x2.getAbsolutePath();
                      try {
                          File rootDir1 = new File(root);
                          if (rootDir1.exists()) {
                              AppUtils.deleteFile(root);
                              rootDir1.delete();
                          }
                      } catch (Exception ignored) {}

                      // The loading view becomes visible before the download starts, while the
                      // callback receives the activity, the target directory and the item.
                      weatherActivity2.getBinding().loadingView.setVisibility(View.VISIBLE);
                      HashMap requests = Request.requestMap;

                      WeatherDownloadCallback downloadCallback2 =
                              new WeatherDownloadCallback(weatherActivity2, x2, item2);

                      Request.Companion.download(
                              weatherActivity2,
                              item2.getZip_url(),
                              x2,
                              downloadCallback2);
                  }
                return;
            case 10:
                 // Empties the search box, drops its focus and hides the soft keyboard using the
                 // box's window token.
                 EditText searchBox = (EditText) t1;
                  View searchPanel = (View) t2;
                  searchBox.getText().clear();
                  searchBox.clearFocus();
                  Object inputManager = searchPanel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                  ((InputMethodManager) inputManager)
                          .hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                return;
            case 11:
                WeatherWidgetView weatherWidgetView = (WeatherWidgetView) t1;
                final Context context2 = (Context) t2;

                // Prepares the weather activity's shared state before registering the callback
                // that updates this widget view.
                WidgetWeatherActivity.prepare(context2);
                WidgetWeatherActivity.setUpdateListener(
                        new WeatherUpdateCallback(weatherWidgetView, context2));
                return;
            case 12:
                 WidgetsListHeader widgetsListHeaderView = (WidgetsListHeader) t1;
                  DispatchTask widgetsData = (DispatchTask) t2;
                  // The header's expanded flag flips first, and the toggle's checked state is set
                  // to match it.
                  widgetsListHeaderView.isExpanded = !widgetsListHeaderView.isExpanded;
                  widgetsListHeaderView.expandToggle.setChecked(widgetsListHeaderView.isExpanded);

                  boolean checked = widgetsListHeaderView.isExpanded;
                  WidgetsListHeaderViewHolderBinder headerBinder =
                          (WidgetsListHeaderViewHolderBinder) widgetsData.first;
                  WidgetListRowEntry headerEntry = (WidgetsListHeaderEntry) widgetsData.second;
                  WidgetsListAdapter adapter = headerBinder.listAdapter;

                  // Headers are identified by package name plus user handle, so the same package
                  // under two users counts as two separate headers.
                  PackageUserKey headerKey =
                          new PackageUserKey(
                                  ((PackageItemInfo) headerEntry.pkgItem).packageName,
                                  ((PackageItemInfo) headerEntry.pkgItem).user.handle);

                  // Expanding any header makes it the adapter's only expanded key. Collapsing
                  // clears the key only when this header is the expanded one; collapsing any other
                  // header leaves the adapter unchanged.
                  if (checked || headerKey.equals(adapter.expandedKey)) {
                      adapter.expandedKey = checked ? headerKey : null;
                      // The toggled key is recorded whenever the adapter changes, and then the
                      // visible entries are rebuilt.
                      adapter.lastToggledKey = headerKey;
                      adapter.updateVisibleEntries();
                  }
                return;
            default:
                // ironSource com.ironsource.ci.b(ci, ci.b, View): the SDK's own click lambda (library-internal)
                return;
        }
    }
}
