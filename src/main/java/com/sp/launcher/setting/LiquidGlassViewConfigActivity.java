/*
 * Preview screen for liquid glass settings, in which a LiquidGlassView refracts the screen's own
 * content container instead of the wallpaper while eight sliders set its corner, refraction, blur,
 * dispersion and stroke parameters. onCreate lays the window out edge to edge, gives each slider a
 * fixed range, reads the stored values, clamps them into those ranges for the sliders and applies
 * them to the glass. It then attaches one SliderListener per slider and a click listener on the
 * apply button, and starts a background ConfigRunnable. The listeners are told apart by the
 * integer codes they are built with: 0 to 7 for the sliders and 8 for the button.
 */
package com.sp.launcher.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.slider.Slider;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;

import unnamed.LiquidGlassUtils;
import unnamed.Debug;
import unnamed.ConfigClickListener;
import unnamed.TraceLog;
import unnamed.SliderListener;
import unnamed.IconPrefs;
import unnamed.ConfigRunnable;

public class LiquidGlassViewConfigActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Slider cornerSlider;
    public Slider refractionHeightSlider;
    public Slider refractionOffsetSlider;
    public Slider blurRadiusSlider;
    public Slider dispersionSlider;
    public Slider strokeWidthSlider;
    public Slider strokeIntensitySlider;
    public Slider strokeInsetSlider;
    public LinearLayout controlsLayout;
    public Button applyButton;

    public ImageView imageView;
    public LiquidGlassView glassView;

    /**
     * Returns min below the range, max above it and the value otherwise; clamp(80, 0, 50) is 50. A
     * NaN value fails both comparisons and comes back unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_liquid_glass_view_config);
        Window window = getWindow();
        // Clear status bar translucency flags
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Add flag to draw status bar background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Set system UI layout flags
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets reported to the layout from changing as bars show or hide.
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);

        // Set status bar color after making it non-translucent
        window.setStatusBarColor(Color.TRANSPARENT);
        LiquidGlassUtils.setupWindow(getWindow());

        glassView = findViewById(R.id.liquidGlassView);

        final ViewGroup contentLayout = findViewById(R.id.content_container);
        // With the wallpaper source turned off, the glass takes contentLayout as its source, so
        // the preview refracts whatever that container draws.
        glassView.useWallpaperSource = false;
        glassView.setSourceView(contentLayout);
        glassView.previewMode = true;

        // 初始化控件
        controlsLayout = findViewById(R.id.controls);
        applyButton = findViewById(R.id.button);
        imageView = findViewById(R.id.images);

        // 获取滑块
        cornerSlider = findViewById(R.id.setCorner);
        refractionHeightSlider = findViewById(R.id.setRefractionHeight);
        refractionOffsetSlider = findViewById(R.id.setRefractionOffset);
        blurRadiusSlider = findViewById(R.id.setBlurRadius);
        dispersionSlider = findViewById(R.id.setDispersion);
        strokeWidthSlider = findViewById(R.id.setStrokeWidth);
        strokeIntensitySlider = findViewById(R.id.setStrokeIntensity);
        strokeInsetSlider = findViewById(R.id.setStrokeInset);

        // Each range is set before its value, because the Material Slider throws when a value lies
        // outside valueFrom–valueTo; the same rule is why the stored values are clamped below.
        cornerSlider.setValueFrom(0f);
        cornerSlider.setValueTo(99f);
        cornerSlider.setValue(40f);
        refractionHeightSlider.setValueFrom(12f);
        refractionHeightSlider.setValueTo(50f);
        refractionHeightSlider.setValue(20f);
        refractionOffsetSlider.setValueFrom(20f);
        refractionOffsetSlider.setValueTo(120f);
        refractionOffsetSlider.setValue(70f);
        blurRadiusSlider.setValueFrom(0f);
        blurRadiusSlider.setValueTo(50f);
        blurRadiusSlider.setValue(0);
        dispersionSlider.setValueFrom(0f);
        dispersionSlider.setValueTo(1f);
        dispersionSlider.setValue(0.5f);
        strokeWidthSlider.setValueFrom(0f);
        strokeWidthSlider.setValueTo(20);
        strokeWidthSlider.setValue(0);
        strokeIntensitySlider.setValueFrom(0f);
        strokeIntensitySlider.setValueTo(1);
        strokeIntensitySlider.setValue(0f);
        strokeInsetSlider.setValueFrom(0f);
        strokeInsetSlider.setValueTo(20);
        strokeInsetSlider.setValue(0);

        // Stored defaults differ from the slider seeds above: stroke width defaults to 4 and inset
        // to 2 while those sliders start at 0. The seeds are replaced by the stored values.
        float strokeWidth = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_stroke_width", 4f);
        float gradientIntensity = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_stroke_intensity", 0.3f);
        float strokeInset = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_stroke_inset", 2f);
        float refractionHeight = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_refraction_height", 20f);
        float refractionOffset = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_refraction_offset", 70f);
        float dispersion = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_dispersion", 0.5f);
        float cornerRadius = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_lg_corner_radius", 40f);
        float blurRadius = IconPrefs.getLiquidGlassBlurRadius(this);
        TraceLog log = Debug.log;
        log.tag("LiquidGlassConfig");
        TraceLog.d(blurRadius, strokeWidth, gradientIntensity, strokeInset, refractionHeight, refractionOffset, dispersion, cornerRadius);

        // A stored blur radius of 80 shows as 50 on its slider, the top of its range.
        blurRadiusSlider.setValue(clamp(blurRadius, blurRadiusSlider.getValueFrom(), blurRadiusSlider.getValueTo()));
        strokeWidthSlider.setValue(clamp(strokeWidth, strokeWidthSlider.getValueFrom(), strokeWidthSlider.getValueTo()));
        strokeIntensitySlider.setValue(clamp(gradientIntensity, strokeIntensitySlider.getValueFrom(), strokeIntensitySlider.getValueTo()));
        strokeInsetSlider.setValue(clamp(strokeInset, strokeInsetSlider.getValueFrom(), strokeInsetSlider.getValueTo()));
        refractionHeightSlider.setValue(clamp(refractionHeight, refractionHeightSlider.getValueFrom(), refractionHeightSlider.getValueTo()));
        refractionOffsetSlider.setValue(clamp(refractionOffset, refractionOffsetSlider.getValueFrom(), refractionOffsetSlider.getValueTo()));
        dispersionSlider.setValue(clamp(dispersion, dispersionSlider.getValueFrom(), dispersionSlider.getValueTo()));
        cornerSlider.setValue(clamp(cornerRadius, cornerSlider.getValueFrom(), cornerSlider.getValueTo()));

        // The glass gets the stored values as read, not the clamped slider values; only
        // strokeInset is floored at 0 here, so a stored blur of 80 still renders at 80.
        glassView.setBlurRadius(blurRadius);
        glassView.setStrokeWidth(strokeWidth);
        glassView.setStrokeIntensity(gradientIntensity);
        glassView.strokeInset = Math.max(0.0f, strokeInset);
        glassView.updateParams();
        glassView.invalidate();

        // Refraction height, refraction offset and corner radius pass through
        // LiquidGlassUtils.dpToPx, while blur, stroke width and stroke intensity go to the glass
        // unconverted.
        glassView.setRefractionHeight(LiquidGlassUtils.dpToPx(getResources(), refractionHeight));
        glassView.setRefractionOffset(LiquidGlassUtils.dpToPx(getResources(), refractionOffset));
        // Dispersion is held to 0–1 before it reaches the glass, so 1.4 becomes 1.
        glassView.dispersion = Math.max(0.0f, Math.min(1.0f, dispersion));
        glassView.updateParams();
        glassView.setCornerRadius(LiquidGlassUtils.dpToPx(getResources(), cornerRadius));

        // 调整底部控件容器的位置
        final ViewGroup.MarginLayoutParams controlsLayoutParams = (ViewGroup.MarginLayoutParams) controlsLayout.getLayoutParams();
        // Insets are delivered once the view is attached, and again whenever they change. The
        // bottom margin is 0 until then.
        controlsLayoutParams.bottomMargin = 0;
        controlsLayout.setLayoutParams(controlsLayoutParams);
        // Registered on the content root; the insets are returned unchanged so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // 将底部margin设置为导航栏高度
            controlsLayoutParams.bottomMargin = navigationBarsInsets.bottom;
            controlsLayout.setLayoutParams(controlsLayoutParams);
            return insets;
        });

        // 调整应用按钮位置
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) applyButton.getLayoutParams();
        // The status bar height comes from the platform dimen looked up by name, and an id of 0
        // would make getDimensionPixelSize throw Resources.NotFoundException. The sum is
        // truncated, so 72 px plus a 16.5 px offset gives a top margin of 88.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        params.topMargin = (int) (statusBarHeight + LiquidGlassUtils.dpToPx(getResources(), 6f));
        applyButton.setLayoutParams(params);
        applyButton.setOnClickListener(new ConfigClickListener(this, 8));

        // Listeners are attached only after every slider holds its stored value, so seeding the
        // sliders does not fire them; codes 0 to 7 follow the slider order.
        cornerSlider.addOnChangeListener(new SliderListener(this, 0));
        refractionHeightSlider.addOnChangeListener(new SliderListener(this, 1));
        refractionOffsetSlider.addOnChangeListener(new SliderListener(this, 2));
        blurRadiusSlider.addOnChangeListener(new SliderListener(this, 3));
        dispersionSlider.addOnChangeListener(new SliderListener(this, 4));
        strokeWidthSlider.addOnChangeListener(new SliderListener(this, 5));
        strokeIntensitySlider.addOnChangeListener(new SliderListener(this, 6));
        strokeInsetSlider.addOnChangeListener(new SliderListener(this, 7));

        log.tag("LiquidGlassConfig");
        TraceLog.d();

        // Started last, after the glass, sliders and listeners are set up.
        new Thread(new ConfigRunnable(this, 15)).start();
    }

}
