/*
 * Displays a clock and date widget whose background, clock type, fonts, colours and per-view
 * images come from a per-widget style configuration. refreshWeather records the widget id, loads
 * that id's configuration, applies it, and queues a task for the next pre-draw. applyWeatherConfig
 * reads image and font files from a folder named after the configuration and sets them on the
 * bound views. While attached, the view listens to its preference file and reapplies the
 * configuration when the entry for its own widget id changes. The popup-anchor methods return
 * fixed values or do nothing.
 */
package com.sp.launcher.widget.weather;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lib.request.PrefUtils;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.popup.ArrowPopupAnchorView;
import com.weather.widget.ParallaxLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.DownloadFailure;
import unnamed.ResultUtils;
import unnamed.StringUtils;
import unnamed.MiscHelpers;
import unnamed.TaskRunnable;
import unnamed.WeatherDateClockBinding;
import unnamed.StringChecks;
import unnamed.IconUtils;
import unnamed.WeatherConfigLoader;

/**
 * The view is both the popup anchor and its own preference listener, so the listener registered in
 * onAttachedToWindow is this instance, and the same instance must be unregistered on detach.
 */
public final class WeatherDateClockView extends FrameLayout implements ArrowPopupAnchorView, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Typed binding for the inflated layout; every view that applyWeatherConfig changes is reached
     * through it.
     */
    public final WeatherDateClockBinding binding;
    /**
     * Set only by refreshWeather; onSharedPreferenceChanged compares changed keys against it, so
     * it must be set before any change can trigger a reload.
     */
    public int widgetId;
    /**
     * Holds the last non-null configuration passed to applyWeatherConfig; a null configuration
     * leaves the previous value in place.
     */
    public WeatherCfgBean weatherConfig;
    public final SharedPreferences prefs;

    public WeatherDateClockView(Launcher launcher) {
        super(launcher);
        // Mode 0 is the private mode, so only this app reads the file; the listener registered on
        // this object is what drives automatic reloads.
        SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("widget_cfg_pref_name", 0);
        this.prefs = sharedPreferences;
        // Passing this as parent with attach set to true makes the inflated layout a child of this
        // FrameLayout, and the returned binding is cast to the layout's binding type.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.weather_date_clock_layout,
                this,
                true);
        this.binding = (WeatherDateClockBinding) viewDataBinding;

    }

    public WeatherDateClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Same preference file as the launcher constructor, so a view inflated from XML reacts to
        // the same keys.
        SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("widget_cfg_pref_name", 0);
        this.prefs = sharedPreferences;
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.weather_date_clock_layout,
                this,
                true);
        this.binding = (WeatherDateClockBinding) viewDataBinding;
    }

    /**
     * Callers must invoke this to bind the view to a widget; neither constructor sets widgetId.
     */
    public final void refreshWeather(int id) {
        this.widgetId = id;
        final WeatherCfgBean weatherConfig = WeatherConfigLoader.load(this.widgetId, this.getContext());
        this.applyWeatherConfig(weatherConfig);
        // The configuration is applied at once and the task is queued for the next pre-draw, when
        // this view has been measured; OneShotPreDrawListener removes itself after one run.
        OneShotPreDrawListener.add(this, new TaskRunnable(this, this, weatherConfig));
    }

    public final void applyWeatherConfig(WeatherCfgBean weatherConfig) {
        // The bundled font is applied first, so the five date and time texts keep it unless the
        // style supplies a font that loads.
        final Typeface font = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/HelveticaNeueLTPro-Th.otf");
        WeatherDateClockBinding weatherDateClockBinding = this.binding;
        if (font != null) {
            weatherDateClockBinding.primaryText.setTypeface(font);
            weatherDateClockBinding.timeText.setTypeface(font);
            weatherDateClockBinding.tertiaryText.setTypeface(font);
            weatherDateClockBinding.secondaryText.setTypeface(font);
            weatherDateClockBinding.weekText.setTypeface(font);
        }
        // With no configuration, only the animated background, secondary image and container are
        // adjusted; no files are read and the method returns early.
        if (weatherConfig == null) {
            final ImageView imageView = weatherDateClockBinding.animatedBackground;
            final View animatedBackground = weatherDateClockBinding.animatedBackground;
            final Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // Wide images (ratio above 1) get a width of 90 dp times the ratio: at density 2,
                // a 300×150 image gives 180 × 2 = 360 px. Tall or square images keep their width,
                // and their height becomes measured width divided by ratio: a 100×200 image at 180
                // px wide gets 360 px.
                final float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                if (aspectRatio > 1.0f) {
                    ViewGroup.LayoutParams layoutParams = animatedBackground.getLayoutParams();
                    final int baseWidth = (int) (90.0f * Resources.getSystem().getDisplayMetrics().density);
                    layoutParams.width = (int) (baseWidth * aspectRatio);
                } else {
                    final ViewGroup.LayoutParams layoutParams = animatedBackground.getLayoutParams();
                    layoutParams.height = (int) (animatedBackground.getMeasuredWidth() / aspectRatio);
                }
            }
            final View secondaryImage = weatherDateClockBinding.secondaryImage;
            secondaryImage.setLayoutParams(secondaryImage.getLayoutParams());
            secondaryImage.setTranslationX(0.0f);
            // Pushes the secondary image down by 5% of this view's measured height, for example 20
            // px when the view is 400 px tall.
            secondaryImage.setTranslationY(this.getMeasuredHeight() * 0.05f);
            secondaryImage.getTranslationY();
            final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) weatherDateClockBinding.backgroundContainer.getLayoutParams();
            containerParams.gravity = Gravity.CENTER;
            return;
        }
        this.weatherConfig = weatherConfig;
        Context context = this.getContext();
        // Style files live in a subfolder, named after the configuration, of the weather_cfg
        // folder; if that subfolder does not exist, nothing beyond the fonts and the stored
        // configuration changes.
        final File folder = PrefUtils.Companion.getFolder(context, "weather_cfg");
        final File styleFolder = new File(folder, weatherConfig.getName());
        if (styleFolder.exists()) {
            final View backgroundContainer = weatherDateClockBinding.backgroundContainer;
            final TextView weekText = weatherDateClockBinding.weekText;
            final TextView timeText = weatherDateClockBinding.timeText;
            final View analogClock = weatherDateClockBinding.analogClock;
            final View digitalClock = weatherDateClockBinding.digitalClock;
            final ImageView secondaryImage = weatherDateClockBinding.secondaryImage;
            final TextView mirrorText = weatherDateClockBinding.mirrorText;
            final ImageView singleBackground = weatherDateClockBinding.singleBackground;
            final GifView animatedBackground = weatherDateClockBinding.animatedBackground;
            final ParallaxLayout parallaxLayout = weatherDateClockBinding.parallaxLayout;
            final TextView mainText = weatherDateClockBinding.mainText;
            // All three background containers are hidden first, so exactly one becomes visible for
            // types 0, 1 and 2, and none for any other type.
            backgroundContainer.setVisibility(View.GONE);
            parallaxLayout.setVisibility(View.GONE);
            singleBackground.setVisibility(View.GONE);
            // Type 2 is a layered parallax background, type 1 a container with an animated image
            // and an optional second image, type 0 a single static image.
            switch (weatherConfig.getBack_type()) {
                case 2: {
                    parallaxLayout.setVisibility(View.VISIBLE);
                    // clear every parallax layer before loading the new images
                    for (int i = 0, childCount = parallaxLayout.getChildCount(); i < childCount; ++i) {
                        final View child = parallaxLayout.getChildAt(i);
                        ((ImageView) child).setImageBitmap(null);
                    }
                    weatherDateClockBinding.backgroundImage.setImageBitmap(null);
                    // The layer count is clamped to the number of children: five names and three
                    // children load only three layers, and the extra names are ignored.
                    int layerCount = weatherConfig.getBack_name().size();
                    final int childCount = parallaxLayout.getChildCount();
                    if (layerCount > childCount) {
                        layerCount = childCount;
                    }
                    for (int layer = 0; layer < layerCount; ++layer) {
                        final String fileName = weatherConfig.getBack_name().get(layer);
                        // A file that cannot be decoded yields a null bitmap, which leaves that
                        // layer empty.
                        final Bitmap bitmap = BitmapFactory.decodeFile(new File(styleFolder, fileName).getAbsolutePath());
                        final View child = parallaxLayout.getChildAt(layer);
                        ((ImageView) child).setImageBitmap(bitmap);
                    }
                    break;
                }
                case 1: {
                    backgroundContainer.setVisibility(View.VISIBLE);
                    // The second name, when present, goes to the secondary image; with one name
                    // the image is made invisible, which keeps its space in the layout.
                    if (weatherConfig.getBack_name().size() > 1) {
                        secondaryImage.setVisibility(View.VISIBLE);
                        final String fileName = weatherConfig.getBack_name().get(1);
                        secondaryImage.setImageBitmap(BitmapFactory.decodeFile(new File(styleFolder, fileName).getAbsolutePath()));
                    } else {
                        secondaryImage.setVisibility(View.INVISIBLE);
                    }
                    // Types 0 and 1 need at least one name in back_name, because get(0) is called
                    // without a size check.
                    final String fileName = weatherConfig.getBack_name().get(0);
                    // The first file is loaded by URI into the animated view, and its drawable's
                    // size then drives the same wide-or-tall resize as the no-configuration path.
                    animatedBackground.setImageURI(Uri.fromFile(new File(styleFolder, fileName)));
                    final Drawable drawable = animatedBackground.getDrawable();
                    if (drawable != null) {
                        final float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                        if (aspectRatio > 1.0f) {
                            ViewGroup.LayoutParams layoutParams = animatedBackground.getLayoutParams();
                            final int baseWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 90.0f);
                            layoutParams.width = (int) (baseWidth * aspectRatio);
                            // This break leaves the switch after a width change, so the height
                            // rule below runs only for images whose ratio is 1 or less.
                            break;
                        }
                        final ViewGroup.LayoutParams layoutParams = animatedBackground.getLayoutParams();
                        layoutParams.height = (int) (animatedBackground.getMeasuredWidth() / aspectRatio);
                    }
                    break;
                }
                case 0: {
                    singleBackground.setVisibility(View.VISIBLE);
                    final String fileName = weatherConfig.getBack_name().get(0);
                    singleBackground.setImageBitmap(BitmapFactory.decodeFile(new File(styleFolder, fileName).getAbsolutePath()));
                    break;
                }
            }
            // Type 2 shows the analog clock and type 1 the digital one; any other value leaves
            // both clocks as they were.
            switch (weatherConfig.getDate_type()) {
                case 2: {
                    digitalClock.setVisibility(View.GONE);
                    analogClock.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    digitalClock.setVisibility(View.VISIBLE);
                    analogClock.setVisibility(View.GONE);
                    break;
                }
            }
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on
                // anything else.
                final int textColor = Color.parseColor(weatherConfig.getText_color());
                mainText.setTextColor(textColor);
                mirrorText.setTextColor(textColor);
                mainText.setTextColor(textColor);
            } catch (Throwable t) {
                // an unparsable colour keeps the current text colours
            }
            // A size of 0 means none is given, so the texts keep their current size; other values
            // are taken as dp.
            if (weatherConfig.getText_size() != 0) {
                float text_size = weatherConfig.getText_size();
                mainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                mirrorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
                mainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            }
            Object fromFile;
            try {
                // A missing or unreadable font file throws, and the throwable is wrapped in
                // DownloadFailure so it can be told apart from a real Typeface.
                fromFile = Typeface.createFromFile(new File(styleFolder, weatherConfig.getText_font()));
                // A result equal to Typeface.DEFAULT counts as no font, so the current typefaces
                // are not replaced with the system default.
                if (MiscHelpers.equalsNullSafe(fromFile, Typeface.DEFAULT)) {
                    fromFile = null;
                }
            } catch (Throwable t) {
                fromFile = new DownloadFailure(t);
            }
            final Typeface typeface = (Typeface) (fromFile instanceof DownloadFailure ? null : fromFile);
            if (typeface != null) {
                weatherDateClockBinding.primaryText.setTypeface(typeface);
                timeText.setTypeface(typeface);
                weatherDateClockBinding.tertiaryText.setTypeface(typeface);
                weatherDateClockBinding.secondaryText.setTypeface(typeface);
                weekText.setTypeface(typeface);
                mainText.setTypeface(typeface);
                mirrorText.setTypeface(typeface);
                mainText.setTypeface(typeface);
            }

            // Loop through info
            for (final ViewInfo next : weatherConfig.getInfos()) {
                // getIdentifier returns 0 for a name with no matching id, so entries naming
                // unknown views are skipped.
                final int identifier = this.getResources().getIdentifier((String) next.getView_id(), "id", this.getContext().getPackageName());
                if (identifier > 0) {
                    // Get view
                    final View viewById = weatherDateClockBinding.getRoot().findViewById(identifier);

                    // white is used where a colour can't be parsed
                    Object fallbackColor = -1;
                    TextView textView;
                    // The view is classified up to three ways; a ShapeableImageView is also an
                    // ImageView, so both of those variables are set for it.
                    if (viewById instanceof TextView) {
                        textView = (TextView) viewById;
                    } else {
                        textView = null;
                    }

                    ImageView imageView;
                    if (viewById instanceof ImageView) {
                        imageView = (ImageView) viewById;
                    } else {
                        imageView = null;
                    }

                    ShapeableImageView shapeableImageView;
                    if (viewById instanceof ShapeableImageView) {
                        shapeableImageView = (ShapeableImageView) viewById;
                    } else {
                        shapeableImageView = null;
                    }

                    final ViewPosition position = next.getPosition();
                    if (position != null) {
                        // Width and height are fractions of this view's measured size and are
                        // applied only when both differ from 1.0: 0.5 and 0.25 on a 400×300 view
                        // give 200×75 px.
                        if (position.getWidth() != 1.0f) {
                            if (position.getHeight() != 1.0f) {
                                final ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
                                layoutParams.width = (int) (position.getWidth() * this.getMeasuredWidth());
                                layoutParams.height = (int) (position.getHeight() * this.getMeasuredHeight());
                            }
                        }
                        // Offsets are also fractions: x 0.1 on a 400 px wide view moves the child
                        // 40 px right. Both depend on this view having been measured, because
                        // measured sizes are zero before the first measure.
                        if (position.getX() != 0.0f || position.getY() != 0.0f) {
                            viewById.setLayoutParams(viewById.getLayoutParams());
                            viewById.setTranslationX(position.getX() * this.getMeasuredWidth());
                            viewById.setTranslationY(position.getY() * this.getMeasuredHeight());
                        }
                    }

                    if (textView != null) {
                        Object result;
                        try {
                            result = Typeface.createFromFile(new File(styleFolder, next.getText_font()));
                        } catch (Throwable t) {
                            result = new DownloadFailure(t);
                        }
                        // A failed font load becomes null, and a font equal to the default is also
                        // ignored, so the text keeps its current typeface.
                        if (result instanceof DownloadFailure) {
                            result = null;
                        }
                        final Typeface viewTypeface = (Typeface) result;
                        if (viewTypeface != null && !viewTypeface.equals(Typeface.DEFAULT)) {
                            textView.setTypeface(viewTypeface);
                        }

                        String textColorSpec = next.getText_color();
                        // Two space-separated colours set the selected and default states; a
                        // single value sets one plain colour. For example, #FF0000 #FFFFFF gives
                        // red when selected and white otherwise.
                        if (textColorSpec.length() > 0) {
                            List<String> colors = StringUtils.split(next.getText_color(), new String[]{" "});
                            // two colours: the selected state first, then the default state
                            if (colors.size() > 1) {
                                Object selectedColor;
                                try {
                                    selectedColor = Color.parseColor(colors.get(0));
                                } catch (Throwable t) {
                                    selectedColor = new DownloadFailure(t);
                                }
                                // A first colour that fails to parse falls back to -1, which is
                                // white.
                                if (ResultUtils.exceptionOrNull(selectedColor) != null) {
                                    selectedColor = fallbackColor;
                                }
                                final int selected = ((Number) selectedColor).intValue();

                                Object normalColor;
                                try {
                                    normalColor = Color.parseColor(colors.get(1));
                                } catch (Throwable t) {
                                    normalColor = new DownloadFailure(t);
                                }
                                // fallbackColor is replaced only when the second colour parses, so
                                // a bad second colour leaves the default state white.
                                if (ResultUtils.exceptionOrNull(normalColor) == null) {
                                    fallbackColor = normalColor;
                                }

                                final int[] stateColors = {selected, ((Number) fallbackColor).intValue()};
                                final int[] defaultState = new int[0];
                                // ColorStateList uses the first state spec that matches, so the
                                // empty default spec must come last or it would hide the selected
                                // colour.
                                textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, defaultState}, stateColors));
                            } else {
                                try {
                                    result = Color.parseColor(next.getText_color());
                                } catch (Throwable t) {
                                    result = new DownloadFailure(t);
                                }
                                // A single colour that fails to parse is dropped, and the current
                                // text colour stays.
                                if (result instanceof DownloadFailure) {
                                    result = null;
                                }
                                final Number color = (Integer) result;
                                if (color != null) {
                                    textView.setTextColor(color.intValue());
                                }
                            }
                        }
                        // Empty text and a size of 0 or less mean that the layout's own text and
                        // size are kept.
                        if (next.getText().length() > 0) {
                            textView.setText((CharSequence) next.getText());
                        }

                        if (next.getText_size() > 0) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) next.getText_size());
                        }
                    }

                    // Two space-separated file names make a selected and a default drawable; a
                    // single name is one image. A file that fails to load leaves that state's
                    // drawable null.
                    if (next.getBg().length() > 0) {
                        List<String> backgrounds = StringUtils.split(next.getBg(), new String[]{" "});
                        if (backgrounds.size() > 1) {
                            Object selectedResult;
                            try {
                                selectedResult = Drawable.createFromPath(new File(styleFolder, backgrounds.get(0)).getAbsolutePath());
                            } catch (Throwable t) {
                                selectedResult = new DownloadFailure(t);
                            }
                            if (selectedResult instanceof DownloadFailure) {
                                selectedResult = null;
                            }
                            final Drawable selectedDrawable = (Drawable) selectedResult;
                            Object normalResult;
                            try {
                                normalResult = Drawable.createFromPath(new File(styleFolder, backgrounds.get(1)).getAbsolutePath());
                            } catch (Throwable t) {
                                normalResult = new DownloadFailure(t);
                            }
                            if (normalResult instanceof DownloadFailure) {
                                normalResult = null;
                            }
                            final Drawable normalDrawable = (Drawable) normalResult;
                            final StateListDrawable stateDrawable = new StateListDrawable();
                            stateDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                            stateDrawable.addState(new int[0], normalDrawable);
                            // ShapeableImageView is tested before ImageView, so shaped views get a
                            // background while plain image views get their image replaced; a text
                            // view also gets the same state drawable as its background.
                            if (shapeableImageView != null) {
                                shapeableImageView.setBackgroundDrawable((Drawable) stateDrawable);
                            } else if (imageView != null) {
                                imageView.setImageDrawable((Drawable) stateDrawable);
                            }
                            if (textView != null) {
                                textView.setBackgroundDrawable((Drawable) stateDrawable);
                            }
                        } else {
                            final File bgFile = new File(styleFolder, next.getBg());
                            Object bgResult;
                            try {
                                bgResult = Drawable.createFromPath(bgFile.getAbsolutePath());
                            } catch (Throwable t) {
                                bgResult = new DownloadFailure(t);
                            }
                            if (bgResult instanceof DownloadFailure) {
                                bgResult = null;
                            }
                            final Drawable bgDrawable = (Drawable) bgResult;
                            if (bgDrawable != null) {
                                // a stateful drawable already in place gets the new image as its selected state only
                                if (shapeableImageView != null) {
                                    if (shapeableImageView.getBackground() instanceof StateListDrawable
                                            && shapeableImageView.getBackground().isStateful()) {
                                        final StateListDrawable stateDrawable = new StateListDrawable();
                                        stateDrawable.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                                        stateDrawable.addState(new int[0], null);
                                        shapeableImageView.setBackgroundDrawable(stateDrawable);
                                    } else {
                                        shapeableImageView.setBackgroundDrawable(bgDrawable);
                                    }
                                } else if (imageView != null) {
                                    if (imageView.getDrawable() instanceof StateListDrawable
                                            && imageView.getDrawable().isStateful()) {
                                        final StateListDrawable stateDrawable = new StateListDrawable();
                                        stateDrawable.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                                        stateDrawable.addState(new int[0], null);
                                        imageView.setImageDrawable(stateDrawable);
                                    } else {
                                        imageView.setImageDrawable(bgDrawable);
                                    }
                                } else if (textView != null) {
                                    if (textView.getBackground() instanceof StateListDrawable
                                            && textView.getBackground().isStateful()) {
                                        final StateListDrawable stateDrawable = new StateListDrawable();
                                        stateDrawable.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                                        stateDrawable.addState(new int[0], null);
                                        textView.setBackgroundDrawable(stateDrawable);
                                    } else {
                                        textView.setBackgroundDrawable(bgDrawable);
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // With the flag set and a next alarm clock scheduled, the time text shows that alarm
            // in 24-hour HH:mm form and the week text shows the week of the year, for example Wk7;
            // without an alarm, both texts are left unchanged.
            if (IconUtils.iconFeatureEnabled) {
                final AlarmManager alarmManager = ContextCompat.getSystemService(this.getContext(), AlarmManager.class);
                if (alarmManager != null) {
                    final AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
                    if (nextAlarmClock != null) {
                        timeText.setText((CharSequence) new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(nextAlarmClock.getTriggerTime())));
                        weekText.setText((CharSequence) ("Wk" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)));
                    }
                }
            }
        }
    }

    @Override
    public final boolean canShowView() {
        return true;
    }

    @Override
    public final ObjectAnimator createTextAlphaAnimator(final boolean visible) {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final float getScaleToResize() {
        return 1.0f;
    }

    @Override
    public final String getTitle() {
        // The title comes from a string resource, so it follows the device locale.
        final String string = this.getContext().getResources().getString(R.string.yahoo_weather);
        return string;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void onAttachedToWindow() {
        // Registering here and unregistering in onDetachedFromWindow limits configuration reloads
        // to the time the view is in a window.
        super.onAttachedToWindow();
        try {
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Throwable t) {
            // registration failures are ignored
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        } catch (Throwable t) {
            // unregistration failures are ignored
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The spec sizes are taken whatever the mode is: an AT_MOST 300 spec still measures 300,
        // so this view always fills the space it is offered.
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(width, height);
        // Children are measured against exact specs of that size, which fixes the base that
        // position fractions and the 5% offset are computed from.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        getMeasuredWidth();
        getMeasuredHeight();
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The key is null when the preferences are cleared. Only keys with the
        // weather_widget_json_ prefix and this view's widget id trigger a reload.
        if (key != null && StringChecks.startsWith(key, "weather_widget_json_", false)) {
            try {
                // the widget id follows the 20-character key prefix
                final int id = Integer.parseInt(key.substring(20));
                // Other widgets share the preference file, so only a change for this view's own id
                // causes a reload; a null result from the loader takes the no-configuration path.
                if (id == this.widgetId) {
                    this.applyWeatherConfig(WeatherConfigLoader.load(id, this.getContext()));
                }
            } catch (Throwable t) {
                // malformed keys or configs are ignored
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void setForceHideDot(final boolean forceHide) {
    }

    @Override
    public final void setIconVisible(final boolean visible) {
    }

    @Override
    public final void setTextVisibility(final boolean visible) {
    }

    @Override
    public final boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public final void stopBounce() {
    }
}
