/*
 * Builds data binding objects for this module's layouts from inflated root views. getDataBinder
 * looks up the layout resource id in layoutIds and checks that the root view's tag names the same
 * layout. It then collects the tagged and id-mapped views with ViewDataBinding.mapBindings, builds
 * the binding, marks it fully dirty, clears the layout tag, attaches the binding to the root and
 * calls invalidateAll. collectDependencies supplies the mappers of other modules so their layouts
 * can be resolved as well. getLayoutId and convertBrIdToString are plain lookups in static helper
 * tables.
 */
package com.sp.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sp.da.billing.PrimeActivityShowView;
import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.launcher.widget.weather.S26CalendarClockWidgetView;
import com.sp.launcher.widget.weather.S26WeatherWidgetView;
import com.sp.launcher.widget.weather.WeatherDateClockView;
import com.sp.slidingmenu.lib.SidebarCalendarQuoteView;
import com.sp.slidingmenu.lib.SidebarGuideView;
import com.weather.widget.CustomInspectLiuDigitalClock;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrimeItemBinding;
import unnamed.WidgetSetCfgItemLayoutBinding;
import unnamed.LayoutIds;
import unnamed.WidgetSetCfgMainLayoutBinding;
import unnamed.DraggablePagerDataBinding;
import unnamed.PrimeActivityShowViewBinding;
import unnamed.CompatHelper;
import unnamed.BindingErrors;
import unnamed.WeatherDateCfgActivityLayoutBinding;
import unnamed.BrIdStrings;
import unnamed.WeatherDateClockLayoutBinding;
import unnamed.WeatherDateClockViewBinding;
import unnamed.BindingHolder;
import unnamed.CommonHelpers;
import unnamed.FolderExpandLayoutBinding;
import unnamed.S26CalendarDateWidgetLayoutBinding;
import unnamed.CalendarWidgetBinding;
import unnamed.S26WeatherWidgetBinding;
import unnamed.FeaturesDialogBinding;
import unnamed.S26WeatherWidgetLayoutBinding;
import unnamed.IconLayoutBinding;
import unnamed.IconLayoutContent;

