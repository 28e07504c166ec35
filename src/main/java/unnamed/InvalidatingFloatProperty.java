/*
 * Lets a dynamic animation drive the value field of an AnimatedValueHolder.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class InvalidatingFloatProperty extends FloatPropertyCompat {
    public InvalidatingFloatProperty(String str) {
        super(str);
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object obj) {
        return ((AnimatedValueHolder) obj).value;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object obj, float f) {
        AnimatedValueHolder holder = (AnimatedValueHolder) obj;
        holder.value = f;
        // Each animation frame makes the host redraw with the new value.
        holder.host.invalidate();
    }
}
