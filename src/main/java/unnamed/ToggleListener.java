/*
 * Checkbox listener that writes one texture setting on the fragment, chosen by kind, and then
 * calls AppUtils.applyChanges with the fragment's context. Kinds 0 to 2 set enabled, fill color
 * and random rotation. Kind 3 sets or clears bit 0 of target, and any other kind sets or clears
 * the 256 bit.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.iconlib.edit.studio.MainActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final TextureEditFragment fragment;

    public ToggleListener(TextureEditFragment textureEditFragment, int i) {
        this.kind = i;
        this.fragment = textureEditFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                this.fragment.getTexture().setEnabled(isChecked);
                int requestCode = MainActivity.sRequestCode;
                Context requireContext = this.fragment.requireContext();
                // requireContext throws IllegalStateException when the fragment is not attached,
                // and the texture has already been changed by then.
                requireContext.getClass();
                AppUtils.applyChanges(requireContext);
                return;
            }
            case 1: {
                this.fragment.getTexture().setFillColor(isChecked);
                int requestCode = MainActivity.sRequestCode;
                Context requireContext = this.fragment.requireContext();
                requireContext.getClass();
                AppUtils.applyChanges(requireContext);
                return;
            }
            case 2: {
                this.fragment.getTexture().setRandomRotation(isChecked);
                int requestCode = MainActivity.sRequestCode;
                Context requireContext = this.fragment.requireContext();
                requireContext.getClass();
                AppUtils.applyChanges(requireContext);
                return;
            }
            case 3: {
                // -2 has every bit set except bit 0, so unchecking clears only bit 0. Example:
                // target 257 becomes 256, and checking again gives 257.
                this.fragment.getTexture().setTarget(isChecked ? this.fragment.getTexture().getTarget() | 1 : this.fragment.getTexture().getTarget() & -2);
                int requestCode = MainActivity.sRequestCode;
                Context requireContext = this.fragment.requireContext();
                requireContext.getClass();
                AppUtils.applyChanges(requireContext);
                return;
            }
            default: {
                // -257 clears only the 256 bit. Example: target 1 becomes 257 when checked and 1
                // when unchecked; bit 0 is left as it was.
                this.fragment.getTexture().setTarget(isChecked ? this.fragment.getTexture().getTarget() | 256 : this.fragment.getTexture().getTarget() & -257);
                int requestCode = MainActivity.sRequestCode;
                Context requireContext = this.fragment.requireContext();
                requireContext.getClass();
                AppUtils.applyChanges(requireContext);
                return;
            }
        }
    }

}
