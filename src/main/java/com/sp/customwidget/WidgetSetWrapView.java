/*
 * Shows a configurable widget-set preview inside a launcher cell. setAppWidget reads the JSON
 * config stored under "widget_set_cfg_" plus the widget id in the "widget_cfg_pref_name"
 * preferences and parses it with Gson. It then picks a layout number from the config type and adds
 * a WidgetLayoutView built from it. While attached to a window, the view listens to that
 * preference file, and any change to a key with that prefix rereads this widget's own entry and
 * rebuilds the child through updateWidgetCfgBean. widgetId links the two paths, so setAppWidget
 * must run first for updates to target the right entry.
 */
package com.sp.customwidget;

import kotlin.Unit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.sp.launcher.R;
import com.gardera.launcher.popup.ArrowPopupAnchorView;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import unnamed.ClickActionListener;
import unnamed.DownloadFailure;
import unnamed.ResultUtils;
import unnamed.WidgetLayoutView;

public final class WidgetSetWrapView extends FrameLayout
        implements SharedPreferences.OnSharedPreferenceChangeListener, ArrowPopupAnchorView {
    /**
     * Opened once in the constructor under the same name that setAppWidget and the listener
     * reopen, so all three read the same preference file.
     */
    private final SharedPreferences sp;

    /**
     * Set by setAppWidget and used to build the key the listener rereads; it stays 0 until then.
     */
    private int widgetId;
    /**
     * Last parsed config; null when nothing is stored, in which case getWidgetSetViewId falls back
     * to layout 3.
     */
    private WidgetCfgBean widgetCfgBean;


    public WidgetSetWrapView(Context context) {
        this(context, null);
    }

    public WidgetSetWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetSetWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.sp = getContext().getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
    }

    private static final void handleSetAppWidgetClick(View view) {
    }

    public static void delegateSetAppWidgetClick(View view) {
        handleSetAppWidgetClick(view);
    }

    public final SharedPreferences getSp() {
        return sp;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is attached and is paired with the removal in
        // onDetachedFromWindow, so a detached view gets no change callbacks.
        sp.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sp.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key has no prefix to test, so it is skipped.
        if (key == null) return;
        // Any widget's config key triggers a reread, but only this view's own id is read below;
        // for example, a change to "widget_set_cfg_7" on a view with id 3 still reparses
        // "widget_set_cfg_3" and rebuilds from it.
        if (key.startsWith("widget_set_cfg_")) {
            try {
                SharedPreferences sharedPreferences1 = getContext().getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
                String widgetCfgConstant = sharedPreferences1.getString("widget_set_cfg_" + widgetId, "");
                // An empty or missing config parses to null and is ignored. Any exception is
                // logged below, including one thrown by updateWidgetCfgBean after it has
                // cleared the children.
                WidgetCfgBean widgetCfgBean1 = new Gson().fromJson(widgetCfgConstant, WidgetCfgBean.class);
                if (widgetCfgBean1 != null) {
                    updateWidgetCfgBean(widgetCfgBean1);
                }
            } catch (Throwable error) {
                Log.e("测试", "更新widget set 失败", error);
            }
        }
    }

    public final int getWidgetId() {
        return widgetId;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final WidgetCfgBean getWidgetCfgBean() {
        return widgetCfgBean;
    }

    public final void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        this.widgetCfgBean = widgetCfgBean;
    }


    /**
     * <p>
     * 根据 widget id 设置其实际样式
     * </p>
     */
    public final void setAppWidget(int widgetId) {
        // The id is stored first so the key built below and later preference callbacks use the
        // same entry.
        setWidgetId(widgetId);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
        String widgetCfgStr = sharedPreferences.getString("widget_set_cfg_" + getWidgetId(), "");
        // Gson returns null for the empty default, leaving widgetCfgBean null, so
        // getWidgetSetViewId then picks layout 3.
        widgetCfgBean = new Gson().fromJson(widgetCfgStr, WidgetCfgBean.class);
        int setViewId = getWidgetSetViewId();
        // The layout is constructed outside the try, so a failure in requireNonNull or the
        // constructor escapes setAppWidget instead of being logged.
        WidgetLayoutView layout = new WidgetLayoutView(Objects.requireNonNull(getContext()), setViewId);
        Object object;
        // Success is recorded as Unit.INSTANCE and a failure is wrapped in DownloadFailure;
        // ResultUtils.failureOf is then asked for the throwable, and a non-null one is logged.
        try {
            layout.applyConfig(widgetCfgBean);
            // The photo view is forced visible whenever the chosen layout contains it.
            ImageView imageView = (ImageView) layout.findViewById(R.id.widget_set_iv_photo);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            object = Unit.INSTANCE;
        } catch (Throwable error) {
            object = new DownloadFailure(error);
        }

        Throwable throwable = ResultUtils.failureOf(object);
        if (throwable != null) {
            Log.e("测试", "设置widget set 失败", throwable);
        }

        // The layout is added whether or not applyConfig succeeded.
        addView(layout);
        setOnClickListener(new ClickActionListener(2));
    }

    @Override
    public boolean canShowView() {
        // The anchor methods below return fixed values: always showable, no icon, text hidden,
        // scale 1, and no text animator.
        return true;
    }

    @Override
    public void setForceHideDot(boolean b) {

    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean b) {
        return null;
    }

    @Override
    public void setIconVisible(boolean b) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getScaleToResize() {
        return 1f;
    }

    @Override
    public void setTextVisibility(boolean b) {

    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getTitle() {
        // Resolved from resources on each call, so the title follows the current configuration.
        String title = getContext().getResources().getString(R.string.widget_set);
        return title;
    }

    /**
     * <p>
     * 当配置修改了，调用此方法更新view
     * </p>
     */
    public final void updateWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        // The bean is stored before building so getWidgetSetViewId chooses the layout from the new
        // type.
        this.widgetCfgBean = widgetCfgBean;
        // Unlike setAppWidget, this path has no try of its own, so any exception from here on goes
        // to the caller.
        removeAllViews();

        int setViewId = getWidgetSetViewId();
        WidgetLayoutView layout = new WidgetLayoutView(Objects.requireNonNull(getContext()), setViewId);
        layout.applyConfig(widgetCfgBean);

        // Visibility is set after applyConfig, so it overrides whatever the layout or config gave
        // the photo view.
        ImageView imageView = (ImageView) layout.findViewById(R.id.widget_set_iv_photo);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        addView(layout);
    }


    /**
     * <p>
     * 获取配置演示图片显示的xml文件
     * </p>
     */
    private int getWidgetSetViewId() {
        // Types "WidgetSet1" through "WidgetSet10" map to 1 through 10. A null bean or any other
        // type, such as "WidgetSet11", keeps the default 3. TextUtils.equals accepts a null type
        // without throwing.
        int setViewId = 3;
        if (widgetCfgBean != null) {
            if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet1")) {
                setViewId = 1;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet2")) {
                setViewId = 2;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet3")) {
                setViewId = 3;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet4")) {
                setViewId = 4;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet5")) {
                setViewId = 5;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet6")) {
                setViewId = 6;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet7")) {
                setViewId = 7;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet8")) {
                setViewId = 8;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet9")) {
                setViewId = 9;
            } else if (TextUtils.equals(widgetCfgBean.getType(), "WidgetSet10")) {
                setViewId = 10;
            }
        }


        return setViewId;
    }


    public void startBounce() {

    }

    @Override
    public void stopBounce() {

    }
}
