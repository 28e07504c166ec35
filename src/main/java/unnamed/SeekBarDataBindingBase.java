package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of lib_seekbar_container, the row SeekbarContainerView shows: its title, bar, value
 * and reset button. It has no variables.
 */
public class SeekBarDataBindingBase extends ViewDataBinding {
    public final TextView title;
    public final SeekBar seekBar;
    public final TextView value;
    public final ImageView reset;
    public long dirtyFlags;

    public SeekBarDataBindingBase(DataBindingComponent component, View root, TextView title, SeekBar seekBar,
            TextView value, ImageView reset) {
        super(component, root, 0);
        this.title = title;
        this.seekBar = seekBar;
        this.value = value;
        this.reset = reset;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
