/*
 * Settings screen for the dock background: an on/off switch, a shape choice, a color, a
 * transparency percentage and a navigation-bar option. onCreate loads the current values and
 * builds a live preview by setting a TabIndicatorDrawable as the background of a grid of dock
 * icons, then wires the controls to this activity as their listener. Each listener updates both
 * the field and the drawable and redraws, so the preview follows every change without saving it.
 * onStop writes all five fields back through PrefsHelper, so values are stored each time the
 * screen stops, whether changed or not.
 */
package com.sp.launcher.setting;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickerPreference;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;

import java.util.HashMap;

import unnamed.LauncherUtils;
import unnamed.PreferenceChangeDispatcher;
import unnamed.ScreenUtils;
import unnamed.TintedDrawable;
import unnamed.ClickDispatcher;
import unnamed.TabIndicatorDrawable;
import unnamed.ViewInsetsListener;
import unnamed.PrefsHelper;
import unnamed.DockPreviewAdapter;
import unnamed.IconUtils;

public class DockBgSettingActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public Toolbar toolbar;
    public RadioButton enableButton;
    public TextView shapeTitle;
    public RadioButton platformButton;
    public RadioButton rectangleButton;
    public RadioButton roundedButton;
    public RadioButton roundButton;
    public RadioButton arcButton;
    public TextView colorTitle;
    public ImageView colorIcon;
    public TextView alphaTitle;
    public SeekBar alphaSeekBar;
    public TextView alphaProgress;
    public RadioGroup shapeGroup;
    public View disabledSettingView;
    public RecyclerView previewRecycler;
    public View previewContent;
    public TabIndicatorDrawable dockDrawable;
    public boolean enabled;
    /**
     * Shape code: 1 platform, 2 rectangle, 3 round, 4 arc, 5 rounded, matching the radio buttons
     * in onCheckedChanged.
     */
    public int shape;
    public int color;
    /**
     * Treated as a transparency percentage: the drawable gets (100 - alpha) / 100 * 255, so 80
     * gives 51 and 0 gives fully opaque 255.
     */
    public int alpha;
    /**
     * Pixel height added to the preview so it extends behind the navigation bar; stays 0 when
     * there is none.
     */
    public int navigationBarHeight;
    public RadioButton navigationBarButton;
    public boolean navigationBarEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // When IconUtils.isApi29 is set, the stored dark-mode choice applies to this activity
        // only: "0" forces day, "1" follows the system, and any other value leaves the delegate's
        // default.
        if (IconUtils.isApi29) {
            String mode = PrefsHelper.getInstance(this).getString(PrefsHelper.getPrefsName(this), "pref_display_dark_mode", "0");
            switch (mode) {
                case "0":
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "1":
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }

        setContentView(R.layout.dock_bg_setting);

        View root = findViewById(R.id.root);
        View container = findViewById(R.id.container);
        ViewCompat.setOnApplyWindowInsetsListener(container, new ViewInsetsListener(root, 0));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(R.string.dock_bg);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 6));

        Window window = getWindow();
        // Clears translucent bars, lays content out behind both system bars and makes the
        // navigation bar transparent, so the screen draws edge to edge.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);

        enableButton = findViewById(R.id.dock_bg_enable);
        enableButton.setOnClickListener(this);

        disabledSettingView = findViewById(R.id.disabled_dock_bg_setting_view);
        disabledSettingView.setOnClickListener(this);

        shapeTitle = findViewById(R.id.shape_title);
        shapeGroup = findViewById(R.id.dock_shape_group);
        shapeGroup.setOnCheckedChangeListener(this);

        platformButton = findViewById(R.id.shape_platform);
        rectangleButton = findViewById(R.id.shape_rectangle);
        roundedButton = findViewById(R.id.shape_p_rounded);
        roundButton = findViewById(R.id.shape_round);
        arcButton = findViewById(R.id.shape_arc);

        colorTitle = findViewById(R.id.color_title);
        colorIcon = findViewById(R.id.dock_color_icon);

        alphaTitle = findViewById(R.id.seekBar_title);
        alphaSeekBar = findViewById(R.id.dock_alpha_seekBar);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        alphaProgress = findViewById(R.id.seekbar_progress);
        previewContent = findViewById(R.id.preview_content);
        previewRecycler = findViewById(R.id.dock_preview_recyclerView);

        // Falls back to the static instance when getApplication is not a LauncherApplication; if
        // both are missing, the adapter keeps its empty maps.
        LauncherApplication app = getApplication() instanceof LauncherApplication ? (LauncherApplication) getApplication() : LauncherApplication.instance;
        HashMap<Integer, Drawable> iconsMap = new HashMap<>();
        DockPreviewAdapter adapter = new DockPreviewAdapter();
        adapter.flags = new HashMap();
        adapter.activity = this;
        adapter.icons = iconsMap;
        if (app != null) {
            // This is the application's own map, not a copy, so the placeholders below are put
            // into the shared map.
            iconsMap = app.prefsMap;
            Drawable emptyIcon = ContextCompat.getDrawable(this, R.drawable.dock_empty_icon);
            // Fills each missing slot from 0 to the dock count minus one with the placeholder;
            // with a count of 5 and icons only at 0 and 2, slots 1, 3 and 4 get the empty icon.
            for (int i = 0; i < LauncherUtils.getDockIconCount(this); i++) {
                if (!iconsMap.containsKey(i)) {
                    iconsMap.put(i, emptyIcon);
                }
            }
            adapter.icons = iconsMap;
            adapter.flags = app.settingsMap;
        }

        // GridLayoutManager rejects a span count below 1, so the column count, one per map entry,
        // is set only when the map has entries.
        if (iconsMap.size() > 0) {
            previewRecycler.setLayoutManager(new GridLayoutManager(this, iconsMap.size()));
        }
        previewRecycler.setAdapter(adapter);

        navigationBarButton = findViewById(R.id.dock_navigation_bar);
        // Without a navigation bar its option is hidden; with one, the preview grows by the bar's
        // height.
        if (!IconUtils.hasNavigationBar(getResources())) {
            navigationBarButton.setVisibility(View.GONE);
        } else {
            navigationBarHeight = IconUtils.getNavigationBarHeight(getResources());
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) previewContent.getLayoutParams();
            layoutParams.height = IconUtils.dpToPx(120.0F, dm) + navigationBarHeight;
            previewContent.setLayoutParams(layoutParams);
        }

        // Default shape is 5 (rounded) when IconUtils.preferRoundedDock is set, otherwise 2
        // (rectangle).
        shape = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_dock_background_shape", IconUtils.preferRoundedDock ? 5 : 2);
        color = LauncherUtils.getDockBackgroundColor(this);
        // Default transparency is 80 percent, which becomes 51 out of 255 below.
        alpha = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_dock_background_alpha", 80);
        enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_dock_background_enable", false);
        navigationBarEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_dock_navigation_bar_enable", false);
        // (100 - 80) / 100 * 255 = 51.0, cast to 51; the cast truncates, so fractional results
        // round down.
        int alphaValue = (int) ((float) (100 - alpha) / 100.0F * 255.0F);
        dockDrawable = new TabIndicatorDrawable(this, shape, color, alphaValue, navigationBarEnabled);

        enableButton.setChecked(enabled);
        // Sets the enabled look of the dependent controls before the shape radio is checked below.
        setControlsEnabled(enabled);

        // Any stored code outside 1 to 5 selects the platform button. Since the group listener is
        // already attached, a change of checked button runs onCheckedChanged, which then sets
        // shape to 1, and that is the value onStop saves.
        shapeGroup.check(
                shape == 1 ? R.id.shape_platform :
                        shape == 2 ? R.id.shape_rectangle :
                                shape == 3 ? R.id.shape_round :
                                        shape == 4 ? R.id.shape_arc :
                                                shape == 5 ? R.id.shape_p_rounded :
                                                        R.id.shape_platform
        );

        // The color swatch is drawn in the loaded color.
        colorIcon.setImageDrawable(new TintedDrawable(this.getResources(), color, 1));
        // The seek bar listener is already attached, so if the progress changes this runs
        // onProgressChanged, which updates the text and gives the drawable a visible alpha.
        alphaSeekBar.setProgress(alpha);
        alphaProgress.setText(String.format(this.getResources().getString(R.string.dock_alpha_progress), alpha));
        // Must come after setProgress above, which may have given the drawable a visible alpha; a
        // disabled background previews as fully transparent.
        if (!enabled) {
            dockDrawable.setAlpha(0);
        }
        previewRecycler.setBackgroundDrawable(dockDrawable);
        navigationBarButton.setChecked(navigationBarEnabled);
        dockDrawable.isBottomOverlay = true;
        dockDrawable.invalidateSelf();

        // When a navigation bar height is reported and IconUtils.isApi22 is set, the translucent
        // navigation flag cleared above is added back.
        if (ScreenUtils.getNavigationBarHeight() > 0 && IconUtils.isApi22) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Switches the dependent controls between usable and greyed out: titles take the enable or
     * unavailable color, every shape radio child follows the flag, and the navigation-bar option
     * is usable only when enabled and the shape is not platform (1).
     */
    public final void setControlsEnabled(boolean enabled) {
        int textColor = enabled ?
                ContextCompat.getColor(this, R.color.dock_setting_enable_color) :
                ContextCompat.getColor(this, R.color.dock_setting_unavailable_color);
        shapeTitle.setTextColor(textColor);
        colorTitle.setTextColor(textColor);
        alphaTitle.setTextColor(textColor);
        navigationBarButton.setTextColor(textColor);
        shapeGroup.setEnabled(enabled);
        colorIcon.setEnabled(enabled);
        alphaSeekBar.setEnabled(enabled);
        navigationBarButton.setEnabled(enabled && shape != 1);
        for (int i = 0; i < shapeGroup.getChildCount(); i++) {
            shapeGroup.getChildAt(i).setEnabled(enabled);
        }
        if (enabled) {
            // setOnClickListener also makes a view clickable, so this branch needs no setClickable
            // for the color icon and navigation button.
            colorIcon.setOnClickListener(this);
            navigationBarButton.setOnClickListener(this);
            platformButton.setClickable(true);
            rectangleButton.setClickable(true);
            roundButton.setClickable(true);
            arcButton.setClickable(true);
            roundedButton.setClickable(true);
            platformButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
            rectangleButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
            roundedButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
            roundButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
            arcButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
            navigationBarButton.setBackgroundResource(R.drawable.dock_bg_button_selector);
        } else {
            // Removing a listener does not reset clickability, so the color icon and navigation
            // button are also made unclickable explicitly; backgrounds are removed so no pressed
            // selector shows.
            colorIcon.setOnClickListener(null);
            navigationBarButton.setOnClickListener(null);
            platformButton.setClickable(false);
            rectangleButton.setClickable(false);
            roundedButton.setClickable(false);
            roundButton.setClickable(false);
            arcButton.setClickable(false);
            colorIcon.setClickable(false);
            navigationBarButton.setClickable(false);
            platformButton.setBackgroundDrawable(null);
            rectangleButton.setBackgroundDrawable(null);
            roundedButton.setBackgroundDrawable(null);
            roundButton.setBackgroundDrawable(null);
            arcButton.setBackgroundDrawable(null);
            navigationBarButton.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dock_bg_enable) {
            // The toggle's checked state is driven from the field, then the preview alpha is
            // restored from alpha, or set to 0 to hide the background.
            enabled = !enabled;
            enableButton.setChecked(enabled);
            setControlsEnabled(enabled);
            if (enabled) {
                int alphaValue = (int) ((float) (100 - alpha) / 100.0F * 255.0F);
                dockDrawable.setAlpha(alphaValue);
            } else {
                dockDrawable.setAlpha(0);
            }
        } else if (id == R.id.dock_color_icon) {
            // Opens a color picker keyed to the stored color preference, starting from the stored
            // color rather than the color field; changes are passed on through
            // PreferenceChangeDispatcher.
            ColorPickerPreference pref = new ColorPickerPreference(this);
            pref.setKey("pref_dock_background_color");
            pref.hexWithAlpha = true;
            pref.hexEnabled = false;
            pref.setInitialColor(LauncherUtils.getDockBackgroundColor(this));
            pref.showPicker();
            pref.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 1));
        } else if (id == R.id.dock_navigation_bar) {
            // Toggles the option and mirrors it into the drawable's isEnd flag before redrawing.
            navigationBarEnabled = !navigationBarEnabled;
            navigationBarButton.setChecked(navigationBarEnabled);
            dockDrawable.isEnd = navigationBarEnabled;
            dockDrawable.invalidateSelf();
        } else if (id == R.id.disabled_dock_bg_setting_view) {
            // While the background is off, touching the overlay only explains that it must be
            // enabled first; when it is on, the click does nothing.
            if (!enabled) {
                Toast.makeText(getApplicationContext(), R.string.enable_dock_bg_first, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        navigationBarButton.setEnabled(true);
        if (checkedId == R.id.shape_platform) {
            shape = 1;
            dockDrawable.shape = 1;
            dockDrawable.invalidateSelf();
            navigationBarButton.setEnabled(false);
        } else if (checkedId == R.id.shape_rectangle) {
            shape = 2;
            dockDrawable.shape = 2;
            dockDrawable.invalidateSelf();
        } else if (checkedId == R.id.shape_p_rounded) {
            shape = 5;
            dockDrawable.shape = 5;
            dockDrawable.invalidateSelf();
        } else if (checkedId == R.id.shape_round) {
            shape = 3;
            dockDrawable.shape = 3;
            dockDrawable.invalidateSelf();
        } else if (checkedId == R.id.shape_arc) {
            shape = 4;
            dockDrawable.shape = 4;
            dockDrawable.invalidateSelf();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        alpha = progress;
        alphaProgress.setText(String.format(this.getResources().getString(R.string.dock_alpha_progress), alpha));
        int alphaValue = (int) ((float) (100 - alpha) / 100.0F * 255.0F);
        dockDrawable.setAlpha(alphaValue);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen but still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        PrefsHelper helper = PrefsHelper.getInstance(this);
        String prefs = PrefsHelper.getPrefsName(this);
        boolean isEnabled = enabled;
        helper.putBoolean(prefs, "pref_dock_background_enable", isEnabled);
        int shapeVal = shape;
        helper = PrefsHelper.getInstance(this);
        prefs = PrefsHelper.getPrefsName(this);
        helper.putInt(shapeVal, prefs, "pref_dock_background_shape");
        int colorVal = color;
        helper = PrefsHelper.getInstance(this);
        prefs = PrefsHelper.getPrefsName(this);
        helper.putInt(colorVal, prefs, "pref_dock_background_color");
        int alphaVal = alpha;
        helper = PrefsHelper.getInstance(this);
        prefs = PrefsHelper.getPrefsName(this);
        helper.putInt(alphaVal, prefs, "pref_dock_background_alpha");
        boolean isNavEnabled = navigationBarEnabled;
        helper = PrefsHelper.getInstance(this);
        prefs = PrefsHelper.getPrefsName(this);
        helper.putBoolean(prefs, "pref_dock_navigation_bar_enable", isNavEnabled);
        super.onStop();
    }
}
