/*
 * Settings screen that previews icon and label styling on a grid of BubbleTextViews for either the
 * desktop or the app drawer, chosen by the AppearanceType intent extra. onCreate collects the
 * preview views, fills them with the first installed apps, reads each stored setting for the
 * chosen type into its seek bar or switch, applies it to every preview view and attaches the
 * listener objects that handle later changes. setTwoLineLabels, setTextScale and
 * showTextColorPicker act on the bubbleViews list and context that onCreate fills, so they only
 * have an effect after it. The LauncherLib members mostly return null or empty values;
 * getDeviceProfile alone builds a real profile, on demand.
 */
package com.sp.launcher.setting;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.android.colorpicker.ColorPickerPreference;
import com.liblauncher.ToolbarActivity;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.gardera.launcher.DeviceProfileSub;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.IconCacheSub;
import com.gardera.launcher.LauncherAppWidgetHost;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.WorkspaceLib;
import com.gardera.launcher.dot.DotInfo;
import com.gardera.launcher.model.ModelWriterLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.popup.PopupDataProvider;

import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfo;
import unnamed.KotlinIntrinsics;
import unnamed.DeviceProfile;
import unnamed.DotProvider;
import unnamed.LauncherAppState;
import unnamed.CheckedChangeListener;
import unnamed.ClickListener;
import unnamed.PreferenceChangeListener;
import unnamed.SeekBarListener;
import unnamed.IconLayoutBinding;
import unnamed.IconLayoutContent;
import unnamed.WindowUtils;
import unnamed.IconPrefs;
import unnamed.TextFormat;

/**
 * 图标系列设置页: 用于图标样式和文字标签样式.
 */
