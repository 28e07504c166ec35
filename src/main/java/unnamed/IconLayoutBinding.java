/*
 * Data-binding class with no bound variables and no observed fields; binding only clears a dirty
 * flag, and the views come in through the constructors.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.loader.R;

public final class IconLayoutBinding extends ViewDataBindingBase {
    /**
     * Maps two view ids to the indices 1 and 2, filled once when the class loads.
     */
    public static final SparseIntArray sparseIds;
    /**
     * Zero means nothing is pending; invalidateAll sets it to 1 and executeBindings resets it,
     * both under this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(2131362782, 2);
    }

    /** IconLayoutActivity's views: its previews and settings, and the bar at the bottom. */
    public final IconLayoutContent content;
    public final LinearLayout bottomBar;

    /**
     * content and bottomBar stay null with this constructor.
     */
    public IconLayoutBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, imageView);
        this.content = null;
        this.bottomBar = null;
    }

    /** The binding of icon_layout_activity (IconLayoutActivity). */
    public IconLayoutBinding(DataBindingComponent dataBindingComponent, View view, IconLayoutContent content, LinearLayout bottomBar) {
        super(dataBindingComponent, view, null);
        this.content = content;
        this.bottomBar = bottomBar;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0)
                return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is reported as unhandled.
        return false;
    }

    /**
     * Accepts any variable id and value without storing them.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
