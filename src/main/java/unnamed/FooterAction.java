package unnamed;

import com.sp.launcher.R;

/**
 * The right footer button of ChooseLockPattern: its label and whether it can be pressed.
 */
public enum FooterAction {
    Continue(R.string.lockpattern_continue_button_text, true),
    ContinueDisabled(R.string.lockpattern_continue_button_text, false),
    Confirm(R.string.lockpattern_confirm_button_text, true),
    ConfirmDisabled(R.string.lockpattern_confirm_button_text, false),
    Ok(R.string.ok, true);

    public final int textRes;
    public final boolean enabled;

    FooterAction(int textRes, boolean enabled) {
        this.textRes = textRes;
        this.enabled = enabled;
    }
}