/**
 * Maps the layouts of this module to their binding classes. Each layout resource id is turned into
 * a local number from 1 to 16, and each getDataBinder case builds the binding for that number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for the layouts handled here; the static block below stores the same values as
     * literals, so each constant and its literal must stay equal or the switch in getDataBinder
     * reaches the wrong case or none.
     */
    private static final int LAYOUT_ACTIVITYPRIME = 1;
    private static final int LAYOUT_DRAGGABLEGRIDVIEWPAGERTEST = 2;
    private static final int LAYOUT_FOLDEREXPANDLAYOUT = 3;
    private static final int LAYOUT_PRIMESHOWITEM = 4;
    private static final int LAYOUT_S26CALENDARDATEWIDGET = 5;
    private static final int LAYOUT_S26CALENDARDATEWIDGETLAYOUT = 6;
    private static final int LAYOUT_S26WEATHERWIDGET = 7;
    private static final int LAYOUT_S26WEATHERWIDGETLAYOUT = 8;
    private static final int LAYOUT_SIDEBARCALENDARQUOTELAYOUTVIEW = 9;
    private static final int LAYOUT_SIDEBARGUIDELAYOUTVIEW = 10;
    private static final int LAYOUT_WEATHERDATECFGACTIVITYLAYOUT = 11;
    private static final int LAYOUT_WEATHERDATECLOCKLAYOUT = 12;
    private static final int LAYOUT_WEATHERDATECLOCKVIEW = 13;
    private static final int LAYOUT_WIDGETSETCFGITEMLAYOUT = 14;
    private static final int LAYOUT_WIDGETSETCFGMAINLAYOUT = 15;
    private static final int LAYOUT_ICONLAYOUTACTIVITY = 16;
    /**
     * The capacity of 16 matches the number of entries put in the static block. Adding a layout
     * needs a new entry here, a new constant and a new case.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Runs once at class initialization, before any lookup can use the table. No layout is
        // given 0, because SparseIntArray.get returns 0 for keys never put, and getDataBinder
        // treats a result of 0 or less as a layout this mapper does not know.
        layoutIds.put(R.layout.activity_prime, 1);
        layoutIds.put(R.layout.draggable_grid_view_pager_test, 2);
        layoutIds.put(R.layout.folder_expand_layout, 3);
        layoutIds.put(R.layout.prime_show_item, 4);
        layoutIds.put(R.layout.s26_calendar_date_widget, 5);
        layoutIds.put(R.layout.s26_calendar_date_widget_layout, 6);
        layoutIds.put(R.layout.s26_weather_widget, 7);
        layoutIds.put(R.layout.s26_weather_widget_layout, 8);
        layoutIds.put(R.layout.side_bar_calendar_quote_layout_view, 9);
        layoutIds.put(R.layout.side_bar_guide_layout_view, 10);
        layoutIds.put(R.layout.weather_date_cfg_activity_layout, 11);
        layoutIds.put(R.layout.weather_date_clock_layout, 12);
        layoutIds.put(R.layout.weather_date_clock_view, 13);
        layoutIds.put(R.layout.widget_set_cfg_item_layout, 14);
        layoutIds.put(R.layout.widget_set_cfg_main_layout, 15);
        layoutIds.put(R.layout.icon_layout_activity, 16);
    }

    /**
     * Returns a new list on every call, holding one mapper per dependent module or library; the
     * data binding library's merged mapper consults these when this mapper does not know a layout.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 13 equals the number of mappers added below, so the list never
        // grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.wallpaper.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.example.search.DataBinderMapperImpl());
        result.add(new com.solririo.iconpack.DataBinderMapperImpl());
        result.add(new com.solririo.iconshape.DataBinderMapperImpl());
        result.add(new com.welrovan.editlib.DataBinderMapperImpl());
        result.add(new com.welrovan.lib.theme.DataBinderMapperImpl());
        result.add(new com.welrovan.select.DataBinderMapperImpl());
        result.add(new com.welrovan.select.list.DataBinderMapperImpl());
        result.add(new com.welrovan.sidebar.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        return result;
    }

    /**
     * For a known layout, the root view must carry a tag equal to "layout/<layout name>_0"; a
     * missing tag or any other value, including a non-String object, goes to an error call. For
     * example, R.layout.prime_show_item gives local number 4, so only the tag
     * "layout/prime_show_item_0" leads to a PrimeItemBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not in the table gives 0, so control skips the switch and falls to the
        // final return of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is set on the inflated root, and each case compares it with the exact string
            // for its layout.
            final Object tag = view.getTag();
            if(tag == null) {
                // A root without a tag can't be matched to any case; null is returned if the error
                // call comes back.
                BindingErrors.throwRuntime("view must have a tag");
                return null;
            }
            // Every value stored in layoutIds lies in 1..16 and has a case here, so a positive id
            // always reaches one of these branches.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPRIME: {
                    // The literal is the receiver of equals, so a null or non-String tag compares
                    // false instead of throwing here.
                    if ("layout/activity_prime_0".equals(tag)) {
                        // mapBindings fills an array of the given length, with the root at index 0
                        // and each bound or id-mapped child at its assigned index. The null
                        // argument means no included layouts, and sViewIds supplies the
                        // id-to-index map.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, PrimeActivityShowViewBinding.sViewIds);
                        PrimeActivityShowView primeShowView = (PrimeActivityShowView) bindings[0];
                        View childView = (View) bindings[1];
                        PrimeActivityShowViewBinding binding = new PrimeActivityShowViewBinding(bindingComponent, view, primeShowView, childView);
                        // -1L sets all 64 bits of the dirty mask, so every binding expression
                        // counts as changed when the first rebind runs after invalidateAll.
                        binding.mDirtyFlags = -1L;
                        // mapBindings finds the root through its layout tag, so the tag is cleared
                        // only after mapping, and before setRootTag attaches the binding to the
                        // root.
                        binding.root.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The received tag goes into the message passed to the error call; null is
                    // returned only if that call comes back.
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for activity_prime is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_DRAGGABLEGRIDVIEWPAGERTEST: {
                    if ("layout/draggable_grid_view_pager_test_0".equals(tag)) {
                        // The length 9 must exceed the highest index read below, 8, or the reads
                        // past the end would throw ArrayIndexOutOfBoundsException; the same rule
                        // holds for every mapBindings call in this method.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, DraggablePagerDataBinding.viewIdIndexMap);
                        LinearLayout buttonLayout = (LinearLayout) bindings[6];
                        Button firstButton = (Button) bindings[7];
                        Button secondButton = (Button) bindings[8];
                        DraggableGridViewPager pager = (DraggableGridViewPager) bindings[3];
                        FrameLayout pagerContainer = (FrameLayout) bindings[2];
                        ProgressBar progressBar = (ProgressBar) bindings[4];
                        com.sp.draggablegridviewpager.PageIndicator pageIndicator = (com.sp.draggablegridviewpager.PageIndicator) bindings[5];
                        TextView titleView = (TextView) bindings[1];
                        DraggablePagerDataBinding binding = new DraggablePagerDataBinding(bindingComponent, view, firstButton, secondButton, pager, pagerContainer, progressBar, pageIndicator);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for draggable_grid_view_pager_test is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_FOLDEREXPANDLAYOUT: {
                    if ("layout/folder_expand_layout_0".equals(tag)) {
                        // Ten slots cover indices 0 to 9; the root at index 0 is a
                        // FolderExpandLayout from this package, so no import is needed for it.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, FolderExpandLayoutBinding.viewsWithIds);
                        ImageView firstImage = (ImageView) bindings[2];
                        ImageView secondImage = (ImageView) bindings[4];
                        ImageView thirdImage = (ImageView) bindings[3];
                        ImageView fourthImage = (ImageView) bindings[6];
                        ImageView fifthImage = (ImageView) bindings[5];
                        CardView cardView = (CardView) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[8];
                        TextView textView = (TextView) bindings[9];
                        NestedScrollView scrollView = (NestedScrollView) bindings[7];
                        FolderExpandLayoutBinding binding = new FolderExpandLayoutBinding(bindingComponent, view, cardView, textView, scrollView);
                        binding.dirtyFlags = -1L;
                        ((FolderExpandLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for folder_expand_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_PRIMESHOWITEM: {
                    if ("layout/prime_show_item_0".equals(tag)) {
                        // Three slots: the root at 0, the icon at 1 and the title at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, PrimeItemBinding.viewIdMap);
                        ImageView iconView = (ImageView) bindings[1];
                        TextView titleView = (TextView) bindings[2];
                        PrimeItemBinding binding = new PrimeItemBinding(bindingComponent, view, iconView, titleView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for prime_show_item is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_S26CALENDARDATEWIDGET: {
                    if ("layout/s26_calendar_date_widget_0".equals(tag)) {
                        // A length of 1 with no id map gives an array holding only the root, which
                        // is all this layout's binding needs.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        BindingHolder binding = new BindingHolder(bindingComponent, view, 0);
                        binding.pendingFlags = -1L;
                        ((S26CalendarClockWidgetView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for s26_calendar_date_widget is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_S26CALENDARDATEWIDGETLAYOUT: {
                    if ("layout/s26_calendar_date_widget_layout_0".equals(tag)) {
                        // The view and component are handed straight to this binding's
                        // constructor; unlike most cases, no mapping, dirty-flag setting or tag
                        // clearing is done here.
                        return new S26CalendarDateWidgetLayoutBinding(view, bindingComponent);
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for s26_calendar_date_widget_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_S26WEATHERWIDGET: {
                    if ("layout/s26_weather_widget_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        S26WeatherWidgetBinding binding = new S26WeatherWidgetBinding(bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((S26WeatherWidgetView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for s26_weather_widget is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_S26WEATHERWIDGETLAYOUT: {
                    if ("layout/s26_weather_widget_layout_0".equals(tag)) {
                        // Slot 0 holds the root, a CustomInspectLiuDigitalClock, and slots 1 and 2
                        // hold the image and text children.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, S26WeatherWidgetLayoutBinding.viewsWithIds);
                        TextView textView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[1];
                        S26WeatherWidgetLayoutBinding binding = new S26WeatherWidgetLayoutBinding(bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((CustomInspectLiuDigitalClock) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for s26_weather_widget_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_SIDEBARCALENDARQUOTELAYOUTVIEW: {
                    if ("layout/side_bar_calendar_quote_layout_view_0".equals(tag)) {
                        // Twelve slots cover the root at 0 and eleven children at 1 to 11, among
                        // them three TextClock views.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, CalendarWidgetBinding.sViewsWithIds);
                        LinearLayout quoteLayout = (LinearLayout) bindings[7];
                        TextView quoteTextView = (TextView) bindings[8];
                        ConstraintLayout calendarLayout = (ConstraintLayout) bindings[1];
                        ImageView imageView = (ImageView) bindings[11];
                        LinearLayout dateLayout = (LinearLayout) bindings[5];
                        TextView dateTextView = (TextView) bindings[6];
                        TextClock firstClock = (TextClock) bindings[3];
                        TextClock secondClock = (TextClock) bindings[4];
                        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[9];
                        TextView bottomTextView = (TextView) bindings[10];
                        TextClock mainClock = (TextClock) bindings[2];
                        // Of the eleven children mapped above, only four are passed to the
                        // constructor, so only these are reachable through the binding's own
                        // fields.
                        CalendarWidgetBinding binding = new CalendarWidgetBinding(bindingComponent, view, quoteTextView, imageView, dateTextView, bottomTextView);
                        binding.mDirtyFlags = -1L;
                        ((SidebarCalendarQuoteView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for side_bar_calendar_quote_layout_view is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_SIDEBARGUIDELAYOUTVIEW: {
                    if ("layout/side_bar_guide_layout_view_0".equals(tag)) {
                        // Four slots: the root SidebarGuideView at 0, the image at 1 and two text
                        // views at 2 and 3.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FeaturesDialogBinding.viewIdMap);
                        ImageView imageView = (ImageView) bindings[1];
                        TextView firstTextView = (TextView) bindings[2];
                        TextView secondTextView = (TextView) bindings[3];
                        FeaturesDialogBinding binding = new FeaturesDialogBinding(bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((SidebarGuideView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for side_bar_guide_layout_view is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WEATHERDATECFGACTIVITYLAYOUT: {
                    if ("layout/weather_date_cfg_activity_layout_0".equals(tag)) {
                        // Ten slots; the root ConstraintLayout is at 0 and the nested
                        // WeatherDateClockView is at 3.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, WeatherDateCfgActivityLayoutBinding.viewsWithIds);
                        ConstraintLayout firstLayout = (ConstraintLayout) bindings[6];
                        TextView firstTextView = (TextView) bindings[7];
                        ConstraintLayout secondLayout = (ConstraintLayout) bindings[4];
                        FrameLayout frameLayout = (FrameLayout) bindings[9];
                        TextView secondTextView = (TextView) bindings[8];
                        LinearLayout linearLayout = (LinearLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[5];
                        Toolbar toolbar = (Toolbar) bindings[1];
                        WeatherDateClockView clockView = (WeatherDateClockView) bindings[3];
                        WeatherDateCfgActivityLayoutBinding binding = new WeatherDateCfgActivityLayoutBinding(bindingComponent, view, firstTextView, secondLayout, frameLayout, secondTextView, recyclerView, clockView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for weather_date_cfg_activity_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WEATHERDATECLOCKLAYOUT: {
                    if ("layout/weather_date_clock_layout_0".equals(tag)) {
                        // As with the calendar layout above, the constructor receives the view and
                        // component directly and no work is done on the tag here.
                        return new WeatherDateClockLayoutBinding(view, bindingComponent);
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for weather_date_clock_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WEATHERDATECLOCKVIEW: {
                    if ("layout/weather_date_clock_view_0".equals(tag)) {
                        // One slot, holding only the root WeatherDateClockView.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        WeatherDateClockViewBinding binding = new WeatherDateClockViewBinding(bindingComponent, view, 0);
                        binding.dirtyFlags = -1L;
                        ((WeatherDateClockView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for weather_date_clock_view is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WIDGETSETCFGITEMLAYOUT: {
                    if ("layout/widget_set_cfg_item_layout_0".equals(tag)) {
                        // Slot 1 must hold a ShapeableImageView and slot 2 a plain ImageView; the
                        // casts throw if the layout holds other types.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, WidgetSetCfgItemLayoutBinding.viewsWithIds);
                        ShapeableImageView previewView = (ShapeableImageView) bindings[1];
                        ImageView imageView = (ImageView) bindings[2];
                        WidgetSetCfgItemLayoutBinding binding = new WidgetSetCfgItemLayoutBinding(bindingComponent, view, previewView, imageView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for widget_set_cfg_item_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WIDGETSETCFGMAINLAYOUT: {
                    if ("layout/widget_set_cfg_main_layout_0".equals(tag)) {
                        // Five slots: the root at 0, then the toolbar, list, text and linear
                        // layout at 1 to 4.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, WidgetSetCfgMainLayoutBinding.viewsWithIds);
                        TextView textView = (TextView) bindings[3];
                        LinearLayout linearLayout = (LinearLayout) bindings[4];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        Toolbar toolbar = (Toolbar) bindings[1];
                        WidgetSetCfgMainLayoutBinding binding = new WidgetSetCfgMainLayoutBinding(bindingComponent, view, textView, linearLayout, recyclerView, toolbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for widget_set_cfg_main_layout is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ICONLAYOUTACTIVITY: {
                    // This case doesn't call mapBindings; it finds its two children by resource id
                    // under the root instead.
                    if ("layout/icon_layout_activity_0".equals(tag)) {
                        // The included icon_layout_content is bound by its views' ids.
                        IconLayoutContent content = new IconLayoutContent(view.findViewById(R.id.icon_layout_content));
                        // findViewById returns null when no descendant has the id, and that null
                        // would be passed on to the binding.
                        LinearLayout bottomBar = (LinearLayout) view.findViewById(R.id.icon_layout_bottom_bar);
                        IconLayoutBinding binding = new IconLayoutBinding(bindingComponent, view, content, bottomBar);
                        // Here view is itself the root, so its layout tag is cleared directly
                        // before the binding is attached to it.
                        view.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    CompatHelper.throwIllegalArgument(CommonHelpers.concat(tag, "The tag for icon_layout_activity is invalid. Received: "));
                    return null;
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout, so the merged
        // mapper can try the other mappers.
        return null;
    }

    /**
     * Handles layouts whose inflation yields several root views. None of this module's layouts is
     * built this way: the method only checks that the first root carries a tag and returns null in
     * every case that returns.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array returns before views[0] is read, since reading it would throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and only for layouts this mapper knows.
            final Object tag = views[0].getTag();
            if(tag == null) {
                BindingErrors.throwRuntime("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a layout tag string to its layout resource id through LayoutIds.idMap.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        // The map's values must be Integer objects, or the cast throws ClassCastException; a found
        // value is unboxed to the int result.
        Integer tmpVal = (Integer) LayoutIds.idMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Uses the numeric id directly as the key into BrIdStrings.keys and returns the stored name;
     * the cast requires the table's values to be strings.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BrIdStrings.keys.get(localId);
        return tmpVal;
    }
}
