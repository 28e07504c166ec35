/*
 * Edits a Blur through a data-bound layout. onCreateView inflates the layout, copies the blur's
 * enabled flag and four values into a switch and four seek bars, and routes changes to a switch
 * listener and to one ComponentTask shared by all four bars. blur must be assigned before the view
 * is created, since getBlur throws while it is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.bean.Blur;

public final class BlurEditFragment extends BaseFragment {
    public Blur blur;
    public BlurBinding binding;

    /**
     * Throws through MiscHelpers instead of returning null, so it is only usable after
     * onCreateView has stored the binding.
     */
    public final BlurBinding getBinding() {
        BlurBinding blurBinding = this.binding;
        if (blurBinding != null) {
            return blurBinding;
        }
        MiscHelpers.throwUninitialized("binding");
        throw null;
    }

    public final Blur getBlur() {
        Blur blur = this.blur;
        if (blur != null) {
            return blur;
        }
        MiscHelpers.throwUninitialized("blur");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        int i = BlurBinding.bindingVersion;
        BlurBinding blurBinding = (BlurBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558775, viewGroup, false, DataBindingUtil.getDefaultComponent());
        blurBinding.getClass();
        this.binding = blurBinding;
        getBinding().enableSwitch.setChecked(getBlur().getEnabled());
        getBinding().enableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        ComponentTask componentTask = new ComponentTask(this, 7);
        // Float values are shifted or scaled into non-negative progress and cut to int: angle -90
        // gives 90, offset -50 gives 0, size 0.25 gives 25, and 12.7 becomes 12.
        getBinding().angleSeek.binding.seekBar.setProgress((int) (getBlur().getAngle() + 180.0f));
        getBinding().offsetXSeek.binding.seekBar.setProgress((int) (getBlur().getOffsetX() + 50.0f));
        getBinding().offsetYSeek.binding.seekBar.setProgress((int) (getBlur().getOffsetY() + 50.0f));
        getBinding().sizeSeek.binding.seekBar.setProgress((int) (getBlur().getSize() * 100.0f));
        getBinding().sizeSeek.listener = componentTask;
        getBinding().angleSeek.listener = componentTask;
        getBinding().offsetXSeek.listener = componentTask;
        getBinding().offsetYSeek.listener = componentTask;
        return getBinding().getRoot();
    }
}
