/*
 * A RelativeLayout that paints a frame in the colour held in colorHex behind its children. Each
 * onDraw recomputes every measurement from the current width and height. Horizontal offsets and
 * stroke widths are in units of width/80, and vertical positions are fractions of the height. It
 * draws corner brackets, short side rails, two side panels outlined and then filled translucent, a
 * thin zigzag through the centre with arrow tips, and filled dots at the bracket ends. One Paint
 * and one Path are reused throughout, and the path is reset after each group is drawn.
 */
package com.sp.switchwidget.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.CollectionUtil;

public final class TestView extends RelativeLayout {

    /**
     * The string holds six hex digits with no alpha; each use prefixes "#" for an opaque colour or
     * "#26" to add an alpha byte.
     */
    public final String colorHex = "FF8800";
    public final Paint paint;
    public final Path path;
    /**
     * All of these are overwritten at the start of each onDraw, so they hold the values from the
     * last frame.
     */
    public float viewWidth, viewHeight, heightUnit, centerX, centerY, arrowSpacing, arrowGap, upperBound, quarterBound, arrowHeight, unitFraction, marginUnit, doubleMarginUnit, tripleMarginUnit, edgeMargin, strokeWidth, thinStrokeWidth;

    public TestView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setColor(Color.GREEN);
        path = new Path();
        // A ViewGroup skips onDraw by default; this call makes the frame get painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canv) {
        super.onDraw(canv);

        viewWidth = (float) getWidth();
        viewHeight = (float) getHeight();
        // For an 800x1000 view: heightUnit 10, widthUnit 10, upperBound 333.3, quarterBound 250,
        // unitFraction 50, tripleMarginUnit 30, edgeMargin 50, strokeWidth 5.
        heightUnit = viewHeight / 100;
        float widthUnit = viewWidth / 80;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        arrowSpacing = viewWidth / 3;
        arrowGap = viewWidth / 35;
        upperBound = viewHeight / 3;
        quarterBound = viewHeight / 4;
        arrowHeight = viewHeight / 15;
        unitFraction = viewHeight / 20;
        marginUnit = widthUnit;
        doubleMarginUnit = widthUnit * 2;
        tripleMarginUnit = widthUnit * 3;
        edgeMargin = widthUnit * 5;
        strokeWidth = marginUnit / 2;
        thinStrokeWidth = marginUnit / 3;

