/*
 * Turns an inflated view into its generated data-binding object by mapping the layout's resource
 * id to a local constant and checking the root view's tag. For most layouts, getDataBinder builds
 * the binding from the views that ViewDataBinding.mapBindings collects, marks every flag dirty,
 * clears the root tag, attaches the binding to the view and requests a full rebind. Two layouts
 * instead hand the raw view to a binding constructor. Layout ids missing from the lookup table
 * yield null. getLayoutId and convertBrIdToString resolve names through shared tables, and
 * collectDependencies lists the mappers of four other packages.
 */
package com.welrovan.lib.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.welrovan.lib.theme.view.DownLoadButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingVariableNames;
import unnamed.IconShapeBindingImpl;
import unnamed.LayoutIdNames;
import unnamed.PlayWallpaperOnlineViewBinding;
import unnamed.ThemeBinding;
import unnamed.ThemeDownloadActivityBinding;
import unnamed.ThemePreviewItemBinding;
import unnamed.ThemeTabItemLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_PLAYWALLPAPERONLINEVIEW = 1;

  private static final int LAYOUT_THEMEDOWNLOADACTIVITY = 2;

  private static final int LAYOUT_THEMEPREVIEWITEM = 3;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 4;

  private static final int LAYOUT_THEMETABITEM = 5;

  private static final int LAYOUT_THEMETABITEMLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYTHEMEDOWNLOAD = 7;

  private static final int LAYOUT_ACTIVITYTHEMEPREVIEW2 = 8;

  /**
   * Keyed by R.layout id, with the local constants above as values. It is filled once in the
   * static block and read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_wallpaper_online_view, LAYOUT_PLAYWALLPAPERONLINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_download_activity, LAYOUT_THEMEDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_item, LAYOUT_THEMETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_item_layout, LAYOUT_THEMETABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_download, LAYOUT_ACTIVITYTHEMEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_preview2, LAYOUT_ACTIVITYTHEMEPREVIEW2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from elsewhere misses the table and falls through to the final null without the
    // view's tag being read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant, so a view without one cannot be matched. This is raised
      // as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYWALLPAPERONLINEVIEW: {
          // Only this exact tag string is accepted. Any other tag on a known layout id throws
          // IllegalArgumentException, which reports the tag received.
          if ("layout/play_wallpaper_online_view_0".equals(tag)) {
            // The returned array has 3 slots: slot 0 is the root RelativeLayout, slot 1 the
            // GridView and slot 2 the ProgressBar.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, PlayWallpaperOnlineViewBinding.viewsWithIds);
            ProgressBar progressBar2 = (ProgressBar) bindings[2];
            GridView gridView1 = (GridView) bindings[1];
            PlayWallpaperOnlineViewBinding binding = new PlayWallpaperOnlineViewBinding(component, view, progressBar2, gridView1);
            // -1L sets every bit, so all binding expressions count as changed and the first
            // binding pass evaluates them all.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // setRootTag stores the binding on the root view once its layout tag has been cleared,
            // so the view can later be mapped back to this binding.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for play_wallpaper_online_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEDOWNLOADACTIVITY: {
          if ("layout/theme_download_activity_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, ThemeDownloadActivityBinding.viewsWithIds);
            // Each cast fixes the widget type expected at that slot. A layout whose view at a slot
            // has another type fails here with ClassCastException.
            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            TextView textView5 = (TextView) bindings[5];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            ImageView imageView12 = (ImageView) bindings[12];
            RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            TextView textView14 = (TextView) bindings[14];
            DownLoadButton downLoadButton15 = (DownLoadButton) bindings[15];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            TextView textView13 = (TextView) bindings[13];
            TextView textView10 = (TextView) bindings[10];
            RecyclerView recyclerView7 = (RecyclerView) bindings[7];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            ThemeDownloadActivityBinding binding = new ThemeDownloadActivityBinding(component, view, constraintLayout8,
                    textView5, linearLayout2, linearLayout0, textView14, downLoadButton15, textView10, recyclerView7,
                    textView4);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if ("layout/theme_preview_item_0".equals(tag)) {
            // This binding class names its flag field mDirtyFlags and its id table sViewsWithIds.
            // The steps otherwise match the first layout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ThemePreviewItemBinding.sViewsWithIds);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ThemePreviewItemBinding binding = new ThemePreviewItemBinding(component, view, linearLayout0, imageView1, textView2);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if ("layout/theme_preview_layout_0".equals(tag)) {
            // 14 slots are mapped, and slot 0 is the root ConstraintLayout whose tag is cleared
            // below.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ThemeBinding.sViewsWithIds);
            TextView textView11 = (TextView) bindings[11];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            TextView textView10 = (TextView) bindings[10];
            FrameLayout frameLayout12 = (FrameLayout) bindings[12];
            ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            DownLoadButton downLoadButton9 = (DownLoadButton) bindings[9];
            TextView textView7 = (TextView) bindings[7];
            Toolbar toolbar3 = (Toolbar) bindings[3];
            FrameLayout frameLayout2 = (FrameLayout) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView1 = (ImageView) bindings[1];
            ThemeBinding binding = new ThemeBinding(component, view, textView11, linearLayout8, textView10, frameLayout12,
                    recyclerView6, linearLayout13, downLoadButton9, textView7, frameLayout2, imageView4, imageView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMETABITEM: {
          if ("layout/theme_tab_item_0".equals(tag)) {
            // theme_tab_item is bound by IconShapeBindingImpl, with slot 1 a TextView and slot 2
            // an ImageView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, IconShapeBindingImpl.VIEW_IDS);
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            IconShapeBindingImpl binding = new IconShapeBindingImpl(component, view, imageView2, textView1);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMETABITEMLAYOUT: {
          if ("layout/theme_tab_item_layout_0".equals(tag)) {
            // With a view count of 1 and no id table, only the root is collected, and it is
            // expected to be a ThemeTabItem.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            ThemeTabItemLayoutBinding binding = new ThemeTabItemLayoutBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ThemeTabItem) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEDOWNLOAD: {
          if ("layout/activity_theme_download_0".equals(tag)) {
            // These two layouts skip mapBindings here. The binding constructor receives the raw
            // view and does its own setup.
            return new unnamed.ThemeDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEPREVIEW2: {
          if ("layout/activity_theme_preview2_0".equals(tag)) {
            return new unnamed.ActivityThemePreview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_preview2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes this overload returns null for every
      // layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag absent from LayoutIdNames.layoutIds both give 0, the value for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdNames.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns whatever BindingVariableNames.names holds for the id, with no fallback name.
    String localVal = (String) BindingVariableNames.names.get(localId);
    return localVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // New dependency mappers are created on every call, and the capacity of 4 matches the four
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.solririo.iconshape.DataBinderMapperImpl());
    result.add(new com.liblauncher.util.DataBinderMapperImpl());
    return result;
  }
}
