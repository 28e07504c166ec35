package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * lib_color_select_fragment_layout's binding, with no variables: where the colour comes from
 * (sourceGroup, 1), the picker with its panels and hex field (pickerContainer, 2) and the confirm
 * button (3).
 */
public final class ColorPickerDialogBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.color_source_group, 1);
        viewIdsMap.put(R.id.color_picker_container, 2);
        viewIdsMap.put(R.id.color_confirm_button, 3);
    }

    public final RadioGroup sourceGroup;
    public final View pickerContainer;
    public final View confirmButton;
    public long dirtyFlags;

    public ColorPickerDialogBinding(DataBindingComponent component, View root, RadioGroup sourceGroup, View pickerContainer, View confirmButton) {
        super(component, root, 0);
        this.sourceGroup = sourceGroup;
        this.pickerContainer = pickerContainer;
        this.confirmButton = confirmButton;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
