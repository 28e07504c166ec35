/*
 * Builds the customization picker screen from a list of section controllers and writes the user's
 * icon, shape, color and theme selections when they are applied. onCreateView chooses sections
 * from boolean resources, keeps those that pass SectionPredicate in pendingItems, and restores
 * scroll and section state. onDestroyView and onSaveInstanceState write that state back through
 * BundleWriter. checkWallpaperBeforeApply either shows a SetWallpaperDialog or calls
 * applyIconSelections directly. For non-prime users, finding a prime option in a checked list
 * opens the upgrade activity and stops applying at that point.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.slice.core.R;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import java.util.Optional;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IconPickerFragment extends ToolbarFragment {
    /**
     * Section controllers attached to the current view. It is filled in onCreateView from the
     * filtered section list. Its entries are disposed through ActionBarConsumer(3) and the list is
     * emptied both in onDestroyView and at the start of the next onCreateView.
     */
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Section and scroll state written by onDestroyView. The next onCreateView uses it in place of
     * the framework bundle, then sets it back to null so it is read only once.
     */
    public Bundle savedState;
    public TabData themeSection;
    public IconPackSectionController iconPackSection;
    public RecommendSectionController wallpaperSection;
    public WallpaperPreviewPresenter recommendSection;
    public WallpaperSectionView wallpaperView = null;
    public WallpaperRecommendSectionView recommendView;
    public WallpaperRecommendSimpleSectionView simpleRecommendView;
    public IconShapeSection iconStrokeSection;
    public IconBackPanel iconBackSection;
    public IconDecorationPanel iconDecSection;
    public com.android.customization.model.color.ColorSectionController colorOptions;
    public NestedScrollView scrollView;

    /**
     * Shows a SeekBarSheet tagged IconEditBottomSheet. mode and controller are assigned after
     * show() has queued the DialogFragment transaction, so the mode left on the sheet is i, not
     * the 0 set first.
     */
    public static void showIconEditSheet(FragmentManager fragmentManager, int i, DecorationListener controller) {
        SeekBarSheet seekBarSheet = new SeekBarSheet();
        seekBarSheet.mode = 0;
        seekBarSheet.show(fragmentManager, "IconEditBottomSheet");
        seekBarSheet.mode = i;
        seekBarSheet.controller = controller;
    }

    @Override
    public final boolean handleSettingsArgs() {
        Intent intent = getActivity().getIntent();
        if (intent == null || !intent.hasExtra(":settings:fragment_args_key")) {
            return false;
        }
        // This is reached only when the launching intent carries the settings fragment args key;
        // each pending section then gets ActionBarConsumer(4). Both paths return false.
        pendingItems.forEach(new ActionBarConsumer(4));
        return false;
    }

    /**
     * Writes the current selections to their stores in this order: icon backs and decorations,
     * stroke, icon pack, then, after a second prime check, shapes and finally either the theme
     * options or the colors. An early return leaves every later step undone.
     */
    public final void applyIconSelections() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int shapeIndex = 0;
        // Icon back and decoration choices are applied only when the boolean resource is set and
        // both panels exist. Otherwise the block is skipped and shapeIndex stays 0 for the shape
        // loop below.
        if (context.getResources().getBoolean(2131034131) && iconBackSection != null && iconDecSection != null) {
            IconPackManager iconPackManager = IconPackManager.getInstance(context);
            // Selected prime options open the upgrade screen instead of being applied
            if (!CustomizationPickerActivity.isPrimeUser) {
                int backIndex = 0;
                while (true) {
                    if (backIndex >= iconBackSection.selectedOptions.size()) {
                        break;
                    } else if (((IconBackOption) iconBackSection.selectedOptions.get(backIndex)).isPrimeOption()) {
                        launchPrimeActivity();
                        return;
                    } else {
                        backIndex++;
                    }
                }
                for (int decIndex = 0; decIndex < iconDecSection.selectedOptions.size(); decIndex++) {
                    if (((IconDecOption) iconDecSection.selectedOptions.get(decIndex)).isPrimeOption()) {
                        launchPrimeActivity();
                        return;
                    }
                }
            }
            iconPackManager.preview = false;
            iconPackManager.applyOptions(iconBackSection.selectedOptions, new ProfileCache(10));
            IconDecorManager instance = IconDecorManager.getInstance(context);
            instance.preview = false;
            instance.saveOptions(iconDecSection.selectedOptions, new ProfileCache(11));
        }
        if (iconStrokeSection != null) {
            BackgroundImageLoader strokeLoader = BackgroundImageLoader.getInstance(context);
            // loading is cleared and then read back below, so the update targets the
            // icon_stroke_name key rather than icon_stroke_name_preview. The stroke option is
            // stored as its Gson JSON in the name column.
            strokeLoader.loading = false;
            IconStrokeOption iconStrokeOption = iconStrokeSection.strokeOption;
            IconProviderClient themeProviderInfo = strokeLoader.cache;
            String json = new Gson().toJson(iconStrokeOption);
            boolean loading = strokeLoader.loading;
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", json);
            themeProviderInfo.context.getContentResolver().update(themeProviderInfo.uriFactory.getUri(loading ? "icon_stroke_name_preview" : "icon_stroke_name"), contentValues, null, null);
        }
        IconPackSectionController iconPackSectionController = this.iconPackSection;
        // Nothing is saved or broadcast when no icon pack is selected, and only the first selected
        // option is used.
        if (!(iconPackSectionController == null || iconPackSectionController.selectedOptions.isEmpty())) {
            String packName = ((IconPack2Option) this.iconPackSection.selectedOptions.get(0)).name;
            // A pack named Default is stored as an empty theme_icon_pack, and any other name is
            // stored as is. Both branches clear theme_icon_pack_preview.
            if (!TextUtils.equals(packName, "Default")) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", packName).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", "").apply();
            }
            // The broadcast is limited to this app's package and carries the pack name unchanged,
            // so Default is sent as Default even though an empty string was stored.
            Intent intent = new Intent("apply_icon_pack");
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_icon_pack", packName);
            context.sendBroadcast(intent);
            MiscHelpers.makeToastPatchedText(context, 0, "Apply success").show();
        }
        Context activity = getActivity();
        // The store is created on first use from the application context, because it is kept in a
        // static field that outlives this fragment.
        if (ColorSettingsStore.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            ColorSettingsStore.instance = new ColorSettingsStore(applicationContext, new com.android.customization.model.color.ColorOptionsProvider(applicationContext, applicationContext.getPackageName()), applicationContext.getContentResolver());
        }
        ColorSettingsStore colorSettingsStore = ColorSettingsStore.instance;
        colorSettingsStore.preview = false;
        // This is the second prime check. By now icon backs, decorations, stroke and icon pack
        // have already been written, so returning here leaves only shapes, theme and colors
        // unapplied. It looks at every entry of colorOptions.options, then at the selected shapes.
        if (!CustomizationPickerActivity.isPrimeUser && this.colorOptions != null) {
            int colorIndex = 0;
            while (true) {
                if (colorIndex >= this.colorOptions.options.size()) {
                    break;
                } else if (((ColorOption) this.colorOptions.options.get(colorIndex)).isPrimeOption()) {
                    launchPrimeActivity();
                    return;
                } else {
                    colorIndex++;
                }
            }
            while (shapeIndex < iconStrokeSection.selectedShapes.size()) {
                if (((IconShapeOption) iconStrokeSection.selectedShapes.get(shapeIndex)).isPrimeOption()) {
                    launchPrimeActivity();
                    return;
                }
                shapeIndex++;
            }
        }
        if (iconStrokeSection != null) {
            ShapeOptionLoader shapeLoader = ShapeOptionLoader.getInstance(context);
            shapeLoader.preview = false;
            shapeLoader.applyOptions(iconStrokeSection.selectedShapes, new ProfileCache(12));
        }
        // A theme section takes precedence: its options are applied with
        // FinishOnSuccessCallback(this, 0) and the method returns, so colors are not submitted in
        // that case.
        if (this.themeSection != null) {
            ThemeOptionSelection themeSelection = ThemeOptionSelection.getInstance(context);
            themeSelection.preview = false;
            themeSelection.applyOptions(this.themeSection.options, new FinishOnSuccessCallback(this, 0));
            return;
        }
        com.android.customization.model.color.ColorSectionController colorSection = this.colorOptions;
        if (colorSection != null) {
            ArrayList arrayList = colorSection.options;
            FinishOnSuccessCallback finishOnSuccessCallback = new FinishOnSuccessCallback(this, 1);
            // Colors are applied on the store's executor thread rather than the caller's thread,
            // and FinishOnSuccessCallback(this, 1) is handed to that task.
            ColorSettingsStore.executor.submit(new DropCompleteRunnable(colorSettingsStore, 1, arrayList, finishOnSuccessCallback));
        }
    }

    /**
     * Applies at once when there is no wallpaper section or it holds no WallpaperInfo. Otherwise
     * it locks the activity orientation and shows a SetWallpaperDialog whose listener, a
     * WallpaperDestinationListener, receives the user's choice.
     */
    public final void checkWallpaperBeforeApply() {
        if (this.wallpaperSection == null || this.wallpaperSection.wallpaperInfo == null) {
            applyIconSelections();
            return;
        }
        SharedComponents mainCache = SharedComponents.getMainCache();
        Context activity = getActivity();
        WallpaperPreferences preferences;
        // Preferences are created at most once per mainCache under its lock, so concurrent callers
        // share one instance.
        synchronized (mainCache) {
            if (mainCache.preferences == null) {
                Context applicationContext = activity.getApplicationContext();
                mainCache.preferences = new WallpaperPreferences(applicationContext);
            }
            preferences = mainCache.preferences;
        }
        PaletteDispatcher paletteDispatcher = new PaletteDispatcher(preferences, mainCache.getCache(getActivity()));
        Activity requireActivity = requireActivity();
        FragmentManager parentFragmentManager = getParentFragmentManager();
        DispatchHolder dispatchHolder = new DispatchHolder(this, 9, paletteDispatcher, false);
        // colors is empty until the orientation is first locked here. It then keeps the
        // orientation in force before the change; 14 is the platform's locked-orientation value. A
        // later call made while colors is present changes neither.
        if (!((Optional) paletteDispatcher.colors).isPresent()) {
            paletteDispatcher.colors = Optional.of(Integer.valueOf(requireActivity.getRequestedOrientation()));
            requireActivity.setRequestedOrientation(14);
        }
        WallpaperDestinationListener animationTracker = new WallpaperDestinationListener(paletteDispatcher, dispatchHolder, requireActivity);
        SharedComponents mainCache2 = SharedComponents.getMainCache();
        if (mainCache2.diskCache == null) {
            mainCache2.diskCache = new ProfileCache(17);
        }
        ProfileCache diskCache = mainCache2.diskCache;
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(requireActivity).getWallpaperInfo();
        boolean isLiveWallpaper = wallpaperInfo != null;
        boolean isDefaultWallpaper = true;
        // Example: a static image set by the user gives no WallpaperInfo and a non-null
        // descriptor, so isDefaultWallpaper becomes false and the dialog option stays enabled.
        // With no descriptor it stays true and the option is disabled.
        if (!isLiveWallpaper) {
            diskCache.getClass();
            // Without a system wallpaper file the default wallpaper is in use
            ParcelFileDescriptor descriptor = SharedComponents.getMainCache().getRequestManager(requireActivity).openFileDescriptor(1);
            boolean hasSystemFile = descriptor != null;
            // The descriptor is only probed for existence and closed at once. A failed close is
            // logged and does not change the result.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", e);
                }
            }
            if (hasSystemFile) {
                isDefaultWallpaper = false;
            }
        } else {
            isDefaultWallpaper = false;
        }
        SetWallpaperDialog setWallpaperDialog = new SetWallpaperDialog();
        setWallpaperDialog.titleResId = 2131952845;
        setWallpaperDialog.listener = animationTracker;
        if (isLiveWallpaper || isDefaultWallpaper) {
            setWallpaperDialog.optionEnabled = false;
            setWallpaperDialog.updateOptions();
        }
        setWallpaperDialog.show(parentFragmentManager, "set_wallpaper_dialog");
    }

    /**
     * Opens the upgrade screen by action within this app's package. Any exception from
     * startActivity, such as no matching activity, is ignored, so the picker stays where it is.
     */
    public final void launchPrimeActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getContext().getPackageName());
        intent.setAction("PrimeActivity");
        try {
            getContext().startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the root view, the section list and the collapsing header. Sections are added to the
     * list in a fixed order, and the filtering step keeps that order.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558564, viewGroup, false);
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(2131362231);
        if (viewGroup2 != null) {
            // The container is emptied before the section layout is inflated into it, so it holds
            // only the newly inflated layout.
            viewGroup2.removeAllViews();
        }
        LayoutInflater.from(inflate.getContext()).inflate(2131558653, viewGroup2);
        this.toolbar = (Toolbar) inflate.findViewById(R.id.action_bar);
        this.titleView = (TextView) this.toolbar.findViewById(2131362262);
        this.toolbar.setBackgroundResource(android.R.color.transparent);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
        // The title comes from the ToolbarFragment.title argument. It falls back to a string
        // resource when there are no arguments or the key is absent.
        CharSequence string = getArguments() != null ? getArguments().getCharSequence("ToolbarFragment.title", getString(2131951876)) : getString(2131951876);
        if (!TextUtils.isEmpty(string) && this.toolbar != null) {
            if (this.titleView != null) {
                // With a custom title view, the toolbar's own title is cleared so the text does
                // not show twice.
                this.toolbar.setTitle((CharSequence) null);
                this.titleView.setText(string);
            } else {
                this.toolbar.setTitle(string);
            }
            if (getActivity() != null) {
                // TextUtils.isEmpty(null) is true, so the activity title is set to string.
                getActivity().setTitle(!TextUtils.isEmpty((CharSequence) null) ? null : string);
            }
        }
        this.toolbar.inflateMenu(2131689476);
        this.toolbar.setOnMenuItemClickListener(this);
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 5);
        this.toolbar.getMenu().findItem(2131361860).getActionView().setOnClickListener(clickDispatcher);
        ViewGroup viewGroup3 = (ViewGroup) inflate.findViewById(2131363449);
        viewGroup3.setOnApplyWindowInsetsListener(new InsetsPadder(1));
        this.scrollView = (NestedScrollView) inflate.findViewById(2131363367);
        if (getActivity().getResources().getBoolean(2131034152)) {
            ((LinearLayout) viewGroup3).setDividerDrawable(ResourcesCompat.getDrawable(getResources(), 2131232761, null));
            ViewGroup viewGroup4 = (ViewGroup) inflate.findViewById(2131362231);
            if (viewGroup4 instanceof CardView) {
                ((CardView) viewGroup4).setCardBackgroundColor(-789506);
            }
        }
        // State kept from onDestroyView wins over the saved instance state
        Bundle bundle2 = bundle;
        if (this.savedState != null) {
            bundle2 = this.savedState;
            this.savedState = null;
        }
        View findViewById = inflate.findViewById(2131362231);
        if (findViewById != null) {
            // The section container starts invisible. It is passed to DecorationFragmentDispatcher
            // below, together with the root view and the section list view.
            findViewById.setVisibility(View.INVISIBLE);
        }
        // Controllers left from an earlier view are disposed and dropped before new ones are
        // added.
        pendingItems.forEach(new ActionBarConsumer(3));
        pendingItems.clear();
        // The ViewModels come from the activity's ViewModelProvider, so all sections here share
        // one instance of each with the activity's other users.
        WallpaperModel wallpaperModel = new ViewModelProvider(getActivity()).get(WallpaperModel.class);
        WallpaperViewModel wallpaperViewModel = new ViewModelProvider(getActivity()).get(WallpaperViewModel.class);
        StoreViewModel storeViewModel = new ViewModelProvider(getActivity()).get(StoreViewModel.class);
        SharedComponents mainCache = SharedComponents.getMainCache();
        if (mainCache.imageCache == null) {
            mainCache.imageCache = new ProfileCache(16);
        }
        ProfileCache imageCache = mainCache.imageCache;
        FragmentActivity activity = getActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PickerHost pickerHost = (PickerHost) getActivity();
        imageCache.getClass();
        ArrayList arrayList = new ArrayList();
        // The wallpaper preview is always the first entry. When recommendations are enabled, the
        // recommend controller also receives it.
        WallpaperPreviewPresenter wallpaperPreviewPresenter = new WallpaperPreviewPresenter(activity, viewLifecycleOwner, wallpaperModel, wallpaperViewModel);
        arrayList.add(wallpaperPreviewPresenter);
        RecommendSectionController recommendSectionController = null;
        if (activity.getResources().getBoolean(2131034156)) {
            recommendSectionController = new RecommendSectionController(activity, viewLifecycleOwner, wallpaperModel, wallpaperViewModel, wallpaperPreviewPresenter);
            arrayList.add(recommendSectionController);
        }
        PaletteDispatcher.getInstance(activity);
        if (activity.getResources().getBoolean(2131034135)) {
            arrayList.add(new IconPackSectionController(IconSource.getInstance(activity), wallpaperModel, wallpaperViewModel));
        }
        // When this resource is false, the color, shape and optional icon sections are used. When
        // it is true, a single TabData is used instead, and the recommend controller passed to it
        // is null unless recommendations were enabled above.
        if (!activity.getResources().getBoolean(2131034136)) {
            arrayList.add(new com.android.customization.model.color.ColorSectionController(activity, wallpaperModel, wallpaperViewModel, viewLifecycleOwner, bundle2));
            ShapeOptionLoader shapeLoader = ShapeOptionLoader.getInstance(activity);
            arrayList.add(new IconShapeSection(shapeLoader, wallpaperViewModel));
            if (activity.getResources().getBoolean(2131034131)) {
                IconDecorManager instance = IconDecorManager.getInstance(activity);
                IconDecorationPanel iconDecorationPanel = new IconDecorationPanel();
                iconDecorationPanel.options = new ArrayList();
                iconDecorationPanel.selectedOptions = new ArrayList();
                iconDecorationPanel.manager = instance;
                iconDecorationPanel.activity = activity;
                iconDecorationPanel.appContext = activity.getApplicationContext();
                iconDecorationPanel.wallpaperViewModel = wallpaperViewModel;
                iconDecorationPanel.storeViewModel = storeViewModel;
                iconDecorationPanel.lifecycleOwner = viewLifecycleOwner;
                iconDecorationPanel.optionsListener = new OptionsFetchedListener(iconDecorationPanel, 0);
                arrayList.add(iconDecorationPanel);
                IconPackManager iconPackManager = IconPackManager.getInstance(activity);
                IconBackPanel iconBackPanel = new IconBackPanel();
                iconBackPanel.options = new ArrayList();
                iconBackPanel.selectedOptions = new ArrayList();
                // The initial 2 columns are replaced by the integer resource a few lines below.
                iconBackPanel.columns = 2;
                iconBackPanel.manager = iconPackManager;
                iconBackPanel.activity = activity;
                iconBackPanel.appContext = activity.getApplicationContext();
                iconBackPanel.wallpaperViewModel = wallpaperViewModel;
                iconBackPanel.storeViewModel = storeViewModel;
                iconBackPanel.lifecycleOwner = viewLifecycleOwner;
                iconBackPanel.columns = activity.getResources().getInteger(2131427338);
                iconBackPanel.optionsListener = new IconBackCallback(iconBackPanel, 0);
                arrayList.add(iconBackPanel);
                IconPackManager themeIconPackManager = IconPackManager.getInstance(activity);
                // ThemeCacheHolder is created once and then reused by later views; the getString
                // result is discarded.
                if (ThemeCacheHolder.instance == null) {
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getString(2131952072);
                    IconProviderClient themeProviderInfo = new IconProviderClient(applicationContext, 0);
                    ThemeCacheHolder.instance = new ThemeCacheHolder(themeProviderInfo);
                }
                arrayList.add(new ThemeSectionController(activity, themeIconPackManager, ThemeCacheHolder.instance, wallpaperViewModel));
            }
        } else if (activity.getPackageName().equals("com.t.launcher.cool") || activity.getPackageName().equals("com.welrovan.os14.launcher") || activity.getPackageName().equals("com.super.launcher.galaxy.s.oneui")) {
            arrayList.add(0, new TabData(activity, viewLifecycleOwner, wallpaperViewModel, recommendSectionController));
        } else {
            arrayList.add(new TabData(activity, viewLifecycleOwner, wallpaperViewModel, recommendSectionController));
        }
        // Only sections accepted by SectionPredicate are kept, and the stream filter keeps their
        // relative order.
        pendingItems.addAll((List) arrayList.stream().filter(new SectionPredicate(this, 0)).collect(Collectors.toList()));
        // Remote themed_icon data is requested as IconMarkBean and delivered through
        // LiveDataCallback to storeViewModel, which the decoration and back panels also hold.
        Request.Companion.requestData(getContext(), "https://cdn.example/launcher/", "themed_icon", "themed_icon", new LiveDataCallback(storeViewModel), TypeToken.get(IconMarkBean.class).getType());
        pendingItems.forEach(new DecorationFragmentDispatcher(this, findViewById, inflate, viewGroup3));
        // Restoration is posted to the scroll view, so it runs on a later pass of the main
        // thread's queue, after this method has attached the sections.
        this.scrollView.post(new StateRestorer(this, bundle2, 0));
        Point point = DispatchHolder.getInstance().getScreenSize(requireActivity().getWindowManager().getDefaultDisplay());
        float screenAspectRatio = DispatchHolder.getInstance().getScreenAspectRatio(getContext());
        // Worked example: a 1080 px wide screen with a 96 px dimension gives 984. With aspect
        // ratio 2.0, heightRatio 0.5 and 64 dp at density 2.75 (176 px), the header is 176 + 0.5 ×
        // 984 × 2.0 = 1160 px, and the scrim trigger is 492 px. The int cast drops any fraction of
        // the width first.
        float dimension = (float) ((int) (((float) point.x) - getResources().getDimension(2131167274)));
        int toolbarOffset = (int) FeatureFlags2.dpToPx(64.0f, getResources().getDisplayMetrics());
        float sectionScale = WallpaperSectionView.heightRatio;
        // Header height: the scaled preview plus room for the toolbar
        int headerHeight = (int) (((float) toolbarOffset) + (sectionScale * dimension * screenAspectRatio));
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) inflate.findViewById(2131362173);
        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        layoutParams.height = headerHeight;
        collapsingToolbarLayout.setScrimVisibleHeightTrigger((int) (dimension * 0.5f));
        // With this resource set, the toolbar is hidden and the header loses its 64 dp of toolbar
        // room, so 1160 becomes 984 in the example. Window insets on the header are then consumed
        // by EmptyInsetsListener and handled for another view by FragmentInsetsListener. The final
        // findViewById result is discarded.
        if (getContext().getResources().getBoolean(2131034153)) {
            layoutParams.height = headerHeight - ((int) FeatureFlags2.dpToPx(64.0f, getResources().getDisplayMetrics()));
            View findViewById2 = inflate.findViewById(R.id.action_bar);
            if (findViewById2 != null) {
                findViewById2.setVisibility(View.GONE);
            }
            collapsingToolbarLayout.setOnApplyWindowInsetsListener(new EmptyInsetsListener());
            View findViewById3 = inflate.findViewById(2131362937);
            if (findViewById3 != null) {
                findViewById3.setOnApplyWindowInsetsListener(new FragmentInsetsListener(this));
            }
            View findViewById4 = inflate.findViewById(2131361983);
            if (findViewById4 != null) {
                findViewById4.setVisibility(View.VISIBLE);
                findViewById4.setOnClickListener(new RecommendSectionClickListener(this, 1));
            }
            inflate.findViewById(2131362440);
        }
        AppBarLayout appBarLayout = (AppBarLayout) inflate.findViewById(2131361956);
        appBarLayout.addOnOffsetChangedListener(recommendSection);
        // The header starts collapsed, without animation, after recommendSection is registered for
        // offset changes.
        appBarLayout.setExpanded(false, false);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Scroll position and each section's state are written before the sections are disposed
        // and the list is cleared; in the other order, nothing would be left to write.
        // onCreateView reads this bundle back.
        this.savedState = new Bundle();
        View view = this.scrollView;
        if (view != null) {
            this.savedState.putInt("SCROLL_POSITION_Y", view.getScrollY());
        }
        pendingItems.forEach(new BundleWriter(this.savedState, 1));
        pendingItems.forEach(new ActionBarConsumer(3));
        pendingItems.clear();
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        View view = this.scrollView;
        if (view != null) {
            bundle.putInt("SCROLL_POSITION_Y", view.getScrollY());
        }
        // Uses the same keys as onDestroyView, but the sections are not disposed here.
        pendingItems.forEach(new BundleWriter(bundle, 1));
        super.onSaveInstanceState(bundle);
    }
}
