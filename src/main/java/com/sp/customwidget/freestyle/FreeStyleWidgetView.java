/*
 * Hosts a free-style launcher widget whose body is a ShapeView drawn from a ShapeTemplate, chosen
 * by the widget's stored switch pattern. Construction inflates the layout, caches the ShapeView,
 * then calls setWidgetId. That method builds the template and hands it to update(), which reads
 * the count, title flag, app list and size from FreeStyleSettingData and pushes them into the
 * template and view. While attached to a window, a receiver listens for change and create
 * broadcasts for this widget id and reruns that path, rebuilding the view when the template or
 * view is still missing. The launcher's text, dot, icon and bounce hooks are empty overrides.
 */
package com.sp.customwidget.freestyle;

import android.animation.ObjectAnimator;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sp.customwidget.freestyle.util.FreeStyleAppInfo;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.customwidget.freestyle.util.ShapeTemplateFactory;
import com.sp.customwidget.freestyle.util.ShapeView;
import com.sp.launcher.R;

import java.util.List;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;

/**
 * FreeStyle style widget entity class
 * 负责创建Widget.
 * 接收Widget的消息.
 */
public class FreeStyleWidgetView extends DraggableWidgetHostView {

    /**
     * Keys every read from FreeStyleSettingData; update() does nothing while it is zero or
     * negative.
     */
    private int widgetId;
    private List<FreeStyleAppInfo> list;
    private int appCount;
    private int size;
    private boolean appNameVisible;
    private ShapeView mShapeView;
    private ShapeView.ShapeTemplate mShapeTemplate;

