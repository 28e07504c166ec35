/*
 * Hides the soft keyboard when focus changes and none of a fixed group of text fields holds focus,
 * so moving focus between fields in the group keeps the keyboard open.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class KeyboardHideFocusListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public KeyboardHideFocusListener(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        boolean hasAnyFocus = false;
        EditText[] editTexts = this.editTexts;
        int length = editTexts.length;
        int i = 0;
        // Stops at the first field that has focus; an empty array counts as no focus, so the
        // keyboard is hidden.
        while (true) {
            if (i >= length) {
                break;
            } else if (editTexts[i].hasFocus()) {
                hasAnyFocus = true;
                break;
            } else {
                i++;
            }
        }
        if (!hasAnyFocus) {
            ViewUtils.hideKeyboard(v, false);
        }
    }
}
