/*
 * Reacts to the color source radio group of a ColorPickerDialog by recording the chosen source for
 * the owner's current position and showing or hiding the picker. It then notifies the owner's
 * change listener.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.R;
import com.iconlib.edit.studio.bean.ColorInfo;

public final class ColorSourceCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ColorPickerDialog owner;

    public ColorSourceCheckListener(final ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
        final ColorPickerDialog theOwner = owner;
        // The fixed choice shows the picker, while the other recognised id hides it with
        // INVISIBLE, which keeps its layout space. Any other id changes neither.
        if (i == R.id.fixed) {
            theOwner.getBinding().pickerContainer.setVisibility(View.VISIBLE);
            theOwner.getColorInfo().getColorSource().set(theOwner.position, ColorInfo.FIXED);
        } else if (i == 2131363630) {
            theOwner.getBinding().pickerContainer.setVisibility(View.INVISIBLE);
            theOwner.getColorInfo().getColorSource().set(theOwner.position, ColorInfo.SOURCE);
        }
        // Runs on every check change, including unrecognised ids.
        final ActionSupplier listener = theOwner.onColorChangeListener;
        listener.invoke();
    }
}
