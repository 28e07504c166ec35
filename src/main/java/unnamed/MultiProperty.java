/*
 * Animatable property whose kind selects the field it reads and writes. Kind 0 is a bitmap icon
 * drawable's progress; kinds 1 to 3 are a page indicator's dot alpha, dot offset and dot color;
 * kind 4 is a view's Y translation; and any other kind is its X translation. Kinds 0 to 3 redraw
 * their target after storing the value.
 */
package unnamed;

import android.util.Property;
import android.view.View;

import com.sp.launcher.PageIndicator;

public final class MultiProperty extends Property {
    public final int kind;

    /**
     * name is the property's name and valueType the type of its value.
     */
    public MultiProperty(String name, int kind, Class valueType) {
        super(valueType, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((BitmapIconDrawable) obj).progress);
            case 1:
                // Alpha comes from the dot paint rather than a stored field, so it is an Integer
                // from 0 to 255.
                return Integer.valueOf(((PageIndicator) obj).dotPaint.getAlpha());
            case 2:
                PageIndicator pageIndicator = (PageIndicator) obj;
                return Float.valueOf(pageIndicator.dotOffset);
            case 3:
                PageIndicator colorIndicator = (PageIndicator) obj;
                return Integer.valueOf(colorIndicator.dotColor);
            default:
                return null;
        }
    }

    @Override
    public final void set(Object obj, Object value) {
        // The value's boxed type must match the kind: Float for kinds 0, 2, 4 and the default,
        // Integer for kinds 1 and 3. Any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                BitmapIconDrawable bitmapIconDrawable = (BitmapIconDrawable) obj;
                bitmapIconDrawable.progress = ((Float) value).floatValue();
                bitmapIconDrawable.invalidateSelf();
                return;
            case 1:
                PageIndicator pageIndicator = (PageIndicator) obj;
                int intValue = ((Integer) value).intValue();
                pageIndicator.dotPaint.setAlpha(intValue);
                pageIndicator.invalidate();
                return;
            case 2:
                PageIndicator offsetIndicator = (PageIndicator) obj;
                offsetIndicator.dotOffset = ((Float) value).floatValue();
                offsetIndicator.invalidate();
                return;
            case 3:
                PageIndicator colorIndicator = (PageIndicator) obj;
                colorIndicator.dotColor = ((Integer) value).intValue();
                colorIndicator.invalidate();
                return;
            case 4:
                ((View) obj).setTranslationY(((Float) value).floatValue());
                return;
            default:
                ((View) obj).setTranslationX(((Float) value).floatValue());
                return;
        }
    }
}
