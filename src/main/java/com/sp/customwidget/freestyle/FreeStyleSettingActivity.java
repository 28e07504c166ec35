/*
 * Edits a freestyle widget's shape preview and stores the chosen settings. onCreate reads the
 * widget id and create flag and registers a non-exported receiver. init then picks a shape
 * template (from the stored pattern, else from the style extra), loads the stored values into the
 * seek bars, switch and preview, and only then attaches listeners. Seek bar and switch changes
 * update the shared template and ShapeView, and a setting-change broadcast for the same widget id
 * reloads the app list. On OK, save writes everything back; a create run returns RESULT_OK to the
 * caller, while an edit run sends a change broadcast instead.
 */
package com.sp.customwidget.freestyle;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sp.customwidget.freestyle.util.FreeStyleAppInfo;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.customwidget.freestyle.util.HeartShapeTemplate;
import com.sp.customwidget.freestyle.util.ShapeTemplateFactory;
import com.sp.customwidget.freestyle.util.ShapeView;
import com.sp.customwidget.freestyle.util.SquareShapeTemplate;
import com.sp.customwidget.freestyle.util.StarShapeTemplate;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.FeatureFlags2;

public class FreeStyleSettingActivity extends AppCompatActivity {
    /**
     * True when started through startActivityByCreate. It decides whether OK returns a result or
     * sends a change broadcast, and it lets a heart template default to its maximum count.
     */
    private boolean isCreate;
    private int widgetId;
    private SeekBar appAmount;
    private SeekBar widgetSize;
    private SeekBar columnSize;
    private SeekBar rowSize;
    private boolean isShowAppName;
    /**
     * Radius scale for the shape preview, as a fraction: seek bar progress 0..70 maps to
     * 0.30..1.00.
     */
    private float Scale;
    private Switch mToggleButton;
    /**
     * The single template shared by the preview, the listeners and save. It stays null if init
     * found no template for the stored pattern or the style extra.
     */
    private ShapeView.ShapeTemplate mShapeTemplate;
    private ShapeView mShapeView;
    private View widget;
    private View appAmountContainer;
    private ArrayList<FreeStyleAppInfo> list;
    /**
     * Bases for the preview area, set in init to 65% of the display's pixel width and height. They
     * must be set before setColumnSize and setRowSize run.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Keeps the flag in a field so save can persist it, then recomputes and redraws the preview.
     */
    private CompoundButton.OnCheckedChangeListener checkChangeListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            FreeStyleSettingActivity.this.isShowAppName = isChecked;
            mShapeTemplate.setAppNameVisible(isShowAppName);
            mShapeView.onDataChange();
            mShapeView.invalidate();
        }
    };
    private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();
            if (id == R.id.application_count) {
                // Progress is a grade index, and each grade adds range / gradeCount items (integer
                // division). For example, with min 6, max 12 and 3 grades, the step is 2, so
                // progress 2 gives 10 items.
                int range = mShapeTemplate.getMaxItemCount() - mShapeTemplate.getMinItemCount();
                int step = range / mShapeTemplate.getGradeCount();
                mShapeTemplate.setCount(progress * step + mShapeTemplate.getMinItemCount());
                mShapeView.onDataChange();
                mShapeView.invalidate();
            } else if (id == R.id.widget_size) {
                // Progress 0..70 plus 30 gives a percent; for example, progress 20 gives a scale
                // of 0.5.
                Scale = ((float) progress + 30) / 100f;
                resizeShapeView();
                mShapeView.invalidate();
            } else if (id == R.id.column_size) {
                // Progress 0..2 maps to 2..4 grid cells; row_size below works the same way.
                setColumnSize(progress + 2);
            } else if (id == R.id.row_size) {
                setRowSize(progress + 2);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Handles both OK and cancel. Cancel only finishes, which leaves the result at the default
     * RESULT_CANCELED, so the style picker stays open.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                FreeStyleSettingActivity.this.save();
                // In a create run, RESULT_OK makes FreeStyleSelectStyleActivity send the create
                // broadcast and close. An edit run instead sends its own broadcast with the widget
                // id under intent_widget_id.
                if (FreeStyleSettingActivity.this.isCreate) {
                    setResult(RESULT_OK);
                } else {
                    Intent broadcastIntent = new Intent("com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE");
                    broadcastIntent.putExtra("intent_widget_id", FreeStyleSettingActivity.this.widgetId);
                    broadcastIntent.setPackage("launcher.super.p.launcher");
                    sendBroadcast(broadcastIntent);
                }

            }
            FreeStyleSettingActivity.this.finish();
        }
    };

    /**
     * Reacts only to the setting-change action for this activity's widget id. It reloads the app
     * list (passing true, where init passes false) and redraws the preview with it.
     */
    private BroadcastReceiver updateRecevicer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (!TextUtils.equals(action, "com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE")) return;
            int widgetId = intent.getIntExtra("intent_widget_id", -1);
            if (widgetId != getWidgetId(FreeStyleSettingActivity.this)) return;
            list = FreeStyleSettingData.getFreeStyleAppinfoList(FreeStyleSettingActivity.this,
                    getWidgetId(FreeStyleSettingActivity.this), true);
            mShapeTemplate.setData(list);
            mShapeView.onDataChange();
            mShapeView.invalidate();
        }
    };

    public static int getWidgetId(FreeStyleSettingActivity instance) {
        return instance.widgetId;
    }

    private void setScale(float scale) {
        this.Scale = scale;
    }

    /**
     * The layout params are read and set back unchanged so the view goes through a new layout pass
     * with the new radius scale.
     */
    private void resizeShapeView() {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mShapeView.getLayoutParams();
        mShapeView.setRadiusScale(Scale);
        mShapeView.setLayoutParams(param);
    }

    private void setColumnSize(int size) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) widget.getLayoutParams();
        // One column is a quarter of screenWidth. For example, a 1080 px wide display gives a
        // screenWidth of 702, a column of 175 px, and 3 columns of 525 px.
        param.width = (screenWidth / 4) * size;
        widget.setLayoutParams(param);
        resizeShapeView();
        widget.invalidate();
    }

    private void setRowSize(int size) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) widget.getLayoutParams();
        // One row is a fifth of screenHeight. For example, a 2000 px tall display gives a
        // screenHeight of 1300 and a row of 260 px, so 2 rows are 520 px.
        param.height = (screenHeight / 5) * size;
        widget.setLayoutParams(param);
        resizeShapeView();
        widget.invalidate();
    }

    /**
     * Start FreeStyleSettingActivity to change the settings of a freestyle widget;
     * @param context Activity or Context.
     * @param widgetId The id of the widget;
     */
    public static void startActivityByChange(Context context, int widgetId) {
        // No style extra is passed here; init finds the template from the pattern stored for this
        // widget.
        Intent intent = new Intent(context, FreeStyleSettingActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.putExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, false);
        context.startActivity(intent);
    }

    /**
     * Start FreeStyleSettingActivity by FreeStyleSelectStyleActivity to create new freestyle widget;
     * @param context Activity or Context.
     * @param widgetId The id of new widget;
     * @param id the id of view identifing which style is selected.
     */
    public static void startActivityByCreate(Context context, int widgetId, int id) {
        // Each known view id maps to a style index (ring 0, heart 1, square 2, star 3) that init
        // passes to ShapeTemplateFactory.decodePosition. Any other id leaves the intent without
        // extras, so onCreate sees widget id -1 and stops.
        Intent intent = new Intent(context, FreeStyleSettingActivity.class);
        if (id == R.id.ring_style) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(FreeStyleSelectStyleActivity.WIDGET_STYLE, 0);
            intent.putExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, true);
        }
        else if (id == R.id.heart_style) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(FreeStyleSelectStyleActivity.WIDGET_STYLE, 1);
            intent.putExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, true);
        }
        else if (id == R.id.square_style) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(FreeStyleSelectStyleActivity.WIDGET_STYLE, 2);
            intent.putExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, true);
        }
        else if (id == R.id.star_style) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(FreeStyleSelectStyleActivity.WIDGET_STYLE, 3);
            intent.putExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, true);
        }
        ((Activity) context).startActivityForResult(intent, widgetId);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        int swithPattern;
        // A stored pattern takes precedence over the style extra: codes 101 to 104 map to
        // positions 0 to 3. Any other code leaves the template null, so the extra is tried next.
        if (FreeStyleSettingData.hasFreeStyleSwitchPattern(this, widgetId)) {
            swithPattern = FreeStyleSettingData.getFreeStyleSwitchPattern(this,widgetId);
            switch (swithPattern) {
                case 101:
                    mShapeTemplate = ShapeTemplateFactory.decodePosition(FreeStyleSettingActivity.this, 0);
                    break;
                case 102:
                    mShapeTemplate = ShapeTemplateFactory.decodePosition(FreeStyleSettingActivity.this, 1);
                    break;
                case 103:
                    mShapeTemplate = ShapeTemplateFactory.decodePosition(FreeStyleSettingActivity.this, 2);
                    break;
                case 104:
                    mShapeTemplate = ShapeTemplateFactory.decodePosition(FreeStyleSettingActivity.this, 3);
                    break;
            }
        }
        if (mShapeTemplate == null) {
            mShapeTemplate = ShapeTemplateFactory.decodePosition(FreeStyleSettingActivity.this,
                    getIntent().getIntExtra(FreeStyleSelectStyleActivity.WIDGET_STYLE, -1));
        }
        // Without a template, none of the views below get values or listeners.
        if (mShapeTemplate == null) {
            return;
        } else {
            mShapeTemplate.setWidgetId(this.widgetId);
        }
        list = FreeStyleSettingData.getFreeStyleAppinfoList(FreeStyleSettingActivity.this, widgetId, false);
        mShapeView = findViewById(R.id.shape);
        mToggleButton = findViewById(R.id.show_applicationname);
        appAmount = findViewById(R.id.application_count);
        widgetSize = findViewById(R.id.widget_size);
        columnSize = findViewById(R.id.column_size);
        rowSize = findViewById(R.id.row_size);
        widget = findViewById(R.id.widget);
        appAmountContainer = findViewById(R.id.app_amount_container);
        // Star templates hide the app amount controls.
        if (mShapeTemplate instanceof StarShapeTemplate) {
            appAmountContainer.setVisibility(View.GONE);
        }
        View okView = findViewById(R.id.ok);
        View cancelView = findViewById(R.id.cancel);
        okView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
        // Fixed seek bar ranges: the grade count for app count, 0..70 for size (30..100 percent),
        // and 0..2 for columns and rows (2..4 cells).
        appAmount.setMax(mShapeTemplate.getGradeCount());
        widgetSize.setMax(70);
        columnSize.setMax(2);
        rowSize.setMax(2);
        TextView minCount = findViewById(R.id.count_min);
        TextView maxCount = findViewById(R.id.count_max);
        String minText = "" + mShapeTemplate.getMinItemCount();
        minCount.setText(minText);
        String maxText = "" + mShapeTemplate.getMaxItemCount();
        maxCount.setText(maxText);
        int count;
        count = FreeStyleSettingData.getFreeStyleAppsCount(this, widgetId);

        if (mShapeTemplate instanceof SquareShapeTemplate) {
            count = 4;//For square, only 4 app count is available.
        }

        // A stored count within the template's bounds is turned back into a grade index, and
        // Math.max keeps the divisor at least 1 when the range is smaller than the grade count.
        // For example, with min 6 and step 2, a count of 10 gives index 2.
        if (mShapeTemplate.getMinItemCount() <= count && count <= mShapeTemplate.getMaxItemCount()) {
            int gradeCount = mShapeTemplate.getGradeCount();
            int range = (mShapeTemplate.getMaxItemCount() - mShapeTemplate.getMinItemCount());
            int step = range / gradeCount;
            int index = (count - mShapeTemplate.getMinItemCount()) / Math.max(step, 1);
            appAmount.setProgress(index);
            mShapeTemplate.setCount(count);
        } else {
            // An out-of-range count falls back to the template's maximum for a new heart widget
            // and to its minimum otherwise.
            if (isCreate && mShapeTemplate instanceof HeartShapeTemplate) {
                appAmount.setProgress(mShapeTemplate.getGradeCount());
                mShapeTemplate.setCount(mShapeTemplate.getMaxItemCount());
            } else {
                appAmount.setProgress(0);
                mShapeTemplate.setCount(mShapeTemplate.getMinItemCount());
            }
        }
        // The stored size is a percent: progress is that value minus 30, and the preview scale is
        // that value over 100, matching what save writes.
        int scale = FreeStyleSettingData.getFreeStyleLayoutSize(this, widgetId);
        widgetSize.setProgress(scale - 30);
        setScale((float) scale / 100);
        // These must be set before the setColumnSize and setRowSize calls, which divide them.
        // Scale is also set first because those calls resize the preview.
        screenWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.65);
        screenHeight = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.65);
        setColumnSize(FreeStyleSettingData.getFreeStyleGridColumnSize(this, widgetId));
        setRowSize(FreeStyleSettingData.getFreeStyleGridRowSize(this, widgetId));
        isShowAppName = FreeStyleSettingData.getFreeStyleEnableAppTitle(this, widgetId);
        mToggleButton.setChecked(isShowAppName);
        mShapeTemplate.setAppNameVisible(isShowAppName);
        mShapeTemplate.setData(list);
        // Listeners are attached only after all the setProgress and setChecked calls, so restoring
        // stored values does not fire the change handlers.
        mToggleButton.setOnCheckedChangeListener(checkChangeListner);
        appAmount.setOnSeekBarChangeListener(seekbarChangeListener);
        widgetSize.setOnSeekBarChangeListener(seekbarChangeListener);
        columnSize.setOnSeekBarChangeListener(seekbarChangeListener);
        rowSize.setOnSeekBarChangeListener(seekbarChangeListener);
        // The preview receives the template last, once its count, name visibility and data are in
        // place.
        mShapeView.setShapeTempalte(mShapeTemplate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freestyle_widget_setting);
        FeatureFlags2.setLightSystemBars(getWindow().getDecorView(), true);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Without a valid id, the layout stays on screen but no receiver is registered and init is
        // skipped; onDestroy relies on the same check.
        if (widgetId < 0) return;
        isCreate = getIntent().getBooleanExtra(FreeStyleSettingData.EXTRA_IS_CREATE_SETTING, false);
        IntentFilter intentFilter = new IntentFilter("com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE");
        // Registered as not exported, so only broadcasts from this app reach updateRecevicer.
        ContextCompat.registerReceiver(this, updateRecevicer, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        init();
        FeatureFlags2.setTransparentStatusBar(getWindow());
        FeatureFlags2.setTransparentNavigationBar(getWindow());
    }

    @Override
    public void onDestroy() {
        // The receiver is only registered when a valid widget id was passed
        if (widgetId >= 0) {
            unregisterReceiver(updateRecevicer);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes the template's code and item count, the current app list, the size percent (progress
     * + 30) and the title flag under the widget id. init reads these values back when the widget
     * is edited.
     */
    public void save() {
        FreeStyleSettingData.setFreeStyleSwitchPattern(this, widgetId, mShapeTemplate.getCode());
        FreeStyleSettingData.setFreeStyleAppinfoList(this, widgetId, list, false);
        FreeStyleSettingData.setFreeStyleAppsCount(this, widgetId, mShapeTemplate.getItemCount());
        FreeStyleSettingData.setFreeStyleLayoutSize(this, widgetId, widgetSize.getProgress() +30);
        FreeStyleSettingData.setFreeStyleEnableAppTitle(this, widgetId, isShowAppName);
    }

}
