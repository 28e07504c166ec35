/*
 * Runs one of seven coroutine bodies against a single target object, with kind choosing the body.
 * The bodies build color bundle options from resources, call a Callable or a UI task, wire up a
 * draggable paged grid, load list items into LiveData, install theme widgets, or read wallpaper
 * configuration files into a list. create copies kind and target into a fresh instance bound to a
 * new continuation, invoke calls create and then invokeSuspend on that copy, and invokeSuspend
 * switches on kind. Every Throwable raised inside a body leaves through sneakyThrow as the
 * original object, checked or not.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.PathParser;
import androidx.lifecycle.MutableLiveData;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsProvider;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeDownloadActivity;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.sp.draggablegridviewpager.PageIndicator;
import com.sp.draggablegridviewpager.PageIndicatorMarker;
import com.sp.launcher.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The arity 2 handed to the superclass matches the two arguments of invoke. The runtime type of
 * target must match the cast that create and invokeSuspend use for the same kind, or a
 * ClassCastException is thrown before the body runs.
 */
public final class ColorOptionsLoader extends LambdaBase implements Function2 {
    /**
     * Values 0 to 5 select fixed bodies; any other value runs the wallpaper body, and create
     * normalises it to 6.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example ColorOptionsProvider for 0, Callable for 1 and
     * WallpaperOnlineView for 6.
     */
    public final Object target;

