/*
 * Hosts an analog clock layout inside the base widget's content view and keeps it square and
 * centred. onMeasure lets the superclass measure first, then measures the content view again as an
 * exact square and clears this view's top and bottom padding. onLayout then places that square in
 * the middle of the space left after the insets. The constructor gives the background the same
 * start and end colour before updateBackground applies them.
 */
package com.dalnorio.lib.analogclock;

import com.sp.launcher.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AnalogClock;

import unnamed.BaseWidgetView;

public class AnalogClock2x2View extends BaseWidgetView {

    public AnalogClock2x2View(Context context, AttributeSet attrs) {
        super(context);

        // Inflates with attachToRoot true, so the layout becomes a child of getContentView(),
        // which is the view that onMeasure and onLayout size and place.
        LayoutInflater.from(getContext()).inflate(R.layout.analog_clock_2x2_view, getContentView(), true);

        AnalogClock analogClock = findViewById(R.id.widgetAnalogClock);

        backgroundStartColor = this.backgroundEndColor = - 0xE3E3E3;
        updateBackground();
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.widget_analog_clock_2x2_title);
    }

	@Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        View child = getContentView();

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // Half of the leftover space on each axis; e.g. width 400, horizontal inset 40 and child
        // 180 give childLeft 90. The value is not clamped, so a child wider than the space gets a
        // negative offset.
        int childLeft = (getMeasuredWidth() -getHorizontalInset() -childWidth) / 2;
        int childTop = (getMeasuredHeight() -getVerticalInset() -childHeight) / 2;

        child.layout(
                getPaddingLeft() + childLeft,
                getPaddingTop() + childTop,
                getPaddingLeft() + childLeft + childWidth,
                getPaddingTop() + childTop + childHeight
        );
    }
    
	@Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View child = getContentView();

        // Side of the square: the smaller of the child's height and width after removing its own
        // padding; e.g. a 300x200 child with 10 px padding on every side gives min(180, 280) =
        // 180.
        int childMeasuredSize = Math.min(
                child.getMeasuredHeight()-child.getPaddingTop()-child.getPaddingBottom(),
                child.getMeasuredWidth()-child.getPaddingLeft()-child.getPaddingRight());

        child.measure(
                MeasureSpec.makeMeasureSpec(childMeasuredSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childMeasuredSize, MeasureSpec.EXACTLY));

        // Keeps the horizontal padding but zeroes top and bottom, so getPaddingTop() adds nothing
        // to onLayout's vertical placement.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
    }
}
