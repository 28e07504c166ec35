/*
 * Data binding for an icon row with an icon, a text label and a checkbox. It declares no bindable
 * variables, so a rebind only clears its dirty flag and writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.loader.R;

public final class ItemIconBinding extends ItemIconBindingBase {

    /**
     * A non-zero value means a rebind is pending; every read and write synchronizes on this
     * binding.
     */
    public long dirtyFlags;

    /**
     * Static lookup from the icon, text, changeIcon and checkbox view ids to indices 1 through 4,
     * filled once when the class loads.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.icon, 1);
        viewIdsMap.put(R.id.text, 2);
        viewIdsMap.put(R.id.changeIcon, 3);
        viewIdsMap.put(R.id.checkbox, 4);
    }

    public ItemIconBinding(DataBindingComponent component, View root, TextView text, ImageView icon, CheckBox checkbox) {
        super(component, root, text, icon, checkbox);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks everything dirty; requestRebind is called after the lock is released, so
            // the lock is not held while the rebind is scheduled.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so every variable counts as handled.
        return true;
    }

}
