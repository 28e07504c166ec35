/*
 * Handles the Done action of a hex-colour text field for four colour-picker hosts, the host type
 * chosen by mode. On Done it hides the soft keyboard, checks that the typed text is 6 to 9
 * characters long, parses it and pushes the colour into the host's picker view, restoring the
 * field's default text colour; a length outside that range or an IllegalArgumentException from
 * parsing only recolours the field to flag the input. Any other editor action returns false,
 * leaving the text view's default handling in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * 0 and 1 expect a ColorPickerDialog whose picker view is the preferencelib or the
     * com.android.colorpicker view respectively; 2 expects a preferencelib ColorPickerLayout and
     * any other value a com.android.colorpicker layout. A mismatch throws ClassCastException.
     */
    public final int mode;
    public final KeyEvent.Callback target;

    public EditorActionHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView textView, int i, android.view.KeyEvent keyEvent) {
        KeyEvent.Callback target = this.target;
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        switch (mode) {
            case 0:
                {
                    ColorPickerDialog dialog = (ColorPickerDialog) target;
                    // Only this action id is consumed; returning true keeps the framework from
                    // running its own Done handling.
                    if (i == 6) {
                        ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        String text = dialog.hexEditText.getText().toString();
                        // Only lengths 6 through 9 are parsed: FFFFFF (6) passes, while FFF (3)
                        // and #80FF00000 (10) are rejected without parsing.
                        if (text.length() <= 5 || text.length() >= 10) {
                            dialog.hexEditText.setTextColor(-65536);
                        } else {
                            try {
                                // Only IllegalArgumentException is caught, so any other exception
                                // from convertToColorInt reaches the caller.
                                int color = ColorPickerPreference.convertToColorInt(text.toString());
                                ((ColorPickerView) dialog.colorPickerView).setColor(color, true);
                                dialog.hexEditText.setTextColor(dialog.defaultTextColor);
                            } catch (IllegalArgumentException e) {
                                dialog.hexEditText.setTextColor(-65536);
                            }
                        }
                        // true is returned whether or not the text was valid, so an invalid entry
                        // still counts as handled.
                        handled = true;
                    }
                    return handled;
                }
            case 1:
                {
                    ColorPickerDialog dialog = (ColorPickerDialog) target;
                    if (i == 6) {
                        ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        String text = dialog.hexEditText.getText().toString();
                        if (text.length() <= 5 || text.length() >= 10) {
                            dialog.hexEditText.setTextColor(-65536);
                        } else {
                            try {
                                String hex = text.toString();
                                int defaultColor = com.android.colorpicker.ColorPickerPreference.DEFAULT_COLOR;
                                // A missing # is added first, so 80FF0000 becomes #80FF0000 before
                                // Color.parseColor, which throws IllegalArgumentException for
                                // strings it cannot read.
                                int parseColor = Color.parseColor(!hex.startsWith("#") ? "#".concat(hex) : hex);
                                ((com.android.colorpicker.ColorPickerView) dialog.colorPickerView).setColor(parseColor, true);
                                dialog.hexEditText.setTextColor(dialog.defaultTextColor);
                            } catch (IllegalArgumentException e) {
                                dialog.hexEditText.setTextColor(-65536);
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            case 2:
                {
                    ColorPickerLayout layout = (ColorPickerLayout) target;
                    if (i == 6) {
                        ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        String text = layout.hexEditText.getText().toString();
                        // Same rule as the dialog branches, applied to the layout's own hex field
                        // and picker view.
                        if (text.length() <= 5 || text.length() >= 10) {
                            layout.hexEditText.setTextColor(-65536);
                        } else {
                            try {
                                int color = ColorPickerPreference.convertToColorInt(text.toString());
                                layout.colorPickerView.setColor(color, true);
                                layout.hexEditText.setTextColor(layout.defaultTextColor);
                            } catch (IllegalArgumentException e) {
                                layout.hexEditText.setTextColor(-65536);
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    com.android.colorpicker.ColorPickerLayout layout = (com.android.colorpicker.ColorPickerLayout) target;
                    if (i == 6) {
                        ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        String text = layout.hexEditText.getText().toString();
                        if (text.length() <= 5 || text.length() >= 10) {
                            layout.hexEditText.setTextColor(-65536);
                        } else {
                            try {
                                String hex = text.toString();
                                int defaultColor = com.android.colorpicker.ColorPickerPreference.DEFAULT_COLOR;
                                // As in mode 1, the # is prefixed when absent before
                                // Color.parseColor.
                                int parseColor = Color.parseColor(!hex.startsWith("#") ? "#".concat(hex) : hex);
                                layout.colorPickerView.setColor(parseColor, true);
                                layout.hexEditText.setTextColor(layout.defaultTextColor);
                            } catch (IllegalArgumentException e) {
                                layout.hexEditText.setTextColor(-65536);
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
