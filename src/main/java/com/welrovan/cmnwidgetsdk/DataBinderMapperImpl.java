/*
 * Maps layout resource ids to generated binding objects for three layouts of this module and hands
 * any other layout to the mappers listed in collectDependencies. The static table
 * INTERNAL_LAYOUT_IDS turns a resource id into a local constant from 1 to 3. getDataBinder
 * switches on that constant and checks the root view's tag against the expected layout tag. It
 * then gathers the bound child views with ViewDataBinding.mapBindings and builds the matching
 * binding. getLayoutId and convertBrIdToString answer reverse lookups from tables held in
 * SearchLayoutIds and BrIdMap.
 */
package com.welrovan.cmnwidgetsdk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.cmnwidgetsdk.view.SmoothImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.BrIdMap;
import unnamed.ClockWidgetBinding;
import unnamed.CustomTextClockBinding;
import unnamed.ErrorHandler;
import unnamed.SearchLayoutIds;
import unnamed.StringUtils;
import unnamed.ThemeItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can only mean that a layout is not one of this module's.
   */
  private static final int LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT = 1;

  private static final int LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT = 2;

  private static final int LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT = 3;

  /**
   * Filled once in the static block below; the capacity of 3 matches the three entries put there.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_IDS.put(com.welrovan.cmnwidgetsdk.R.layout.libs_widget_themes_item_layout, LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT);
    INTERNAL_LAYOUT_IDS.put(com.welrovan.cmnwidgetsdk.R.layout.widget_sdk_clock_widget_layout, LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_IDS.put(com.welrovan.cmnwidgetsdk.R.layout.widget_sdk_custom_text_clock_layout, LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call; these mappers cover the layouts
    // that the table here does not contain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.liblauncher.freestyle.DataBinderMapperImpl());
    result.add(new com.liblauncher.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, skips the switch and falls through to the
    // final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // The root tag names the layout variant, so without it no binding can be chosen;
        // ErrorHandler.fail is called and null is returned.
        ErrorHandler.fail("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT: {
          if ("layout/libs_widget_themes_item_layout_0".equals(tag)) {
            // mapBindings expects 3 bound views here: index 0 is the root FrameLayout, and indices
            // 1 and 2 are the preview and icon views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ThemeItemBinding.VIEWS_WITH_IDS);
            SmoothImageView previewView = (SmoothImageView) bindings[1];
            ImageView iconView = (ImageView) bindings[2];
            ThemeItemBinding binding = new ThemeItemBinding(component, view, 0);
            // -1L sets every bit of dirtyFlags, which marks every bound expression as pending
            // before the first binding pass.
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // The layout tag on the root was cleared on the line above; setRootTag then attaches
            // this binding to the root view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Any other tag value for this layout is reported through ArgumentChecks.fail with the
          // received tag in the message, and null is returned.
          ArgumentChecks.fail(StringUtils.prefixed(tag, "The tag for libs_widget_themes_item_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT: {
          if ("layout/widget_sdk_clock_widget_layout_0".equals(tag)) {
            // Index 0 is the root ConstraintLayout; indices 2 and 1 fill the first and second
            // AnalogClock constructor arguments, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ClockWidgetBinding.VIEWS_WITH_IDS);
            AnalogClock analogClock = (AnalogClock) bindings[2];
            AnalogClock secondAnalogClock = (AnalogClock) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ClockWidgetBinding binding = new ClockWidgetBinding(component, view, analogClock, secondAnalogClock, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          ArgumentChecks.fail(StringUtils.prefixed(tag, "The tag for widget_sdk_clock_widget_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT: {
          if ("layout/widget_sdk_custom_text_clock_layout_0".equals(tag)) {
            // This layout has only one bound view, the root, and no child id table, so only
            // bindings[0] is read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            CustomTextClockBinding binding = new CustomTextClockBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          ArgumentChecks.fail(StringUtils.prefixed(tag, "The tag for widget_sdk_custom_text_clock_layout is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        ErrorHandler.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag missing from SearchLayoutIds.
    if (tag == null) {
      return 0;
    }
    // A tag that is absent from SearchLayoutIds.layoutIds gives a null entry, which is returned as
    // 0 rather than unboxed.
    Integer tmpVal = (Integer) SearchLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the variable name for a BR id in BrIdMap.brIds and casts it to String.
    return (String) BrIdMap.brIds.get(localId);
  }
}
