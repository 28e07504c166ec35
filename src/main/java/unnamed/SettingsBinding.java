/*
 * Data binding for a texture-edit settings layout. Its views are passed to EditTextureBinding.
 * This class only keeps a pending-rebind flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No variables or observable fields
 * are bound, so executeBindings changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

public final class SettingsBinding extends EditTextureBinding {
    /**
     * Maps fifteen layout ids to binding slots 1 to 15, in the order they are put. Each id gets
     * its own slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * 1 after invalidateAll and 0 after executeBindings. It is guarded by the instance lock in
     * every method that touches it.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.title_effect, 1);
        VIEW_IDS.put(R.id.randomPosition, 2);
        VIEW_IDS.put(R.id.order, 3);
        VIEW_IDS.put(R.id.intensity, 4);
        VIEW_IDS.put(R.id.save_enable, 5);
        VIEW_IDS.put(R.id.title_brightness, 6);
        VIEW_IDS.put(R.id.solarize_param, 7);
        VIEW_IDS.put(R.id.flip_effect, 8);
        VIEW_IDS.put(R.id.addNoise, 9);
        VIEW_IDS.put(R.id.title_saturation, 10);
        VIEW_IDS.put(R.id.saturation, 11);
        VIEW_IDS.put(R.id.randomSize, 12);
        VIEW_IDS.put(R.id.title_blur, 13);
        VIEW_IDS.put(R.id.scale, 14);
        VIEW_IDS.put(R.id.desc, 15);
    }

    public SettingsBinding(
            DataBindingComponent component, View view,
            SeekbarContainerView edt,
            TextView name,
            CheckBox editName,
            SwitchMaterial firstSwitch, SeekbarContainerView secondSeekbar, SwitchMaterial secondSwitch,
            SwitchMaterial thirdSwitch, SeekbarContainerView thirdSeekbar, AppCompatButton button, RecyclerView contactsRv) {
        // Each view is handed on in the same order the constructor receives it.
        super(component, view, edt, name, editName, firstSwitch, secondSeekbar, secondSwitch, thirdSwitch, thirdSeekbar, button, contactsRv);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested outside the lock, after the flag is already set, so a check that
        // then runs sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int id, Object data, int variableId) {
        return false;
    }
}
