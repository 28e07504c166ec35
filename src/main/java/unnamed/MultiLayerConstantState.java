/*
 * Shared constant state for a layered drawable, where kind picks the concrete drawable class that
 * newDrawable builds. Kind 0 builds a ShapeLayerDrawable and any other value builds an
 * AltLayerDrawable. The two kind branches of canApplyTheme, getChangingConfigurations and
 * hasDrawable run identical logic. layers must be a DrawableHolder[] with at least three non-null
 * entries, and only the first three are inspected.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class MultiLayerConstantState
        extends Drawable.ConstantState {
    /**
     * configA and configB are reported together as their bitwise OR by getChangingConfigurations.
     */
    public int configA;
    public int configB;
    public final int kind;
    /**
     * Declared as Object[] but cast to DrawableHolder[] wherever it is read, so storing any other
     * array type fails with ClassCastException.
     */
    public Object[] layers;
    public int layerCount;
    public boolean isMutable;
    public boolean autoMirrored;
    public boolean hasTint;
    public int stateFlags;
    public boolean mutated;

    public MultiLayerConstantState(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean canApplyTheme() {
        // Themeable when the base state says so, or when any of the first three holders has
        // non-null colors or an icon that can itself apply a theme.
        switch (kind) {
            default:
                if (super.canApplyTheme()) {
                    return true;
                } else {
                    DrawableHolder[] holders = (DrawableHolder[]) this.layers;
                    // Indexes 0 to 2 without a length or null check, so fewer than three holders
                    // or a null holder throws.
                    for (int i = 0; i < 3; i++) {
                        DrawableHolder drawableHolder = holders[i];
                        if (drawableHolder.colors != null) {
                            return true;
                        }

                        Drawable icon = drawableHolder.icon;
                        if (icon != null && icon.canApplyTheme()) {
                            return true;
                        }
                    }

                    return false;
                }
            case 0:
                if (super.canApplyTheme()) {
                    return true;
                } else {
                    DrawableHolder[] holders = (DrawableHolder[]) this.layers;
                    for (int i = 0; i < 3; i++) {
                        DrawableHolder drawableHolder = holders[i];
                        if (drawableHolder.colors != null) {
                            return true;
                        }

                        Drawable icon = drawableHolder.icon;
                        if (icon != null && icon.canApplyTheme()) {
                            return true;
                        }
                    }

                    return false;
                }
        }
    }

    @Override
    public final int getChangingConfigurations() {

        switch (kind) {
            default:
                return this.configA | this.configB;
            case 0:
                return this.configA | this.configB;
        }
    }

    /**
     * Before Oreo any non-null icon among the first three counts; on Oreo and later only an icon
     * that specifies a focus state does. For example, icons [null, X, null] where X has no focus
     * state give false on Oreo and true earlier.
     */
    public final boolean hasDrawable() {
        switch (kind) {
            default: {
                DrawableHolder[] holders = (DrawableHolder[]) this.layers;
                for (int i = 0; i < 3; i++) {
                    Drawable icon = holders[i].icon;
                    if (icon != null) {
                        if (FeatureFlags2.ATLEAST_OREO) {
                            if (icon.hasFocusStateSpecified()) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                }

                return false;
            }
            case 0: {
                DrawableHolder[] holders = (DrawableHolder[]) this.layers;
                for (int i = 0; i < 3; i++) {
                    Drawable icon = holders[i].icon;
                    if (icon != null) {
                        if (FeatureFlags2.ATLEAST_OREO) {
                            if (icon.hasFocusStateSpecified()) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                }

                return false;
            }
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (kind) {
            default:
                // Passing null Resources leaves the new drawable without a Resources object; the
                // overload below supplies one.
                return new AltLayerDrawable(this, null);
            case 0:
                return new ShapeLayerDrawable(this, null);
        }
    }

    @Override
    public final Drawable newDrawable(final Resources topLeft) {
        switch (kind) {
            default:
                return new AltLayerDrawable(this, topLeft);
            case 0:
                return new ShapeLayerDrawable(this, topLeft);
        }
    }
}
