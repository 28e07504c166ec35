package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A page of the dock: one row (or one column) of cells. Its screen id encodes the dock page as
 * 1000 + page * 100.
 */
public class HotseatCellLayout extends CellLayout {

    public HotseatCellLayout(Context context) {
        this(context, null);
    }

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotseatCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIsHotseat(true);
    }

    /** The dock page this layout is, from its screen id. */
    public int getHotseatPage() {
        return mHotseatScreenId >= 1000L ? (int) ((mHotseatScreenId - 1000L) / 100L) : 0;
    }
}