        // sets the paint color from the prefix plus the hex color
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);

        // The four corner brackets are mirrored across both axes; in the example the top-left one
        // runs (50,10) to (30,30) to (30,333.3).
        path.moveTo(edgeMargin, marginUnit);
        path.lineTo(tripleMarginUnit, tripleMarginUnit);
        path.lineTo(tripleMarginUnit, upperBound);
        path.moveTo(edgeMargin, viewHeight - marginUnit);
        path.lineTo(tripleMarginUnit, viewHeight - tripleMarginUnit);
        path.lineTo(tripleMarginUnit, viewHeight - upperBound);
        path.moveTo(viewWidth - edgeMargin, marginUnit);
        path.lineTo(viewWidth - tripleMarginUnit, tripleMarginUnit);
        path.lineTo(viewWidth - tripleMarginUnit, upperBound);
        path.moveTo(viewWidth - edgeMargin, viewHeight - marginUnit);
        path.lineTo(viewWidth - tripleMarginUnit, viewHeight - tripleMarginUnit);
        path.lineTo(viewWidth - tripleMarginUnit, viewHeight - upperBound);
        canv.drawPath(path, paint);

        // reset clears the colour, width and style as well, so they are set again here;
        // anti-aliasing is on from this point.
        path.reset();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The short rails run from a quarter to a third of the height, then kink one margin toward
        // the edge, again mirrored in all four corners.
        path.moveTo(tripleMarginUnit, quarterBound);
        path.lineTo(tripleMarginUnit, upperBound);
        path.lineTo(doubleMarginUnit, upperBound + marginUnit);
        path.moveTo(tripleMarginUnit, viewHeight - quarterBound);
        path.lineTo(tripleMarginUnit, viewHeight - upperBound);
        path.lineTo(doubleMarginUnit, viewHeight - (upperBound + marginUnit));
        path.moveTo(viewWidth - tripleMarginUnit, quarterBound);
        path.lineTo(viewWidth - tripleMarginUnit, upperBound);
        path.lineTo(viewWidth - doubleMarginUnit, upperBound + marginUnit);
        path.moveTo(viewWidth - tripleMarginUnit, viewHeight - quarterBound);
        path.lineTo(viewWidth - tripleMarginUnit, viewHeight - upperBound);
        path.lineTo(viewWidth - doubleMarginUnit, viewHeight - (upperBound + marginUnit));
        canv.drawPath(path, paint);
        path.reset();

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The left panel outline spans from upperBound minus unitFraction (283.3 in the example)
        // down to its vertical mirror, with notches at both ends.
        path.moveTo(tripleMarginUnit, upperBound - unitFraction);
        path.lineTo(doubleMarginUnit, upperBound - unitFraction + marginUnit);
        path.lineTo(doubleMarginUnit, viewHeight - (upperBound - unitFraction + marginUnit));
        path.lineTo(tripleMarginUnit, viewHeight - (upperBound - unitFraction));
        path.lineTo(tripleMarginUnit, viewHeight - (upperBound - unitFraction) + doubleMarginUnit);
        path.lineTo(marginUnit, viewHeight - (upperBound - unitFraction));
        path.lineTo(marginUnit, upperBound - unitFraction);
        path.lineTo(tripleMarginUnit, upperBound - unitFraction - doubleMarginUnit);
        canv.drawPath(path, paint);
        // The same path is drawn again with the alpha-prefixed colour and FILL_AND_STROKE, which
        // closes the contour implicitly and gives the panel a translucent fill over its outline.
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canv.drawPath(path, paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // This reset keeps the left panel out of the right panel's draws.
        path.reset();
        path.moveTo(viewWidth - tripleMarginUnit, upperBound - unitFraction);
        path.lineTo(viewWidth - doubleMarginUnit, upperBound - unitFraction + marginUnit);
        path.lineTo(viewWidth - doubleMarginUnit, viewHeight - (upperBound - unitFraction + marginUnit));
        path.lineTo(viewWidth - tripleMarginUnit, viewHeight - (upperBound - unitFraction));
        path.lineTo(viewWidth - tripleMarginUnit, viewHeight - (upperBound - unitFraction) + doubleMarginUnit);
        path.lineTo(viewWidth - marginUnit, viewHeight - (upperBound - unitFraction));
        path.lineTo(viewWidth - marginUnit, upperBound - unitFraction);
        path.lineTo(viewWidth - tripleMarginUnit, upperBound - unitFraction - doubleMarginUnit);
        canv.drawPath(path, paint);
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canv.drawPath(path, paint);
        path.reset();

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + arrowSpacing + arrowGap, centerY + arrowHeight);
        path.lineTo(centerX + arrowSpacing + arrowGap, centerY + viewHeight * 46 / 100);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinStrokeWidth);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - arrowSpacing - arrowGap, centerY - arrowHeight);
        // This y coordinate comes from the width (64 for width 800), so the end of the left leg
        // moves with the view's width rather than its height.
        path.lineTo(centerX - arrowSpacing - arrowGap, viewWidth * 8 / 100);
        path.lineTo(centerX - viewWidth / 15, viewWidth * 8 / 100);
        canv.drawPath(path, paint);
        path.reset();

        // The arrow tips use the remaining width: 10 - 3.33 = 6.67 in the example.
        paint.setStrokeWidth(marginUnit - thinStrokeWidth);
        path.moveTo(centerX + arrowSpacing + arrowGap, centerY + arrowHeight + tripleMarginUnit);
        path.lineTo(centerX + arrowSpacing + arrowGap, centerY + arrowHeight);
        // The tip's barb ends at viewHeight/16 - heightUnit/3 = 59.2 below centre, just above the
        // arrow point at 66.7, so it angles back up.
        path.lineTo(centerX + arrowSpacing + arrowGap - tripleMarginUnit, centerY + viewHeight / 16 - heightUnit / 3);
        path.moveTo(centerX - arrowSpacing - arrowGap, centerY - arrowHeight - tripleMarginUnit);
        path.lineTo(centerX - arrowSpacing - arrowGap, centerY - arrowHeight);
        path.lineTo(centerX - arrowSpacing - arrowGap + tripleMarginUnit, centerY - viewHeight / 16 + heightUnit / 3);
        paint.setStrokeWidth(marginUnit - thinStrokeWidth);
        canv.drawPath(path, paint);
        path.reset();

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // Each dot has radius strokeWidth and sits on a bracket's starting point, rounding off
        // that end.
        canv.drawCircle(edgeMargin, marginUnit, strokeWidth, paint);
        canv.drawCircle(edgeMargin, viewHeight - marginUnit, strokeWidth, paint);
        canv.drawCircle(viewWidth - edgeMargin, marginUnit, strokeWidth, paint);
        canv.drawCircle(viewWidth - edgeMargin, viewHeight - marginUnit, strokeWidth, paint);
    }
}