public final class IconLayoutActivity extends ToolbarActivity implements LauncherLib<IconLayoutActivity> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 两种样式类型: 1 为桌面, 0 为应用抽屉.
     */
    public int appearanceType = 1;

    /**
     * 拥有其根View绑定的handle.
     */
    public IconLayoutBinding binding;
    /**
     * 应用上下文.
     */
    public Context context;
    /**
     * 所有的图标视图.
     */
    public final ArrayList<BubbleTextView> bubbleViews = new ArrayList<>();
    /**
     * 底栏视图.
     */
    public LinearLayout bottomBar;

    /**
     * Cached by getDeviceProfile on its first call and reused afterwards.
     */
    public DeviceProfileSub profile;

    @Override
    public final void setActivityResult(int returnValue) {
        // The given value is ignored; the result reported is always RESULT_OK.
        super.setActivityResult(RESULT_OK);
    }

    @Override
    public final void applyWindowInsets(View view, boolean isBackKey) {
        // Whatever view and flag the caller passes, insets go to bottomBar with true; before
        // onCreate sets bottomBar this passes null.
        super.applyWindowInsets(bottomBar, true);
    }

    public final void setTwoLineLabels(boolean displayTwoLineLabel) {
        // The update part of the loop leaves the iterator unchanged, so next() alone advances it.
        // Only views already collected in bubbleViews change, so before onCreate this does
        // nothing.
        for (Iterator<BubbleTextView> iterator = bubbleViews.iterator(); iterator.hasNext(); iterator = iterator) {
            BubbleTextView bubbleTextView = iterator.next();
            if (displayTwoLineLabel) {
                bubbleTextView.setSingleLine(false);
                bubbleTextView.setMaxLines(2);
                bubbleTextView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                bubbleTextView.setSingleLine(true);
            }
        }
    }

    public final void setTextScale(float scale) {
        // The base size is 13 sp converted to pixels, then multiplied by scale; with a scaled
        // density of 2 and scale 1.5 the size is 13 × 2 × 1.5 = 39 px, set as PX so it is not
        // scaled again.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, getResources().getDisplayMetrics()) * scale;
        Iterator<BubbleTextView> it = bubbleViews.iterator();
        while (it.hasNext()) {
            it.next().setTextSize(TypedValue.COMPLEX_UNIT_PX, applyDimension);
        }
    }

    @NonNull
    public final IconLayoutContent getContent() {
        // Before onCreate assigns binding this ends in an exception: either throwUninitialized
        // throws, or throw null raises a NullPointerException, so no caller ever gets content from
        // a missing binding.
        if (binding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }

        IconLayoutContent content = binding.content;

        return content;
    }

    public final void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void showTextColorPicker() {
        // The picker opens for the drawer always, and for the desktop only when adaptive icons are
        // off, matching the enabled state onCreate gives the color preview and button.
        if (appearanceType != 1
                || !IconPrefs.isAdaptiveIconEnabled(context)) {
            int a;
            if (appearanceType == 1) {
                a = IconPrefs.getDesktopTextColor(context);
            } else {
                a = IconPrefs.getDrawerTextColor(context);
            }
            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(this);
            colorPickerPreference.hexWithAlpha = true;
            colorPickerPreference.hexEnabled = true;
            colorPickerPreference.setInitialColor(a);
            colorPickerPreference.showPicker();
            colorPickerPreference.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LauncherAppState appState = LauncherAppState.getInstance(this);
        // A device profile is created only when the app state has none, sized from the current
        // window; a 1080 × 2400 window passes 1080, 1080, 1080, 2400, 1080, 2400 and false.
        if (appState.profile == null) {
            WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this);
            int windowWidth = metrics.getBounds().width();
            int windowHeight = metrics.getBounds().height();
            appState.createDeviceProfile(this,
                    Math.min(windowWidth, windowHeight),
                    Math.min(windowWidth, windowHeight),
                    windowWidth, windowHeight,
                    windowWidth, windowHeight,
                    false);
        }

        // 绑定
        ViewDataBinding inflate = DataBindingUtil.setContentView(this, R.layout.icon_layout_activity);
        binding = (IconLayoutBinding) inflate;

        // 窗口全埋屏
        WindowUtils.setupStatusBar(getWindow());
        WindowUtils.setupNavigationBar(getWindow());

        // Every IconPrefs and preference read below uses this application context rather than the
        // activity.
        context = getApplicationContext();
        // 获取主数据
        final LauncherModel model = appState.getInstance(context).model;

        // 屏幕密度
        float density = getResources().getDisplayMetrics().density;

        // 获取外部传入的主题类型
        Bundle extras = getIntent().getExtras();
        String appearanceType = extras != null ? extras.getString("AppearanceType") : null;
        // Only the exact string "desktop" selects the desktop type (1); a missing extras bundle, a
        // missing key or any other value selects the drawer (0).
        boolean isMainScreenTheme = TextUtils.equals("desktop", appearanceType);
        this.appearanceType = isMainScreenTheme ? 1 : 0;

        // 获取图标终集
        ViewGroup viewGroup = getContent().iconLayout;

        // Only direct children of iconLayout that are BubbleTextViews are collected, in child
        // order, and that order decides which app each preview shows.
        for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
            View view = viewGroup.getChildAt(childIndex);
            if (view instanceof BubbleTextView) {
                bubbleViews.add((BubbleTextView) view);
            }
        }

        // 底栏
        bottomBar = binding.bottomBar;

        // 加载图标配置
        LauncherModel.AllAppsList itemStyleSet = model != null ? model.allAppsList : null;
        List<AppInfo> config = itemStyleSet != null ? itemStyleSet.data : null;
        // 逐个应用配置到图标
        if (config != null && !config.isEmpty()) {
            // Apps and preview views are paired by index up to the shorter list: 40 apps and 12
            // views fill all 12, while 5 apps fill the first 5 and leave the other 7 as laid out.
            // A null model, a null list or an empty list fills none.
            int min = Math.min(config.size(), bubbleViews.size());
            for (int itemIndex = 0; itemIndex < min; itemIndex++) {
                BubbleTextView bubbleTextView = bubbleViews.get(itemIndex);
                bubbleTextView.applyAppInfo(config.get(itemIndex));
            }
        }

        setupToolbar();

        // 此部分配置是桌面独有, 有些小配置项只存在桌面, 如: 自适应图标
        View desktopOnlyConfig = getContent().desktopOptions;
        if (desktopOnlyConfig != null) {
            desktopOnlyConfig.setVisibility(isMainScreenTheme ? View.VISIBLE : View.GONE);
        }

        // 此部分配置是应用抽屉独有
        View drawerOnlyConfig = getContent().drawerOptions;
        if (drawerOnlyConfig != null) {
            drawerOnlyConfig.setVisibility(isMainScreenTheme ? View.GONE : View.VISIBLE);
        }

        View iconAppearanceType = getContent().iconAppearanceType;
        if (iconAppearanceType != null) {
            iconAppearanceType.setVisibility(isMainScreenTheme ? View.VISIBLE : View.GONE);
        }

        ScrollView scrollView = getContent().scrollView;
        if (scrollView != null) {
            insetViews.add(scrollView);
        }

        // 自适应图标
        Switch adaptiveIconSwith = getContent().adaptiveIconSwitch;
        if (adaptiveIconSwith != null) {
            // On the drawer the switch is hidden and neither read nor given a listener; on the
            // desktop the stored state is set before the listener is attached, so seeding it does
            // not fire the listener.
            if (!isMainScreenTheme) {
                adaptiveIconSwith.setVisibility(View.GONE);
            } else {
                adaptiveIconSwith.setChecked(IconPrefs.isAdaptiveIconEnabled(this.context));
                adaptiveIconSwith.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
            }
        }

        AppCompatSeekBar iconScaleSeekBar = getContent().iconScaleBar;
        if (iconScaleSeekBar != null) {
            float scale;
            if (this.appearanceType != 1) {
                scale = IconPrefs.getDrawerIconScale(context);
            } else {
                scale = IconPrefs.getDesktopIconScale(context);
            }

            iconScaleSeekBar.setMax(100);
            // Progress is scale × 100 − 50 on a 0–100 bar, so scales 0.5 to 1.5 span the bar;
            // scale 0.8 gives progress 30 and a label of val + 50 = 80 %.
            int val = (int)(scale * 100.0f - 50.0f);
            iconScaleSeekBar.setProgress(val);
            TextView iconSizePctTextView = getContent().iconScaleText;
            if (iconSizePctTextView != null) {
                TextFormat.setTextWithSuffix((val + 50), " %", iconSizePctTextView);
            }

            Iterator<BubbleTextView> it = bubbleViews.iterator();
            while (it.hasNext()) {
                BubbleTextView bubbleTextView = it.next();
                // Icon scale is previewed as a view scale on the whole BubbleTextView, label
                // included.
                bubbleTextView.setScaleX(scale);
                bubbleTextView.setScaleY(scale);
            }
            iconScaleSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        }

        int textColor = 0;
        if (isMainScreenTheme) {
            textColor = IconPrefs.getDesktopTextColor(context);
        } else {
            textColor = IconPrefs.getDrawerTextColor(context);
        }

        Iterator<BubbleTextView> colorIterator = bubbleViews.iterator();
        while (colorIterator.hasNext()) {
            colorIterator.next().setTextColor(textColor);
        }

        // Desktop with adaptive icons on disables both color controls; this is the same case in
        // which showTextColorPicker does nothing.
        boolean isChecked = (this.appearanceType == 1 && IconPrefs.isAdaptiveIconEnabled(context));

        View iconPreview = getContent().textColorPreview;
        if (iconPreview != null) {
            iconPreview.setBackgroundColor(textColor);
            iconPreview.setEnabled(!isChecked);
            iconPreview.setOnClickListener(new ClickListener(this, 0));
        }

        // 标签颜色

        View button = getContent().textColorButton;
        if (button != null) {
            button.setEnabled(!isChecked);
            button.setOnClickListener(new ClickListener(this, 1));
        }

        // 字体大小调整
        AppCompatSeekBar textSizeSeekBar = getContent().textSizeBar;
        if (textSizeSeekBar != null) {
            float textScale;
            if (this.appearanceType == 1) {
                // Text scale is stored per type with 1.0 as default; the bar runs 0–150 with
                // progress scale × 100, so 1.2 gives 120, and setTextScale applies it to the
                // previews at once.
                textScale = PreferenceManager.getDefaultSharedPreferences(this.context).getFloat("pref_desktop_text_size", 1.0f);
            } else {
                textScale = PreferenceManager.getDefaultSharedPreferences(this.context).getFloat("pref_drawer_text_size", 1.0f);
            }
            textSizeSeekBar.setMax(150);
            textSizeSeekBar.setProgress((int) (100.0f * textScale));
            setTextScale(textScale);
            textSizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        }

        // 图标阴影
        CompoundButton iconShadowSwitch = getContent().shadowSwitch;
        if (iconShadowSwitch != null) {
            // The preference stores "hide shadow" and defaults to true, so shadows start off and
            // the switch shows the inverse.
            boolean hasShadow = !androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_desktop_hide_shadow", true);

            iconShadowSwitch.setChecked(hasShadow);

            Iterator<BubbleTextView> shadowIterator = bubbleViews.iterator();
            while (shadowIterator.hasNext()) {
                BubbleTextView bubbleTextView = shadowIterator.next();
                bubbleTextView.showShadow = hasShadow;
                // showShadow is set and any shadow layer already on the paint is cleared;
                // invalidate makes each view redraw with the new flag.
                bubbleTextView.getPaint().clearShadowLayer();
                bubbleTextView.invalidate();
            }
            iconShadowSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        }

        // 标签两行显示
        CompoundButton twoLineDrawerLabelSwitch = getContent().twoLineLabelSwitch;
        if (twoLineDrawerLabelSwitch != null) {
            // The two-line setting is read from the drawer key for either type, and defaults to
            // single-line labels.
            boolean displayTwoLineLabel = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_drawer_display_label_as_two_lines", false);
            twoLineDrawerLabelSwitch.setChecked(displayTwoLineLabel);
            setTwoLineLabels(displayTwoLineLabel);
            twoLineDrawerLabelSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        }

        // 是否显示label
        CompoundButton showLabelSwitch = getContent().showLabelSwitch;
        if (showLabelSwitch != null) {
            // The preference stores "hide label", so the switch and the preview labels show the
            // inverse.
            boolean showLabel = !androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_desktop_hide_icon_label", false);
            showLabelSwitch.setChecked(showLabel);

            Iterator<BubbleTextView> labelIterator = bubbleViews.iterator();
            while (labelIterator.hasNext()) {
                labelIterator.next().setTextVisibility(showLabel);
            }
            showLabelSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        }
    }

    /**
     * Apart from getAppWidgetHost, the LauncherLib members from here through getViewBounds return
     * null, an empty stream or false, or do nothing, so code reaching this activity through
     * LauncherLib gets no drag layer, workspace, icon cache, model writer or popup data.
     */
    @Override
    public ViewGroup getDragLayer() {
        return null;
    }

    @Override
    public WorkspaceLib getWorkspace() {
        return null;
    }

    @Override
    public LauncherAppWidgetHost getAppWidgetHost() {
        // throw null raises a NullPointerException on every call.
        throw null;
    }

    @Override
    public DragControllerLib getDragController() {
        return null;
    }

    @Override
    public Stream getItemStream() {
        // An empty stream rather than null, so callers can iterate it and find no items.
        return Stream.empty();
    }

    @Override
    public void updateView(View view) {
    }

    @Override
    public void refresh() {

    }

    @Override
    public IconCacheSub getIconCache() {
        return null;
    }

    @Override
    public PopupDataProvider getPopupDataProvider() {
        return null;
    }

    @Override
    public ModelWriterLib getModelWriter() {
        return null;
    }

    @Override
    public void bindAppWidgets(ArrayList appWidgets) {

    }

    @Override
    public void onItemClicked(View v, ItemInfo info) {

    }

    @Override
    public boolean isBindingItems() {
        return false;
    }

    @Override
    public View.OnClickListener getItemOnClickListener() {
        return null;
    }

    @Override
    public DotProvider getDotProvider() {
        return null;
    }

    @Override
    public DotInfo getDotInfoForItem(ItemInfoWithIcon info) {
        return null;
    }

    @Override
    public Rect getBoundingBox() {
        return null;
    }

    @Override
    public Rect getViewBounds(@Nullable View v) {
        return null;
    }

    @Override
    public DeviceProfileSub getDeviceProfile() {
        // Built once from the app state's profile target through applyTo; it relies on the profile
        // that onCreate creates when none exists.
        if (profile == null) {
            profile = new DeviceProfileSub();
            DeviceProfile profileRegistry = (DeviceProfile) LauncherAppState.getInstance(this).profile.target;
            profileRegistry.applyTo(profile);
        }
        return profile;
    }

}
