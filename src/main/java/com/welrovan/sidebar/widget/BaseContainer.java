package com.welrovan.sidebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One card of the sidebar. The sidebar calls onAttach/onDetach as the card joins or leaves it,
 * onUpdate when it is shown again, refresh/reload when its data changes; each does nothing here.
 */
public class BaseContainer extends LinearLayout {

    /** While set, the cards ignore clicks (the sidebar is being dragged or edited). */
    public static boolean isLocked;

    /** While set, taps on a card's apps start nothing. */
    public static boolean launchDisabled;

    /** Cards drawn as cards (rounded backgrounds) rather than as plain rows. */
    public static boolean cardLayout = true;

    /** Liquid glass behind the cards, where the device supports it. */
    public static boolean glassEnabled;

    /** Per-card copy of {@link #isLocked}, read by the card's own click handlers. */
    protected boolean clicksDisabled;

    public BaseContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static boolean isGlassEnabled() {
        return glassEnabled;
    }

    public static boolean useCardLayout() {
        return cardLayout;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onUpdate() {
    }

    public void refresh() {
        onUpdate();
    }

    public void reload() {
        onUpdate();
    }

    public void showLiquidGlass() {
    }

    public void hideLiquidGlass() {
    }
}
