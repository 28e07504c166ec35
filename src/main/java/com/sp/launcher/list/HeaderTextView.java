/*
 * Draws list headers as a TextView whose text is painted in bold, centred horizontally with its
 * baseline at mid-height; the background is then painted a second time over the whole view.
 * onFinishInflate creates the paint that onDraw uses, so the view relies on being inflated.
 */
package com.sp.launcher.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeaderTextView extends TextView {

    public Paint textPaint;

    public HeaderTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public HeaderTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public final void draw(Canvas paramCanvas) {
        super.draw(paramCanvas);
        Drawable localDrawable = getBackground();
        // Runs after super.draw, so the background is stretched to the full view and drawn over
        // the view's content.
        localDrawable.setBounds(new Rect(0, 0, getWidth(), getHeight()));
        localDrawable.draw(paramCanvas);
    }

    public final void onDraw(Canvas paramCanvas) {
        String text = getText().toString();
        textPaint.setColor(getTextColors().getDefaultColor());
        textPaint.setTextSize(getTextSize());
        int textWidth = (int) textPaint.measureText(text);
        int width = getWidth();
        int height = getHeight();
        super.onDraw(paramCanvas);
        // The x position is centred from the measured width, so a width of 200 and text 60 wide
        // give 70; y is the text baseline, not the text's middle.
        paramCanvas.drawText(text, (width - textWidth) / 2, height / 2, textPaint);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        textPaint = new Paint();
        textPaint.setFakeBoldText(true);
    }
}
