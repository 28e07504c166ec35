/*
 * Handles the Done key in the color picker dialog's hex field. It hides the soft keyboard and
 * parses the typed text as a color. On success the color goes to both the dialog and the picker
 * view; on bad input the field text turns red and the color stays unchanged.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.graphics.Color;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView;

public final class ColorHexEditorListener implements TextView.OnEditorActionListener
{
    public final ColorPickerView colorPickerView;
    public final ColorPickerDialog owner;

    public ColorHexEditorListener(ColorPickerDialog colorPickerDialog, ColorPickerView colorPickerView) {
        this.owner = colorPickerDialog;
        this.colorPickerView = colorPickerView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Returning false leaves any other action to default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ColorPickerDialog colorPickerDialog = this.owner;
        String hexString = colorPickerDialog.getHexValueEdit().getText().toString();
        // Only 6 to 9 characters are parsed, e.g. "FFFFFF" or "#80FF0000". "12345" goes straight
        // to the red error state without parsing.
        if (hexString.length() > 5 && hexString.length() < 10) {
            try {
                int color = ColorPickerPreference.parseHexColor(hexString);
                colorPickerDialog.onColorSelected(color);
                this.colorPickerView.setColor(color, true);
                return true;
            } catch (IllegalArgumentException e) {
                colorPickerDialog.getHexValueEdit().setTextColor(Color.RED);
                return true;
            }
        }
        colorPickerDialog.getHexValueEdit().setTextColor(Color.RED);
        // Done is always consumed, so the editor's default Done handling does not run after this.
        return true;
    }
}
