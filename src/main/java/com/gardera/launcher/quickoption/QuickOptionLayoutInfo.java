package com.gardera.launcher.quickoption;

import android.content.Context;
import android.content.res.Resources;

import com.gardera.launcher.util.MainThreadInitializedObject;

/**
 * The long-press menu's sizes, one set per process. QuickOptionPopup.populate() measures them
 * again for the screen each time a menu opens; every part of the menu reads them from here.
 */
public class QuickOptionLayoutInfo {
    public static final MainThreadInitializedObject<QuickOptionLayoutInfo> INSTANCE =
            new MainThreadInitializedObject<>(QuickOptionLayoutInfo::new);

    /** Menu widths: narrow for fewer than three global options, wide otherwise. */
    public int narrowWidth, wideWidth;
    /** Gap between the menu and an icon, or a widget. */
    public int iconGap, widgetGap;
    /** Least distance from the screen's sides, top and bottom. */
    public int edgeMargin, topLimit, bottomLimit;

    public final TitleInfo titleInfo = new TitleInfo();
    public final DeepShortcutInfo deepShortcutInfo = new DeepShortcutInfo();
    public final ShortcutTextInfo shortcutTextInfo = new ShortcutTextInfo();
    public final GlobalOptionInfo globalOptionInfo = new GlobalOptionInfo();
    /** GlobalOptionView's name for globalOptionInfo. */
    public final GlobalOptionInfo globalOptionSpec = globalOptionInfo;
    public final ArrowInfo arrowInfo = new ArrowInfo();

    public static class TitleInfo {
        public int height, paddingTop, paddingBottom, paddingStart, paddingEnd, iconGap, iconWidth, iconHeight;
        public float textSize;
    }

    public static class DeepShortcutInfo {
        public int iconSize, paddingStart, spacing, iconTextGap;
        public float textSize;
    }

    public static class ShortcutTextInfo {
    }

    public static class GlobalOptionInfo {
        public int iconSize, padding, containerHeight;
        public float textSize;
    }

    public static class ArrowInfo {
        public int width, height;
    }

    /** Starts from the resources' sizes as they are, for a screen of the reference width. */
    public QuickOptionLayoutInfo(Context context) {
        Resources res = context.getResources();
        int minWidth = res.getDimensionPixelSize(2131167009);
        narrowWidth = (int) getScaledDimension(res, minWidth, minWidth, 2131167014);
        wideWidth = (int) getScaledDimension(res, minWidth, minWidth, 2131166995);
        iconGap = (int) getScaledDimension(res, minWidth, minWidth, 2131166981);
        widgetGap = (int) getScaledDimension(res, minWidth, minWidth, 2131166982);
        edgeMargin = (int) getScaledDimension(res, minWidth, minWidth, 2131166993);
        topLimit = (int) getScaledDimension(res, minWidth, minWidth, 2131167026);
        bottomLimit = (int) getScaledDimension(res, minWidth, minWidth, 2131166970);
        globalOptionInfo.iconSize = (int) getScaledDimension(res, minWidth, minWidth, 2131166983);
        globalOptionInfo.textSize = getScaledDimension(res, minWidth, minWidth, 2131166990);
        globalOptionInfo.padding = (int) getScaledDimension(res, minWidth, minWidth, 2131166985);
        globalOptionInfo.containerHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        arrowInfo.width = (int) getScaledDimension(res, minWidth, minWidth, 2131166893);
        arrowInfo.height = (int) getScaledDimension(res, minWidth, minWidth, 2131166888);
    }

    /**
     * A size of the menu for a screen widthPx wide. The sizes are made for screens at least
     * minWidthPx wide and shrink in proportion on narrower ones. Example: 40 px on a 540 px screen
     * with a 720 px reference gives 30 px.
     */
    public static float getScaledDimension(Resources res, int widthPx, int minWidthPx, int dimenId) {
        float value = res.getDimension(dimenId);
        if (minWidthPx <= 0 || widthPx >= minWidthPx) return value;
        return value * widthPx / minWidthPx;
    }
}
