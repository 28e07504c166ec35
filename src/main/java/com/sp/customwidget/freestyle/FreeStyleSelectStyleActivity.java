/*
 * Shows a style picker for a new freestyle widget and passes on the outcome. The widget id and
 * drop flag arrive as intent extras in onCreate. A tap on one of four style views opens
 * FreeStyleSettingActivity for that style, with the widget id as the request code. When that
 * screen returns RESULT_OK under the same code, a create broadcast carrying the id and drop flag
 * goes to one fixed package, and the picker closes.
 */
package com.sp.customwidget.freestyle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.launcher.R;

import unnamed.FeatureFlags2;
import unnamed.IconUtils;

public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    /**
     * Stays -1 when the launching intent lacks the widget id extra. It also serves as the request
     * code for the settings screen, so onActivityResult can pick out that screen's result.
     */
    private int widgetId = -1;
    public static final String WIDGET_STYLE = "widget_style";
    /**
     * Only forwarded: it is read from the starting intent and copied into the create broadcast.
     */
    private boolean isDrop;

    /**
     * Shared by all four style views; the tapped view's id is what selects the style in
     * FreeStyleSettingActivity.startActivityByCreate.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FreeStyleSettingActivity.startActivityByCreate(FreeStyleSelectStyleActivity.this,
                    getWidgetId(FreeStyleSelectStyleActivity.this), v.getId());
        }
    };

    /**
     * Start FreeStyleSelectStyleActivity to create new freestyle widget;
     * @param context Activity or Context.
     * @param widgetId The id of new widget;
     * @param isDrop determine if it's drop widget.
     */
    public static void startFreeStyleSelectStyleActivity(Context context, int widgetId, boolean isDrop) {
        Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.putExtra(FreeStyleSettingData.EXTRA_IS_DROP_WIDGET, isDrop);
        context.startActivity(intent);
    }

    /**
     * Static accessor that lets the anonymous listener read this instance's widget id.
     */
    public static int getWidgetId(FreeStyleSelectStyleActivity instance) {
        return instance.widgetId;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and any result code but RESULT_OK (for example, the settings screen
        // was cancelled), leave the picker open so another style can be chosen.
        if (requestCode == widgetId) {
            if (resultCode == RESULT_OK) {
                Intent broadcastIntent = new Intent("com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
                broadcastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                broadcastIntent.putExtra(FreeStyleSettingData.EXTRA_IS_DROP_WIDGET, isDrop);
                broadcastIntent.setPackage("launcher.super.p.launcher");
                sendBroadcast(broadcastIntent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        isDrop = getIntent().getBooleanExtra(FreeStyleSettingData.EXTRA_IS_DROP_WIDGET, false);
        setContentView(R.layout.freestyle_widget_select_style);
        FeatureFlags2.setLightSystemBars(getWindow().getDecorView(), true);
        View ringStyle = findViewById(R.id.ring_style);
        View heartStyle = findViewById(R.id.heart_style);
        View freeStyle_2 = findViewById(R.id.free_style_part_2);
        View squareStyle = findViewById(R.id.square_style);
        View starStyle = findViewById(R.id.star_style);
        // The free_style_part_2 group is made visible only here, when IconUtils.isSuper13Launcher
        // is set; it gets no click listener.
        if (IconUtils.isSuper13Launcher) {
            freeStyle_2.setVisibility(View.VISIBLE);
        }
        ringStyle.setOnClickListener(listener);
        heartStyle.setOnClickListener(listener);
        squareStyle.setOnClickListener(listener);
        starStyle.setOnClickListener(listener);

        // Replaces the window background with a white shape whose corners are rounded by 12 dp,
        // converted to pixels for this display.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.setCornerSize(IconUtils.dpToPx(12.0F, getResources().getDisplayMetrics()));
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        getWindow().setBackgroundDrawable(shapeDrawable);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
