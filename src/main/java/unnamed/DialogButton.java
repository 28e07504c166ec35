/*
 * Enumerates dialog button setups, each pairing an enabled flag with the string resource used as
 * its label.
 */
package unnamed;

import com.sp.launcher.R;

public enum DialogButton {
    Cancel(true, R.string.cancel),
    CancelDisabled(false, R.string.cancel),
    Retry(true, R.string.lockpattern_retry_button_text),
    RetryDisabled(false, R.string.lockpattern_retry_button_text),
    Back(true, R.string.lockpattern_back_button_text),
    /**
     * Gone is disabled and has no label resource, using -1 instead.
     */
    Gone(false, -1);

    public final int textRes;
    public final boolean enabled;

    DialogButton(boolean enabled, int textRes) {
        this.textRes = textRes;
        this.enabled = enabled;
    }
}