    /**
     * Both actions are filtered to this widget's id, but they read it from different extras: the
     * change action uses "intent_widget_id" and the create action uses the platform app-widget id
     * extra. The -1 default means a broadcast without the extra is ignored unless widgetId itself
     * is -1.
     */
    private BroadcastReceiver updateWidget = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, FreeStyleSettingData.ACTION_FREE_STYLE_WIDGET_CHANGE)) {
                    if (widgetId == intent.getIntExtra("intent_widget_id", -1)) {
                        // With no template or view there is nothing to refresh, so the layout is
                        // inflated and the template built from scratch.
                        if (mShapeTemplate == null || mShapeView == null) {
                            recreateView(widgetId);
                        } else {
                            update();
                        }
                    }
                } else if (TextUtils.equals(action, FreeStyleSettingData.ACTION_FREE_STYLE_WIDGET_CREATE)) {
                    if (widgetId == intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)) {
                        if (mShapeTemplate == null || mShapeView == null) {
                            recreateView(widgetId);
                        } else {
                            // Reruns setWidgetId rather than update(), so the template is chosen
                            // again from the stored pattern before the data refresh.
                            setWidgetId(widgetId);
                        }
                    }
                }
            }
        }
    };

    public FreeStyleWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs and defStyleAttr are not passed on; this path gets the fixed free_style_view id
        // and starts on widget id 1.
        super(context);
        setId(R.id.free_style_view);
        createView(1);
    }

    public FreeStyleWidgetView(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    public FreeStyleWidgetView(Context context) {
        this(context, null);
    }

    /**
     * Takes the real widget id directly; unlike the other constructors, it assigns no view id.
     */
    public FreeStyleWidgetView(Context context, int widgetId) {
        super(context);
        createView(widgetId);
    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    /**
     * This hook and the text, dot, icon and bounce hooks around it do nothing, so launcher calls
     * to them leave the shape untouched.
     */
    @Override
    public void setTextVisibility(boolean visible) {

    }

    @Override
    public void setForceHideDot(boolean forceHideDot) {

    }

    @Override
    public void setIconVisible(boolean visible) {

    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
        return null;
    }

    public void startBounce() {

    }

    @Override
    public void stopBounce() {

    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        // A drag from the source uses the same bounds as one from the workspace.
        getWorkspaceVisualDragBounds(bounds);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.free_style_widget);
    }


    @Override
    public float getScaleToResize() {
        return 1f;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    /**
     * 更新当前的Widget配置,在变化时执行
     */
    public void update() {
        // Until setWidgetId has produced a template, there is nothing to write the data into.
        if (mShapeTemplate == null || mShapeView == null) {
            return;
        }
        if (widgetId <= 0) {
            return;
        }
        appCount = FreeStyleSettingData.getFreeStyleAppsCount(getContext(), widgetId);
        appNameVisible = FreeStyleSettingData.getFreeStyleEnableAppTitle(getContext(), widgetId);
        list = FreeStyleSettingData.getFreeStyleAppinfoList(getContext(), widgetId, false);
        size = FreeStyleSettingData.getFreeStyleLayoutSize(getContext(), widgetId);
        // All three template values are set before onDataChange, so the view rebuilds from a
        // complete set; invalidate then schedules the redraw.
        mShapeTemplate.setCount(appCount);
        mShapeTemplate.setData(list);
        mShapeTemplate.setAppNameVisible(appNameVisible);
        // Size is stored as a percent, so the default 100 gives a radius scale of 1.0 and 80 gives
        // 0.8.
        mShapeView.setRadiusScale(size / 100f);
        mShapeView.onDataChange();
        mShapeView.invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            IntentFilter intentFilter = new IntentFilter(FreeStyleSettingData.ACTION_FREE_STYLE_WIDGET_CHANGE);
            intentFilter.addAction(FreeStyleSettingData.ACTION_FREE_STYLE_WIDGET_CREATE);
            // Registered as not exported, so only broadcasts from this app reach the receiver. A
            // registration failure is swallowed, and the widget then gets no broadcast refreshes.
            ContextCompat.registerReceiver(getContext(), updateWidget, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // registration failed on attach; that exception is swallowed.
            getContext().unregisterReceiver(updateWidget);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    /**
     * 设置配置好的WigdetId
     *
     * @param widgetId
     *            设置WigetId
     */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
        int pattern = FreeStyleSettingData
                .getFreeStyleSwitchPattern(getContext(), widgetId);
        // Patterns 101 to 104 map to template indices 0 to 3. Any other stored value, such as the
        // code 100, matches no case and leaves mShapeTemplate as it was. On a first call that is
        // null, so nothing is bound or updated.
        switch (pattern) {
            case FreeStyleSettingData.FREE_STYLE_SWITCH_PATTERN_CIRCLE:
                mShapeTemplate = ShapeTemplateFactory.decodePosition(getContext(), 0);
                break;
            case FreeStyleSettingData.FREE_STYLE_SWITCH_PATTERN_HEART:
                mShapeTemplate = ShapeTemplateFactory.decodePosition(getContext(), 1);
                break;
            case FreeStyleSettingData.FREE_STYLE_SWITCH_PATTERN_SQUARE:
                mShapeTemplate = ShapeTemplateFactory.decodePosition(getContext(), 2);
                break;
            case FreeStyleSettingData.FREE_STYLE_SWITCH_PATTERN_STAR:
                mShapeTemplate = ShapeTemplateFactory.decodePosition(getContext(), 3);
                break;
        }
        if (mShapeTemplate != null) {
            mShapeTemplate.setWidgetId(widgetId);
            mShapeTemplate.setModle(1);
            mShapeView.setShapeTempalte(mShapeTemplate);
            update();
        }
    }

    private void createView(int widgetId) {
        // Inflates into this view itself. mShapeView must be found before setWidgetId runs,
        // because that method hands the template to it.
        LayoutInflater.from(getContext()).inflate(R.layout.freestyle_widget_view, this, true);
        mShapeView = (ShapeView) findViewById(R.id.shape);
        setWidgetId(widgetId);
    }

    private void recreateView(int widgetId) {
        createView(widgetId);
    }
}
