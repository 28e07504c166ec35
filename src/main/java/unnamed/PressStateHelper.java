/*
 * Serves two separate roles chosen by the constructor. Built from a Context, buffer holds a
 * Canvas, and the two color fields hold the pressed and focused tints that applyStateList uses to
 * give an ImageView a state-list image. Built with a capacity, buffer holds a long array:
 * pressedColor counts stored values, focusedColor is the read cursor, and sorted records strictly
 * ascending input. Each method casts buffer to its own type, so calling a method of the other role
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.sp.launcher.R;

public final class PressStateHelper
{
    public Object  buffer;
    public int     pressedColor;
    public int     focusedColor;
    public boolean sorted;

    public PressStateHelper(Context context) 
    {
        this.buffer         = new Canvas();
        final Resources res = context.getResources();
        this.pressedColor   = res.getColor(android.R.color.holo_blue_light);
        this.focusedColor   = res.getColor(android.R.color.holo_green_light);
    }

    public void reset()
    {
        // Empties the list and rewinds the cursor while keeping the array's capacity.
        pressedColor         = focusedColor = 0;
        this.sorted          = true;
    }

    public void add(long nextIndex) 
    {
        long[] buffer2 = (long[]) buffer;
        final int length = buffer2.length;
        
        if (pressedColor == length) 
        {
            // Grows by half when full, and by at least one: 48 becomes 72, 1 becomes 2, and 0
            // becomes 1.
            final int min    = Math.max(length + (length >> 1), length + 1);
            final long[] buffer3 = new long[min];
            System.arraycopy(buffer2, 0, buffer3, 0, Math.min(buffer2.length, min));
            buffer = buffer3;
            buffer2 = buffer3;
        }

        // sorted stays true only while each value exceeds the previous one; a repeat such as 5
        // then 5 clears it until reset.
        sorted &= (pressedColor == 0 || nextIndex > buffer2[pressedColor - 1]);
        buffer2[pressedColor] = nextIndex;
        pressedColor += 1;
    }

    public void applyStateList(ImageView imageView)
    {
        final Canvas canvas = (Canvas) buffer;

        // In the Context role sorted starts false, so the first call with a view builds the images
        // and later calls do nothing.
        if (!sorted && imageView != null)
        {
            sorted = true;

            Bitmap normBmp, pressBmp, focusBmp;
            normBmp = pressBmp = focusBmp = null;

            final Drawable drawable = imageView.getDrawable();
            if (drawable != null)
            {
                normBmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(normBmp);
                canvas.save();
                drawable.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
            
            pressBmp = createTintedBitmap(imageView, canvas, pressedColor);
            focusBmp = createTintedBitmap(imageView, canvas, focusedColor);

            BitmapIconDrawable bid         = new BitmapIconDrawable(normBmp, 0, false);
            BitmapIconDrawable bidPressed  = new BitmapIconDrawable(pressBmp, 0, false);
            BitmapIconDrawable bidFocused  = new BitmapIconDrawable(focusBmp, 0, false);
            final StateListDrawable stateListDrawable = new StateListDrawable();

            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, bidPressed);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, bidPressed); 
            stateListDrawable.addState(new int[]{R.attr.stateHotwordOn}, bidFocused);
            // The empty state set matches every state, so it is added last, because a
            // StateListDrawable uses the first entry that matches.
            stateListDrawable.addState(new int[]{}, bid);
            
            imageView.setImageDrawable(stateListDrawable);
        }
    }
    
    public static Bitmap createTintedBitmap(ImageView v, Canvas c, int color)
    {
        final Drawable drawable = v.getDrawable();
        if (drawable == null) 
        {
            return null;
        }
        Bitmap normBmp = Bitmap.createBitmap (drawable.getIntrinsicWidth(), 
                drawable.getIntrinsicHeight(), 
                Bitmap.Config.ARGB_8888);
        c.setBitmap(normBmp);
        c.save();
        drawable.draw(c);
        c.restore();
        // SRC_IN paints the color only where the drawn image has pixels, keeping its shape and
        // alpha; the canvas is then detached so it keeps no bitmap.
        c.drawColor(color, PorterDuff.Mode.SRC_IN); 
        c.setBitmap(null);
        
        return normBmp;
    }

    public boolean hasNext() 
    {
        return focusedColor < pressedColor;
    }

    public long next() 
    {
        if (focusedColor >= pressedColor) { throw new ArrayIndexOutOfBoundsException("no more elements"); }
        return ((long[]) buffer)[focusedColor++];
    }

    public PressStateHelper(int nnInitialCapacity) 
    {
        pressedColor = 0;
        focusedColor = 0;
        sorted = true;
        buffer = new long[nnInitialCapacity];
    }

    public PressStateHelper() 
    {
        this(48);
    }
}
