/*
 * Fragment that shows logo-edit controls. It inflates its data binding and sets the rotation,
 * offset and size seek bars from the current Logo. One ComponentTask then receives changes from
 * all six items, and the icon pack button gets its click listener. The logo field must be assigned
 * before onCreateView runs, and both getters throw while their field is still null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.bean.Logo;

public final class IconPackFragment extends BaseFragment {
    public IconPackBinding binding;
    public Logo logo;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The layout is given by raw resource id; the result is stored in binding before any
        // getBinding call below.
        IconPackBinding inflate = (IconPackBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558776, viewGroup, false, DataBindingUtil.getDefaultComponent());
        inflate.getClass();
        this.binding = inflate;
        ComponentTask componentTask = new ComponentTask(this, 8);
        // Rotation is shifted by 180, so -90 degrees becomes progress 90; this bar's max is not
        // set here.
        getBinding().rotationItem.binding.seekBar.setProgress((int) getLogo().getRotation() + 180);
        // Offsets map as dx * 100 + 50, so dx 0 gives the middle value 50 and dx 0.5 gives 100;
        // max is then fixed at 100.
        getBinding().offsetXItem.binding.seekBar.setProgress((int) ((getLogo().getOffset().getDx() * 100.0f) + 50.0f));
        getBinding().offsetXItem.binding.seekBar.setMax(100);
        getBinding().offsetYItem.binding.seekBar.setProgress((int) ((getLogo().getOffset().getDy() * 100.0f) + 50.0f));
        getBinding().offsetYItem.binding.seekBar.setMax(100);
        // Size is scaled by 100, so 0.8 gives progress 80; the int cast truncates toward zero.
        getBinding().sizeItem.binding.seekBar.setProgress((int) (getLogo().getSize() * 100.0f));
        IconPackBinding binding = getBinding();
        // All six items share the same ComponentTask as their listener.
        binding.rotationItem.listener = componentTask;
        binding.sizeItem.listener = componentTask;
        binding.offsetXItem.listener = componentTask;
        binding.offsetYItem.listener = componentTask;
        binding.effectItem.listener = componentTask;
        binding.styleItem.listener = componentTask;
        getBinding().iconPackText.setText("当前IconPack: Default");
        getBinding().iconPackButton.setOnClickListener(new ActionClickListener(this, 7));
        return getBinding().getRoot();
    }

    /**
     * A null binding always ends in an exception: the helper is called with the field name, and
     * the throw null after it raises a NullPointerException if the helper returns.
     */
    public final IconPackBinding getBinding() {
        IconPackBinding iconPackBinding = this.binding;
        if (iconPackBinding != null) {
            return iconPackBinding;
        }
        MiscHelpers.throwUninitialized("binding");
        throw null;
    }

    public final Logo getLogo() {
        Logo logo = this.logo;
        if (logo != null) {
            return logo;
        }
        MiscHelpers.throwUninitialized("logo");
        throw null;
    }
}
