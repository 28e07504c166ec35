/*
 * Builds a launcher widget frame that pairs a shortcut-style title view with an OSWidgetContainer,
 * and keeps a blur drawable lined up with the container's position in the drag layer. init
 * inflates the layout and gives the title view a placeholder shortcut whose intent starts the
 * Launcher activity. onMeasure sizes the title view to one cell row of the widget's span, then
 * sizes the container to the space the icon leaves. The attach and detach hooks register and
 * unregister mBlurDrawable, and onLayout and updatePosition feed it the container's drag-layer
 * offset. Every blur step is skipped while mBlurDrawable is null.
 */
package com.sp.customwidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.CellLayout;
import com.sp.launcher.DragLayer;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.ShortcutsAndWidgetsContainer;
import com.gardera.launcher.blur.BlurDrawable;

import unnamed.DeviceProfile;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;

public class OSBasicWidget extends FrameLayout implements BlurDrawable.OffsetUpdate {
    public static final String TAG = "OSBasicWidget";
    protected BubbleTextView mWidgetTitleView;
    protected OSWidgetContainer mWidgetContainer;
    protected BlurDrawable mBlurDrawable;
    protected boolean mDark;
    public int widgetId;
    public String widgetType;
    public boolean alignText = true;
    protected Launcher mLauncher;
    /**
     * The widget's cell spans when it is shown outside a page (a preview): while both are above 0,
     * the OS26 views size themselves from these instead of their CellLayout.LayoutParams.
     */
    public int mCellHSpan;
    public int mCellVSpan;

    public OSBasicWidget(Context context) {
        super(context);
        mLauncher = (Launcher) context;
        init();
    }

    public OSBasicWidget(Context context, int widgetId) {
        super(context);
        mLauncher = (Launcher) context;
        // Assigned before init(), so an overridden getTitle() called from init can already read
        // the id.
        this.widgetId = widgetId;
        init();
    }

    /**
     * Called from init() during construction, so a subclass override runs before the subclass's
     * own field initialisers have run.
     */
    public String getTitle() {
        return "Basic Widget";
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.os_widget_layout, this);
        // Assumes the first child of os_widget_layout is a BubbleTextView; any other view type
        // fails this cast.
        mWidgetTitleView = (BubbleTextView) getChildAt(0);
        mWidgetTitleView.setVisibility(VISIBLE);
        mWidgetContainer = findViewById(R.id.widget_container);
        LauncherShortcutInfo si = new LauncherShortcutInfo();
        si.title = getTitle();
        // Bitmap.createBitmap rejects zero or negative sizes, so before the icon size is known a
        // 1x1 placeholder is used; only the width is checked.
        if (IconUtils.iconBaseWidth > 0)
            si.bitmap = Bitmap.createBitmap(IconUtils.iconBaseWidth, IconUtils.iconBaseHeight, Bitmap.Config.ARGB_4444);
        else
            si.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        si.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        si.intent.setComponent(new ComponentName(mLauncher, Launcher.class.getName()));
        si.container = -100;

        mWidgetTitleView.setTag(si);
        mWidgetTitleView.applyShortcutWithSize(si, null, 1);

