/*
 * Adapts Resources.getDrawableForDensity to an IntFunction, so each drawable id maps to its
 * drawable at the density fixed in the constructor.
 */
package unnamed;

import android.content.res.Resources;

import java.util.function.IntFunction;

public final class DensityDrawableFunction implements IntFunction {
    public final Resources resources;
    public final int density;

    public DensityDrawableFunction(Resources resources, int density) {
        this.resources = resources;
        this.density = density;
    }

    @Override
    public final Object apply(int id) {
        return this.resources.getDrawableForDensity(id, this.density);
    }
}
