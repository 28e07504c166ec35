/*
 * Shows an analog clock layout with four labels giving hour differences, which are filled once at
 * construction from the device's default time zone. onMeasure keeps the width the superclass
 * measured for the content view. It can cap the height using the span count, the cell sizes and
 * the shortcut view inherited from the base widget view. onLayout centres the content in the space
 * left after the insets, and the background gets the same start and end colour before
 * updateBackground runs.
 */
package com.dalnorio.lib.analogclock;

import com.sp.launcher.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnorio.lib.base.ShortcutStyleWidgetView;

import java.util.TimeZone;

import unnamed.BaseWidgetView;

public class AnalogClock4x2View extends BaseWidgetView {

    /**
     * Public final views, assigned once in the constructor from the inflated layout.
     */
    public final TextView offsetLabel1;
    public final TextView offsetLabel2;
    public final TextView offsetLabel3;
    public final TextView offsetLabel4;

    public AnalogClock4x2View(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.analog_clock_4x2_view, getContentView(), true);

        this.offsetLabel1 = this.findViewById(R.id.offsetLabel1);
        this.offsetLabel2 = this.findViewById(R.id.offsetLabel2);
        this.offsetLabel3 = this.findViewById(R.id.offsetLabel3);
        this.offsetLabel4 = this.findViewById(R.id.offsetLabel4);

        // Whole hours of the raw UTC offset, without daylight saving; integer division truncates
        // toward zero, so +5:30 (19,800,000 ms) gives 5.
        int currentOffset = TimeZone.getDefault().getRawOffset() / 3_600_000;

        // Each label is a fixed constant minus the local offset; with an offset of 1 the four
        // labels read -8H, 8H, 9H and -3H. Positive results get no plus sign.
        this.offsetLabel1.setText((-7 - currentOffset) + "H");
        this.offsetLabel2.setText((9 - currentOffset) + "H");
        this.offsetLabel3.setText((10 - currentOffset) + "H");
        this.offsetLabel4.setText((-2 - currentOffset) + "H");

        this.backgroundStartColor = this.backgroundEndColor = - 0xE3E3E3;
        updateBackground();
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.widget_analog_clock_4x2_title);
    }

	@Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        View child = getContentView();

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // Same centring as the square clock view: half the leftover space after the insets, with
        // no clamping.
        int childLeft = (getMeasuredWidth() -getHorizontalInset() -childWidth) / 2;
        int childTop = (getMeasuredHeight() -getVerticalInset() -childHeight) / 2;

        child.layout(
                getPaddingLeft() + childLeft,
                getPaddingTop() + childTop,
                getPaddingLeft() + childLeft + childWidth,
                getPaddingTop() + childTop + childHeight);
    }

	@Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Height of the shortcut view left after its top padding and the shared icon size; e.g.
		// 150 measured, 10 padding and icon 100 give 40.
		int availableHeight = this.shortcutView.getMeasuredHeight()
                - this.shortcutView.getPaddingTop() //padding included in measured height
                - ShortcutStyleWidgetView.iconSize;

        View child = getContentView();

        int childMeasuredWidth = child.getMeasuredWidth();
        int childMeasuredHeight = child.getMeasuredHeight();

        // The height is capped only when the widget spans at least two cells and both cell sizes
        // are positive; otherwise the superclass's measurement stands.
        if (spans >= 2) {
            if (cellHeight > 0 && cellWidth > 0) {
                // The cap is twice the smaller cell side minus availableHeight: cells of 200x180
                // with availableHeight 40 give 360 - 40 = 320, so a 350 px child shrinks to 320
                // and a 300 px child stays as it is.
                childMeasuredHeight = Math.min(childMeasuredHeight, Math.min(cellWidth, cellHeight) * 2 - availableHeight);
            }
        }

        // The width is applied again unchanged; only the height can differ from the superclass's
        // pass.
        child.measure(
                MeasureSpec.makeMeasureSpec(childMeasuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childMeasuredHeight, MeasureSpec.EXACTLY));
    }
}