    /**
     * The argument order is target, continuation, kind, and it is kept the same in every call made
     * by create.
     */
    public ColorOptionsLoader(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ColorOptionsLoader((ColorOptionsProvider) this.target, continuation, 0);
            case 1:
                return new ColorOptionsLoader((Callable) this.target, continuation, 1);
            case 2:
                return new ColorOptionsLoader((UiTaskRunnable) this.target, continuation, 2);
            case 3:
                return new ColorOptionsLoader((DraggableGridViewPagerTestActivity) this.target, continuation, 3);
            case 4:
                return new ColorOptionsLoader((ItemListViewModel) this.target, continuation, 4);
            case 5:
                return new ColorOptionsLoader((ThemeDownloadActivity) this.target, continuation, 5);
            default:
                return new ColorOptionsLoader((WallpaperOnlineView) this.target, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 5 throw away what invokeSuspend returns and give the caller Unit.
            case 0:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Only this branch returns the body's result, which for the wallpaper body is the
            // ArrayList of parsed wallpapers.
            default:
                return ((ColorOptionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checked exceptions (e.g. from Callable.call()) are rethrown unchanged.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    ColorOptionsProvider provider = (ColorOptionsProvider) this.target;
                    int defaultIndex = ColorOptionsProvider.sDefaultIndex;
                    PackageManager packageManager = provider.context.getPackageManager();
                    ArrayList arrayList = new ArrayList<>();
                    Resources resources = provider.resources;
                    String packageName = provider.packageName;
                    // The array is looked up by name in the provider's package. If it is missing,
                    // getIdentifier returns 0 and getStringArray throws
                    // Resources.NotFoundException, which ends the load.
                    String[] stringArray = resources.getStringArray(resources.getIdentifier("color_bundles", "array", packageName));
                    int length = stringArray.length;
                    // length comes from the array itself, so an empty array gives an empty list
                    // and any other array reaches the asList branch, so the list covers every
                    // entry in resource order.
                    if (length >= 0) {
                        List bundleNames;
                        if (length == 0) {
                            bundleNames = Collections.emptyList();
                        } else if (length >= stringArray.length) {
                            bundleNames = ArraysKt.asList(stringArray);
                        } else if (length != 1) {
                            ArrayList taken = new ArrayList<>(length);
                            int count = 0;
                            for (String entry : stringArray) {
                                taken.add(entry);
                                count++;
                                if (count == length) {
                                    break;
                                }
                            }
                            bundleNames = taken;
                        } else {
                            bundleNames = Collections.singletonList(stringArray[0]);
                        }
                        // Bundle indices are 1-based and follow the order of color_bundles, so
                        // bundles "a" and "b" get the indices 1 and 2.
                        int bundleIndex = 1;
                        for (String bundleName : (List<String>) bundleNames) {
                            ArrayList icons = new ArrayList<>();
                            ColorVariant colorVariant = ColorVariant.SPRITZ;
                            HashMap hashMap = new HashMap<>();
                            // A missing bundle_name_ string is not caught here. getString throws,
                            // and the load ends before provider.colorOptions is assigned, so
                            // bundles built earlier in the loop are lost as well.
                            String string = resources.getString(resources.getIdentifier("bundle_name_" + bundleName, "string", packageName));
                            int color = provider.getBundleColor(bundleName);
                            ColorVariant colorVariant2 = ColorVariant.TONAL_SPOT;
                            PaletteSpec palettes = colorVariant2.scheme;
                            new ArrayList<>();
                            new ArrayList<>();
                            Cam16Color comps1 = Cam16Color.fromInt(color);
                            int fallbackColor = -14979341;
                            int seedColor;
                            // A color of 0, or a color whose chroma is under 5 when the variant is
                            // not CONTENT, is replaced by the fixed fallback seed. With
                            // TONAL_SPOT, a grey with chroma 3 takes the fallback, while a color
                            // with chroma 40 seeds the palettes itself.
                            if (color != 0 && (colorVariant2 == ColorVariant.CONTENT || !(comps1.chroma < 5.0F))) {
                                seedColor = color;
                            } else {
                                seedColor = -14979341;
                            }
                            Cam16Color seed1 = Cam16Color.fromInt(seedColor);
                            ArrayList computeLevels = ((BillingHandler) palettes.accent1).computeLevels(seed1);
                            ((BillingHandler) palettes.accent2).computeLevels(seed1);
                            ((BillingHandler) palettes.accent3).computeLevels(seed1);
                            ((BillingHandler) palettes.neutral1).computeLevels(seed1);
                            ((BillingHandler) palettes.neutral2).computeLevels(seed1);
                            new ArrayList<>();
                            new ArrayList<>();
                            Cam16Color comps2 = Cam16Color.fromInt(color);
                            Cam16Color seed2 = Cam16Color.fromInt(color == 0 || colorVariant2 != ColorVariant.CONTENT && comps2.chroma < 5.0F ? -14979341 : color);
                            ArrayList computeLevels2 = ((BillingHandler) palettes.accent1).computeLevels(seed2);
                            ((BillingHandler) palettes.accent2).computeLevels(seed2);
                            ((BillingHandler) palettes.accent3).computeLevels(seed2);
                            ((BillingHandler) palettes.neutral1).computeLevels(seed2);
                            ((BillingHandler) palettes.neutral2).computeLevels(seed2);
                            ColorUtils.setAlphaComponent(((Number) computeLevels2.get(6)).intValue(), 255);
                            ColorUtils.setAlphaComponent(((Number) computeLevels.get(2)).intValue(), 255);
                            // hashMap becomes the overlay map of the ColorBundle. Its keys are
                            // theme customization names, and each value is the bundle color
                            // formatted by toColorString.
                            hashMap.put("android.theme.customization.system_palette", ColorOptionsProvider.toColorString(color));
                            new ArrayList<>();
                            new ArrayList<>();
                            Cam16Color comps3 = Cam16Color.fromInt(color);
                            Cam16Color seed3 = Cam16Color.fromInt(color == 0 || colorVariant2 != ColorVariant.CONTENT && comps3.chroma < 5.0F ? -14979341 : color);
                            ArrayList computeLevels3 = ((BillingHandler) palettes.accent1).computeLevels(seed3);
                            ((BillingHandler) palettes.accent2).computeLevels(seed3);
                            ((BillingHandler) palettes.accent3).computeLevels(seed3);
                            ((BillingHandler) palettes.neutral1).computeLevels(seed3);
                            ((BillingHandler) palettes.neutral2).computeLevels(seed3);
                            new ArrayList<>();
                            new ArrayList<>();
                            Cam16Color comps4 = Cam16Color.fromInt(color);
                            if (color != 0 && (colorVariant2 == ColorVariant.CONTENT || !(comps4.chroma < 5.0F))) {
                                fallbackColor = color;
                            }
                            Cam16Color seed4 = Cam16Color.fromInt(fallbackColor);
                            ArrayList computeLevels4 = ((BillingHandler) palettes.accent1).computeLevels(seed4);
                            ((BillingHandler) palettes.accent2).computeLevels(seed4);
                            ((BillingHandler) palettes.accent3).computeLevels(seed4);
                            ((BillingHandler) palettes.neutral1).computeLevels(seed4);
                            ((BillingHandler) palettes.neutral2).computeLevels(seed4);
                            ColorUtils.setAlphaComponent(((Number) computeLevels4.get(6)).intValue(), 255);
                            ColorUtils.setAlphaComponent(((Number) computeLevels3.get(2)).intValue(), 255);
                            // The accent key gets the same string as system_palette, the raw
                            // bundle color.
                            hashMap.put("android.theme.customization.accent_color", ColorOptionsProvider.toColorString(color));
                            String styleName = null;
                            try {
                                // The style string is optional. A missing resource is caught,
                                // which leaves styleName null.
                                styleName = resources.getString(resources.getIdentifier("color_style_" + bundleName, "string", packageName));
                            } catch (Resources.NotFoundException unused2) {
                            }
                            // This variant is the one passed to ColorBundle. An empty or unknown
                            // style name keeps TONAL_SPOT.
                            ColorVariant colorVariant3 = ColorVariant.TONAL_SPOT;
                            if (!TextUtils.isEmpty(styleName)) {
                                try {
                                    colorVariant3 = ColorVariant.valueOf(styleName);
                                } catch (IllegalArgumentException unused3) {
                                }
                            }
                            ColorVariant colorVariant4;
                            // This variant drives the schemes and ends up equal to colorVariant3.
                            // null gives TONAL_SPOT directly, while "" or an unknown name makes
                            // valueOf throw and falls back to TONAL_SPOT. valueOf is
                            // case-sensitive, so "VIBRANT" gives VIBRANT but "vibrant" gives
                            // TONAL_SPOT.
                            try {
                                if (styleName != null) {
                                    colorVariant4 = ColorVariant.valueOf(styleName);
                                } else {
                                    colorVariant4 = ColorVariant.TONAL_SPOT;
                                }
                            } catch (IllegalArgumentException unused4) {
                                colorVariant4 = ColorVariant.TONAL_SPOT;
                            }
                            // Preview colors come from a dark and a light scheme built from the
                            // same color and variant.
                            int[] darkPreview = ColorOptionsProvider.getPreviewColors(provider, new DynamicColorScheme(color, true, colorVariant4), color);
                            int[] lightPreview = ColorOptionsProvider.getPreviewColors(provider, new DynamicColorScheme(color, false, colorVariant4), color);
                            int primaryColor;
                            int secondaryColor;
                            // VIBRANT bundles use the raw bundle color for both preview colors.
                            // Every other variant takes entries 0 and 1 of the light preview.
                            if (colorVariant4 == ColorVariant.VIBRANT) {
                                primaryColor = color;
                                secondaryColor = primaryColor;
                            } else {
                                int darkPrimary = darkPreview[0];
                                int darkSecondary = darkPreview[1];
                                primaryColor = lightPreview[0];
                                secondaryColor = lightPreview[1];
                            }
                            // New scheme instances are made here and attached to the option after
                            // it is constructed.
                            DynamicColorScheme lightDynamicColorScheme = new DynamicColorScheme(color, false, colorVariant4);
                            DynamicColorScheme darkDynamicColorScheme = new DynamicColorScheme(color, true, colorVariant4);
                            String[] iconNames = SystemIcons.NAMES;
                            int iconIndex = 0;
                            // Stops at the first icon that cannot be loaded.
                            while (iconIndex < 8) {
                                try {
                                    String iconName = iconNames[iconIndex];
                                    Resources resourcesForApplication = packageManager.getResourcesForApplication("android");
                                    icons.add(Resources.getSystem()
                                            .getDrawable(resourcesForApplication.getIdentifier(iconName, "drawable",
                                            "android"), null));
                                    iconIndex++;
                                    continue;
                                } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                                }
                                break;
                            }
                            Context context = provider.context;
                            // The app's own name is used when the bundle string is null.
                            String title = string == null ? context.getString(R.string.app_name) : string;
                            context.getResources();
                            Resources system2 = Resources.getSystem();
                            int identifier = system2.getIdentifier("config_icon_mask", "string", "android");
                            String string2;
                            // An identifier greater than 0 means the platform defines
                            // config_icon_mask.
                            if (identifier > 0) {
                                string2 = system2.getString(identifier);
                            } else {
                                // The fallback mask is given in 100 by 100 units, matching the 100
                                // by 100 standard size of the PathShape built below.
                                string2 = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
                            }
                            Path path;
                            if (!TextUtils.isEmpty(string2)) {
                                path = PathParser.createPathFromPathData(string2);
                            } else {
                                path = null;
                            }
                            if (path != null) {
                                PathShape pathShape = new PathShape(path, 100.0f, 100.0f);
                                ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
                                shapeDrawable.setIntrinsicHeight(100);
                                shapeDrawable.setIntrinsicWidth(100);
                            }
                            // On API 30 and later the platform's corner radius dimen is read;
                            // earlier releases use the app's own card corner radius.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                system2.getDimensionPixelOffset(system2.getIdentifier("config_bottomDialogCornerRadius",
                                        "dimen", "android"));
                            } else {
                                context.getResources().getDimensionPixelOffset(R.dimen.wallpaper_option_card_corner_radius);
                            }
                            PreviewColors previewColors = new PreviewColors();
                            previewColors.secondaryColor = secondaryColor;
                            previewColors.primaryColor = primaryColor;
                            // The option gets the title, the overlay map, the style variant, the
                            // 1-based index and the preview colors. The light and dark schemes are
                            // set on it right afterwards.
                            ColorOption colorOption = new ColorBundle(title, hashMap, colorVariant3, bundleIndex, previewColors);
                            colorOption.mLightColorScheme = lightDynamicColorScheme;
                            colorOption.mDarkColorScheme = darkDynamicColorScheme;
                            arrayList.add(colorOption);
                            bundleIndex++;
                        }
                        // provider.colorOptions is replaced only after every bundle has been
                        // built, so a failure part way through leaves the previous value in place.
                        provider.colorOptions = arrayList;
                    } else {
                        throw new IllegalArgumentException("Requested element count " + length + " is less than zero.");
                    }
                    return unit;
                }
                case 1:
                    kotlin.ResultKt.throwOnFailure(obj);
                    ((Callable) this.target).call();
                    return unit;
                case 2:
                    kotlin.ResultKt.throwOnFailure(obj);
                    ((UiTaskRunnable) this.target).run();
                    return unit;
                case 3: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    DraggableGridViewPagerTestActivity draggableGridViewPagerTestActivity = (DraggableGridViewPagerTestActivity) this.target;
                    // binding must be set on the activity before this body runs. Otherwise
                    // throwUninitializedPropertyAccessException throws, and the throw null after
                    // it is never reached.
                    DraggableGridTestBinding binding = draggableGridViewPagerTestActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress view is hidden whether or not there are items.
                    binding.progressLayout.setVisibility(View.GONE);
                    String logTag = draggableGridViewPagerTestActivity.logTag;
                    DraggableGridTestBinding binding2 = draggableGridViewPagerTestActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pager reference is stored even when there are no items.
                    draggableGridViewPagerTestActivity.gridViewPager = binding2.gridViewPager;
                    PageIndicator pageIndicator = binding2.pageIndicator;
                    ArrayList items = draggableGridViewPagerTestActivity.items;
                    if (items != null && !items.isEmpty()) {
                        int columns = LauncherUtils.getDrawerGridColumnCount(draggableGridViewPagerTestActivity);
                        int rows = LauncherUtils.getDrawerGridRowCount(draggableGridViewPagerTestActivity);
                        // perPage is the grid capacity of one page, columns times rows.
                        int perPage = columns * rows;
                        // This is a ceiling division. With 23 items on a 4 by 5 grid, 23 / 20 = 1
                        // and the remainder 3 adds one more, giving 2 pages.
                        int size2 = draggableGridViewPagerTestActivity.items.size() / perPage
                                + (draggableGridViewPagerTestActivity.items.size() % perPage == 0 ? 0 : 1);
                        for (int i6 = 0; i6 < size2; i6++) {
                            ArrayList markers = pageIndicator.markers;
                            // The insert position is clamped to the current marker count, so a
                            // marker goes at index i6 when that many already exist and at the end
                            // otherwise.
                            int max = Math.max(0, Math.min(i6, markers.size()));
                            PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) pageIndicator.inflater.inflate(R.layout.drag_page_indicator_marker,
                                    pageIndicator, false);
                            View view = pageIndicatorMarker.activeIcon;
                            if (view != null) {
                                // Each new marker starts with its active icon at half opacity.
                                view.setAlpha(0.5f);
                            }
                            // The marker list and the indicator's child views use the same index,
                            // so their orders stay aligned.
                            markers.add(max, pageIndicatorMarker);
                            pageIndicator.addView(pageIndicatorMarker, max);
                        }
                        DebugLog.INSTANCE.tag(logTag);
                        draggableGridViewPagerTestActivity.items.size();
                        ActivityDelegate.dispatchSave();
                        // The grid adapter is created with an empty list.
                        draggableGridViewPagerTestActivity.model = new DragGridAdapter(draggableGridViewPagerTestActivity, draggableGridViewPagerTestActivity, R.layout.draggable_grid_item, new ArrayList<>());
                        DraggableGridViewPager draggableGridViewPager = draggableGridViewPagerTestActivity.gridViewPager;
                        BaseAdapter baseAdapter = draggableGridViewPagerTestActivity.model;
                        ViewSetObserver viewSetObserver = draggableGridViewPager.dataSetObserver;
                        Adapter adapter = draggableGridViewPager.adapter;
                        // Before the new adapter is installed, the old one's observer is
                        // unregistered, its child views are removed, and the page and scroll are
                        // reset to 0. This keeps views and callbacks from the old adapter from
                        // staying attached.
                        if (adapter != null) {
                            adapter.unregisterDataSetObserver(viewSetObserver);
                            draggableGridViewPager.removeAllViews();
                            draggableGridViewPager.currentPage = 0;
                            draggableGridViewPager.scrollTo(0, 0);
                        }
                        draggableGridViewPager.adapter = baseAdapter;
                        if (baseAdapter != null) {
                            baseAdapter.registerDataSetObserver(viewSetObserver);
                            // One child view is added per adapter item, each created with no view
                            // to reuse.
                            for (int i7 = 0; i7 < draggableGridViewPager.adapter.getCount(); i7++) {
                                draggableGridViewPager.addView(draggableGridViewPager.adapter.getView(i7, null, draggableGridViewPager));
                            }
                        }
                        // Page changes, item clicks, long clicks and rearranges are handled by
                        // these listeners. Only the page change listener is given the page
                        // indicator.
                        draggableGridViewPagerTestActivity.gridViewPager.onPageChangeListener = new ControllerHost(pageIndicator, 21);
                        draggableGridViewPagerTestActivity.gridViewPager.onItemClickListener = new TestItemClickListener();
                        draggableGridViewPagerTestActivity.gridViewPager.onItemLongClickListener = new TestItemLongClickListener();
                        draggableGridViewPagerTestActivity.gridViewPager.onRearrangeListener = new OwnerHandle(draggableGridViewPagerTestActivity, 3);
                    } else {
                        // With no items, the body only logs and dispatches create. No markers,
                        // adapter or listeners are set.
                        DebugLog.INSTANCE.tag(logTag);
                        ActivityDelegate.dispatchCreate();
                    }
                    return unit;
                }
                case 4: {
                    ItemListViewModel viewModel = (ItemListViewModel) this.target;
                    kotlin.ResultKt.throwOnFailure(obj);
                    try {
                        // Items are loaded with the application context and published with
                        // postValue, which LiveData accepts from any thread. Any exception is
                        // printed and swallowed, so items keeps its previous value.
                        Context applicationContext = viewModel.getApplication().getApplicationContext();
                        List list = CollectionsBase.loadItems(applicationContext);
                        viewModel.items.postValue(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return unit;
                }
                case 5: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    MutableLiveData mutableLiveData = IconPackUtils.liveData;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                    // dataBean must be set, or throwUninitializedPropertyAccessException stops the
                    // body before installWidgets. The widgets are installed from the theme play
                    // directory under the theme's name.
                    String s = KKStoreTabHostActivity.getThemePlayDir();
                    ThemeDataBeans themeDataBeans = themeDownloadActivity.dataBean;
                    if (themeDataBeans == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBean");
                        throw null;
                    }
                    IconPackUtils.installWidgets(themeDownloadActivity, s, themeDataBeans.mThemeName);
                    return unit;
                }
                default: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    // This list is the body's result, which invoke hands back to the caller.
                    ArrayList wallpapers = new ArrayList<>();
                    WallpaperOnlineView wallpaperOnlineView = (WallpaperOnlineView) this.target;
                    FileInputStream fileInputStream = null;
                    try {
                        // No separator is added, so playDir must already end with one. A missing
                        // file leaves fileInputStream null and configText empty.
                        fileInputStream = new FileInputStream(WallpaperPaths.playDir + "wallpaper_cfg");
                    } catch (Exception unused7) {
                    }
                    String configText = "";
                    if (fileInputStream != null) {
                        try {
                            // The file is decoded as UTF-8. readLine drops line terminators and
                            // nothing is added between lines, so "a\nb" becomes "ab" before
                            // parseWallpapers sees it.
                            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                StringBuffer stringBuffer = new StringBuffer();
                                do {
                                    stringBuffer.append(readLine);
                                    readLine = bufferedReader.readLine();
                                } while (readLine != null);
                                // configText is assigned only after the whole file is read, so a
                                // failure part way through leaves it empty.
                                configText = stringBuffer.toString();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed in finally, so it is also released when
                                // reading fails.
                                fileInputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    DebugLog.INSTANCE.tag(wallpaperOnlineView.TAG);
                    ActivityDelegate.dispatchSave(configText);
                    // An empty configText, whether the file is missing, empty or unreadable,
                    // returns the empty list.
                    if (!TextUtils.isEmpty(configText)) {
                        // When this is not the first run and the device is neither power saving
                        // nor a fold device, the main config is parsed, shuffled and returned at
                        // once.
                        if (!WallpaperOnlineView.sFirstRun) {
                            Context context = wallpaperOnlineView.getContext();
                            if (!DeviceFormFactor.isPowerSaving(context) && !DeviceFormFactor.isFoldDevice()) {
                                ArrayList c = WallpaperPaths.parseWallpapers(configText);
                                Collections.shuffle(c);
                                wallpapers.addAll(c);
                                return wallpapers;
                            }
                        }
                        // In every other case (first run, power saving or a fold device), the fold
                        // config file is parsed in place of the main one. The main configText only
                        // serves as the gate above.
                        String foldConfigPath = WallpaperPaths.playDir + "fold_wallpaper_cfg.txt";
                        StringBuilder sb = new StringBuilder();
                        // This reader uses the platform default charset, and try-with-resources
                        // closes both the reader and the stream.
                        try (FileInputStream fileInputStream3 = new FileInputStream(foldConfigPath);
                             BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(fileInputStream3))) {
                            while (true) {
                                String readLine2 = bufferedReader2.readLine();
                                if (readLine2 == null) {
                                    break;
                                }
                                sb.append(readLine2);
                            }
                        } catch (FileNotFoundException e3) {
                            e3.printStackTrace();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                        String sb2 = new String(sb);
                        if (!TextUtils.isEmpty(sb2)) {
                            wallpapers.addAll(WallpaperPaths.parseWallpapers(sb2));
                        }
                    }
                    return wallpapers;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only marks this path as ending,
            // and the caller receives the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast passes and the
     * original Throwable, checked or not, is thrown unchanged without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
