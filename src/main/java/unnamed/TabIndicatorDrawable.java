/*
 * Paints a tab indicator background in one of five shapes with a fill color and alpha, leaving out
 * a strip of offset pixels that starts as the navigation bar height. With isDarkMode set (read
 * from the device profile's isLandscape) and isBottomOverlay false, shapes are laid out vertically
 * and the strip is taken off the width. Otherwise shapes are horizontal and the strip comes off
 * the height. Shape 5 uses the bounds rectangle and shadowRect kept by onBoundsChange, while
 * shapes 1 to 4 use the current size at each draw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class TabIndicatorDrawable extends Drawable 
{
    /**
     * Fill alpha from 0 to 255, applied after the color so it replaces the color's own alpha.
     */
    public int       alpha;
    public int       fillColor;
    public final     Paint fillPaint;
    public final     Paint shadowPaint;
    public final     int maxAlpha   = 80;
    /**
     * Shape code from 1 to 5; any other value draws nothing.
     */
    public int       shape;
    public boolean   isDarkMode     = false;
    public int       offset;
    public boolean   isEnd;
    public boolean   isBottomOverlay = false;
    public final     RectF bounds   = new RectF();
    public final     Path path      = new Path();
    public RectF shadowRect         = new RectF();
    
    public TabIndicatorDrawable(Context context, int shape, int fillColor, int alpha, boolean isEnd) 
    {
        super();
        this.shape = shape;
        this.fillPaint = new Paint();
        this.fillPaint.setStrokeWidth(0.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillColor = fillColor;
        this.alpha = alpha;
        this.isEnd = isEnd;
        this.shadowPaint = new Paint();
        this.shadowPaint.setAntiAlias(true);
        // -16777216 is 0xFF000000, opaque black, drawn at alpha 80 of 255.
        this.shadowPaint.setColor(-16777216);
        this.shadowPaint.setAlpha(80);
        this.offset = IconUtils.getNavigationBarHeight(context.getResources());
        try 
        {
            // If the profile lookup fails, the error is printed and isDarkMode stays false.
            this.isDarkMode = ((DeviceProfile) LauncherAppState.getInstance(context).profile.target).isLandscape;
            return;
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
            return;
        }
    }
    
    public final void setOffset(int offset) 
    {
        this.offset = offset;
        // The cached rectangle is recomputed only once both it and the drawable's bounds have
        // height, that is after a non-empty onBoundsChange; the redraw is requested either way.
        if (this.getBounds().height() > 0 && this.bounds.height() > 0.0f) 
        {
            this.bounds.set(this.getBounds());
            if (!this.isBottomOverlay) 
            {
                this.bounds.bottom -= this.offset;
            }
        }
        this.invalidateSelf();
    }
    
    @Override
    public final void draw(Canvas canvas) 
    {
        // Shapes 1 to 4 are drawn from the canvas origin using only this size, not bounds.left or
        // bounds.top.
        final Rect bounds = this.getBounds();

        int width = bounds.width();
        int height = bounds.height();

        this.fillPaint.setColor(this.fillColor);
        this.fillPaint.setAlpha(this.alpha);

        if (this.isDarkMode && !this.isBottomOverlay) 
        {
            if (this.shape == 1) 
            {
                // Example: width 200, height 600 and offset 48 give width 152 and corners
                // (76,480), (76,120), (137,30) and (137,570), plus a bar from x 137 to 147 between
                // y 30 and 570 that also gets the shadow.
                width -= this.offset;
                final Path path = new Path();
                final float x = (float) (width / 2);
                final float y = (float) (height - 120);
                path.moveTo(x, y);
                path.lineTo(x, 120.0f);
                path.lineTo((float) (width - 15), 30.0f);
                path.lineTo((float) (width - 15), (float) (height - 30));
                path.close();
                canvas.drawPath(path, this.fillPaint);
                canvas.drawRect(new RectF((float) (width - 15), (float) 30, (float) (width - 5), (float) (height - 30)), this.fillPaint);
                final RectF rectF = new RectF((float) (width - 15), (float) 30, (float) (width - 5), (float) (height - 30));
                // Shadow alpha is the fill alpha capped at maxAlpha, so alpha 200 gives 80 and
                // alpha 50 gives 50.
                if (this.alpha < this.maxAlpha) 
                {
                    this.shadowPaint.setAlpha(this.alpha);
                } 
                else 
                {
                    this.shadowPaint.setAlpha(this.maxAlpha);
                }
                canvas.drawRect(rectF, this.shadowPaint);
            } 
            else if (this.shape == 2) 
            {
                // In shapes 2 to 4 the strip is removed only when isEnd is false.
                if (!this.isEnd) 
                {
                    width -= this.offset;
                }
                final RectF rectF2 = new RectF(10.0f, 0.0f, (float) width, (float) height);
                canvas.drawRect(rectF2, this.fillPaint);
            } 
            else if (this.shape == 3) 
            {
                if (!this.isEnd) 
                {
                    width -= this.offset;
                }
                final RectF rectF3 = new RectF(10.0f, 15.0f, (float) (width - 10), (float) (height - 15));
                canvas.drawRoundRect(rectF3, 40.0f, 40.0f, this.fillPaint);
            } 
            else if (this.shape == 4) 
            {
                if (!this.isEnd) 
                {
                    width -= this.offset;
                }
                // The arc starts at -270 degrees, the bottom, and sweeps 180 clockwise through the
                // left side; with integer math, height 600 gives an oval from y -240 to 840.
                final RectF rectF4 = new RectF((float) 10, (float) (-height * 4 / 10), (float) ((width - 5) * 2), (float) (height * 14 / 10));
                canvas.drawArc(rectF4, -270.0f, 180.0f, false, this.fillPaint);
                if (!this.isEnd) 
                {
                    final Rect dstRect = new Rect(0, height, width, height + this.offset);
                    canvas.drawRect(dstRect, this.fillPaint);
                }
            } 
            else if (this.shape == 5) 
            {
                // The radius is 45% of the cached rectangle's height, so 100 gives 45; the path is
                // rebuilt from that rectangle and shadowRect on every draw.
                final float radius = 0.45f * this.bounds.height();
                LauncherAppsCompat.createRoundedPath(this.path, this.bounds, this.shadowRect, radius);
                canvas.save();
                canvas.drawPath(this.path, this.fillPaint);
                canvas.restore();
            }
        } 
        else if (this.shape == 1) 
        {
            final Path path = new Path();
            // Example: width 400, height 200 and offset 48 give height 152, a top edge from
            // (120,76) to (280,76), a bottom edge from (370,137) to (30,137), and a bar from y 137
            // to 147.
            height -= this.offset;
            final float x2 = (float) 120;
            final float y2 = (float) (height / 2);
            path.moveTo(x2, y2);
            path.lineTo((float) (width - 120), y2);
            path.lineTo((float) (width - 30), (float) (height - 15));
            path.lineTo((float) 30, (float) (height - 15));
            path.close();
            canvas.drawPath(path, this.fillPaint);
            canvas.drawRect(new RectF((float) 30, (float) (height - 15), (float) (width - 30), (float) (height - 5)), this.fillPaint);
            final RectF rectF5 = new RectF((float) 30, (float) (height - 15), (float) (width - 30), (float) (height - 5));
            if (this.alpha < this.maxAlpha) 
            {
                this.shadowPaint.setAlpha(this.alpha);
            } 
            else 
            {
                this.shadowPaint.setAlpha(this.maxAlpha);
            }
            canvas.drawRect(rectF5, this.shadowPaint);
        } 
        else if (this.shape == 2) 
        {
            if (!this.isEnd) 
            {
                height -= this.offset;
            }
            final RectF rectF6 = new RectF(0.0f, 0.0f, (float) width, (float) height);
            canvas.drawRect(rectF6, this.fillPaint);
        } 
        else if (this.shape == 3) 
        {
            if (!this.isEnd) 
            {
                height -= this.offset;
            }
            final RectF rectF7 = new RectF(15.0f, 0.0f, (float) (width - 15), (float) height);
            canvas.drawRoundRect(rectF7, 40.0f, 40.0f, this.fillPaint);
        } 
        else if (this.shape == 4) 
        {
            if (!this.isEnd) 
            {
                height -= this.offset;
            }
            // Width 100 and height 50 give an oval from x -40 to 140 and y 0 to 100; the arc from
            // -180 degrees sweeps 180 clockwise over the top half.
            final RectF rectF8 = new RectF((float) (-width * 4 / 10), 0.0f, (float) (width * 14 / 10), (float) (height * 2));
            canvas.drawArc(rectF8, -180.0f, 180.0f, false, this.fillPaint);
            // Here the strip below the height is filled only when isEnd is true, the reverse of
            // the vertical branch.
            if (this.isEnd) 
            {
                final Rect dstRect2 = new Rect(0, height, width, height + this.offset);
                canvas.drawRect(dstRect2, this.fillPaint);
            }
        } 
        else if (this.shape == 5) 
        {
            final float radius2 = 0.45f * this.bounds.height();
            LauncherAppsCompat.createRoundedPath(this.path, this.bounds, this.shadowRect, radius2);
            canvas.save();
            canvas.drawPath(this.path, this.fillPaint);
            canvas.restore();
        }
    }
    
    @Override
    public final int getOpacity() 
    {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
    
    @Override
    public final void onBoundsChange(Rect rect) 
    {
        super.onBoundsChange(rect);
        // Bounds of 0,0,400,200 with offset 48 give a cached rectangle ending at y 152, unless
        // isBottomOverlay is set.
        this.bounds.set(rect);
        if (!this.isBottomOverlay) 
        {
            this.bounds.bottom -= this.offset;
        }
        // Insets are 7dp converted to pixels and truncated, so density 2.75 gives 19; isDarkMode
        // puts them at top and bottom, otherwise at left and right.
        if (this.isDarkMode) 
        {
            this.shadowRect = new RectF(0
                    , (int) (Resources.getSystem().getDisplayMetrics().density * 7.0f), 0
                    , (int) (7.0f * Resources.getSystem().getDisplayMetrics().density));
        } 
        else 
        {
            this.shadowRect = new RectF((int) (Resources.getSystem().getDisplayMetrics().density * 7.0f)
                    , 0, (int) (7.0f * Resources.getSystem().getDisplayMetrics().density)
                    , 0);
        }
    }
    
    @Override
    public final void setAlpha(int alpha) 
    {
        this.alpha = alpha;
        // The new alpha takes effect at the next draw, which invalidation requests.
        this.invalidateSelf();
    }
    
    @Override
    public final void setColorFilter(ColorFilter cf) 
    {
        // Only the fill paint gets the filter; the shadow paint is left unchanged.
        this.fillPaint.setColorFilter(cf);
    }
}
