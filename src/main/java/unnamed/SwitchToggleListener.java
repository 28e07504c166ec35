/*
 * Handles a switch toggle in a shadow settings fragment. Mode 0 enables or disables the shadow,
 * and any other mode passes the checked state to setInStroke. Both modes then notify AppUtils of
 * the change using the fragment's context.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.iconlib.edit.studio.MainActivity;

public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ShadowFragment fragment;

    public SwitchToggleListener(ShadowFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        ShadowFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                fragment.getShadow().setEnabled(isChecked);
                int state = MainActivity.state;
                // requireContext throws when the fragment is detached; by then the shadow setting
                // has already been changed, but no notification is sent.
                final Context requireContext = fragment.requireContext();
                requireContext.getClass();
                AppUtils.notifyChanged(requireContext);
                break;
            }
            default: {
                fragment.getShadow().setInStroke(isChecked);
                int state = MainActivity.state;
                final Context requireContext2 = fragment.requireContext();
                requireContext2.getClass();
                AppUtils.notifyChanged(requireContext2);
            }
        }
    }
}
