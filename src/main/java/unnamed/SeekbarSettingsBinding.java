/*
 * Data binding for an icon-effect settings panel made of seekbar containers and a blur switch. It
 * declares no bindable variables, so executeBindings only clears the dirty flag and writes no
 * values into the views. setVariable accepts any id without storing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

public final class SeekbarSettingsBinding extends SeekbarSettingsBindingBase {

    /**
     * Zero means no rebind is pending; every access synchronizes on this binding, so calls from
     * different threads see a consistent value.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIdsMap;

    static {
        // Filled once when the class loads, mapping seven view ids to indices 1 through 7.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.accent, 1);
        viewIdsMap.put(R.id.icon_padding, 2);
        viewIdsMap.put(R.id.radius, 3);
        viewIdsMap.put(R.id.scale, 4);
        viewIdsMap.put(R.id.blur, 5);
        viewIdsMap.put(R.id.shadow_opacity, 6);
        viewIdsMap.put(R.id.shadow_offset, 7);
    }

    public SeekbarSettingsBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView accentContainer, SwitchMaterial blurSwitch, SeekbarContainerView blurContainer, SeekbarContainerView iconPaddingContainer, SeekbarContainerView radiusContainer) {
        super(bindingComponent, root, accentContainer, blurSwitch, blurContainer, iconPaddingContainer, radiusContainer);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings true until the next executeBindings;
            // requestRebind runs after the lock is released.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change because no observable fields are bound.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