        updateLableColor(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes mDark before the blur drawable is attached; the base class always resets it to
        // light.
        updateColorMode();
        if (mBlurDrawable != null) {
            mBlurDrawable.attach();
            // Registers this widget as the drawable's offset source; onDetachedFromWindow clears
            // it again.
            mBlurDrawable.offsetWidget = this;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBlurDrawable != null) {
            // Removes the drawable from its provider's listener list and drops the back-reference
            // set on attach.
            mBlurDrawable.provider.listeners.remove(mBlurDrawable);
            mBlurDrawable.offsetWidget = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mWidgetContainer == null || mBlurDrawable == null) return;
        if (mLauncher != null) {
            int[] ml = new int[2];
            DragLayer d = mLauncher.dragLayer;
            // ml receives the container's top-left corner in drag-layer coordinates: a container
            // at (24, 300) there gives translationX 24 and translation Y 300.
            IconUtils.mapPointToAncestor(mWidgetContainer, d, ml, false);
            mBlurDrawable.translationX = ml[0];
            mBlurDrawable.invalidateSelf();
            mBlurDrawable.setTranslationY(ml[1]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Despite its name this is the widget's full measured height.
        int iconSize = MeasureSpec.getSize(heightMeasureSpec);
        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).getDeviceProfile().target;
        // A zero height, as with an unspecified spec, falls back to two cell heights.
        if (iconSize == 0) {
            iconSize = profile.cellHeight * 2;
        }
        setMeasuredDimension(widthSize, iconSize);
        int titleHeight = Math.min(getMeasuredHeight(), profile.cellHeight);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWidgetTitleView.getLayoutParams();
        // Used when no CellLayout.LayoutParams are found, e.g. for a preview outside a page.
        int maxCellW = 2, maxCellH = 4;
        int iconHPad = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // When the widget is wrapped in another view placed in the CellLayout, the wrapper's
        // params carry the spans.
        if (!(layoutParams instanceof CellLayout.LayoutParams)) {
            ViewGroup p = (ViewGroup) getParent();
            if (p != null && p.getLayoutParams() instanceof CellLayout.LayoutParams)
                layoutParams = p.getLayoutParams();
        }
        if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams clp = (CellLayout.LayoutParams) layoutParams;
            int cW = clp.cellHSpan;
            int cH = clp.cellVSpan;
            // Zero spans keep the defaults, which also keeps the divisions below from dividing by
            // zero.
            if (cH != 0)
                maxCellH = cH;
            if (cW != 0)
                maxCellW = cW;
        }
        lp.width = widthSize;
        // The title row takes one cell row's share. Example: height 400, span 2x2, cellHeight 200
        // gives lp.height 200, titleHeight 200, iH 0 and topMargin 200 minus top padding, so the
        // row sits at the bottom.
        lp.height = iconSize / maxCellH;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int iconEdgePadding = (int) (profile.edgeMargin / 2.0f);
        int iH = Math.max(0, lp.height - titleHeight) / 2;
        lp.topMargin = Math.max(0, iconSize - lp.height) - this.getPaddingTop();
        mWidgetTitleView.setPadding(iconEdgePadding, iH, iconEdgePadding, iconHPad);
        // shrink the gap between icon and label so both fit into the measured height
        try {
            int letterWidth = (int) mWidgetTitleView.getPaint().measureText("Y");
            Paint.FontMetrics fm = mWidgetTitleView.getPaint().getFontMetrics();
            int measuredHeight = mWidgetTitleView.getMeasuredHeight();
            if (measuredHeight > 0) {
                float textHeight = fm.descent - fm.ascent;
                int drawableHeight = mWidgetTitleView.getCompoundDrawables()[1].getBounds().height();
                mWidgetTitleView.setCompoundDrawablePadding(Math.min(letterWidth,
                        (int) (measuredHeight - textHeight - mWidgetTitleView.getPaddingTop() - drawableHeight) / 2));
            }
        } catch (Exception e) {
        }
        int wspec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int hspec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        // The title is measured first because the container sizes below read the icon bounds it
        // produces.
        mWidgetTitleView.measure(wspec, hspec);
        if (mWidgetContainer != null) {
            FrameLayout.LayoutParams clp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
            Rect b = mWidgetTitleView.icon.getBounds();
            // The icon's width h is used in both the height and the width formula.
            int h = b.width();
            if (alignText) {
                // Continuing the example with width 480 and h 120: height 400 - (200 - 120) = 320,
                // and width 480 - (480/2 - 120) = 360.
                clp.height = iconSize - (lp.height - h);
                clp.width = widthSize - (lp.width / maxCellW - h);
                clp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                clp.topMargin = iH - this.getPaddingTop();
            } else {
                // Without text alignment the container keeps the full height and only its width
                // shrinks.
                clp.height = iconSize;
                clp.width = widthSize - (lp.width / maxCellW - h);
            }
            int wspec2 = MeasureSpec.makeMeasureSpec(clp.width, MeasureSpec.EXACTLY);
            int hspec2 = MeasureSpec.makeMeasureSpec(clp.height, MeasureSpec.EXACTLY);
            mWidgetContainer.measure(wspec2, hspec2);
        }
    }

    /**
     * Base widgets always use the light mode; subclasses can override this.
     */
    public void updateColorMode() {
        mDark = false;
    }

    @Override
    public void updatePosition() {
        // Runs only while the widget sits directly in a page's ShortcutsAndWidgetsContainer, and
        // only X is refreshed; Y keeps the value from the last onLayout.
        if (mBlurDrawable != null && getParent() instanceof ShortcutsAndWidgetsContainer
                && mWidgetContainer != null && mLauncher != null) {
            int[] ml = new int[2];
            DragLayer d = mLauncher.dragLayer;
            IconUtils.mapPointToAncestor(mWidgetContainer, d, ml, false);
            mBlurDrawable.translationX = ml[0];
            mBlurDrawable.invalidateSelf();
        }
    }

    /**
     * Empty hook for subclasses that show data.
     */
    public void updateData() {

    }

    public void updateType(String type) {
        widgetType = type;
    }


    public void updateLableColor(Context mContext) {
        SharedPreferences mPref =
                PreferenceManager.getDefaultSharedPreferences(mContext);
        // Labels are hidden when the hide-label preference is on or the desktop icon scale is at
        // least 1.3; the early return then leaves colour and shadow settings as they were.
        if (mPref.getBoolean("pref_desktop_hide_icon_label", false)
                || LauncherUtils.getDesktopIconScale(mContext) >= 1.3f) {
            mWidgetTitleView.setTextVisibility(false);
            return;
        }
        mWidgetTitleView.setTextColor(LauncherUtils.getDesktopIconLabelColor(mContext));
        // The hide_shadow preference defaults to true, so iconOnlyMode is false unless that
        // preference is turned off.
        mWidgetTitleView.iconOnlyMode = !mPref.getBoolean("pref_desktop_hide_shadow", true);
        // The shadow layer is cleared whatever the preference says.
        mWidgetTitleView.getPaint().clearShadowLayer();
        mWidgetTitleView.invalidate();
    }
}
