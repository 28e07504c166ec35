/*
 * Extends ListView so that a caller can set scrollToPosition and have the next layout pass bring
 * that row into view about a third of the way down the list.
 */
package com.sp.launcher.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView extends ListView {

    public int scrollToPosition = -1;

    public AutoScrollListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public AutoScrollListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    public final void layoutChildren() {
        super.layoutChildren();
        if (scrollToPosition != -1) {
            int first = scrollToPosition;
            scrollToPosition = -1;
            // The +1 treats the first visible row, which may be partly scrolled off, as out of
            // view. For example, with a height of 900 a hidden target is placed 297 px from the
            // top, and layout runs again so the new position takes effect.
            int firstVisiblePosition = getFirstVisiblePosition() + 1;
            int lastVisiblePosition = getLastVisiblePosition();
            if (first < firstVisiblePosition || first > lastVisiblePosition) {
                setSelectionFromTop(first, (int) (getHeight() * 0.33F));
                super.layoutChildren();
            }
        }
    }
}
