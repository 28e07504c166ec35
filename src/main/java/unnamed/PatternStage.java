package unnamed;

import com.sp.launcher.R;

/**
 * The stages of choosing a pattern in ChooseLockPattern: header text, footer buttons, footer text
 * (-1 for none) and whether the drawn pattern is hidden. ChooseLockPattern switches on the
 * ordinals and saves them, so the order is fixed.
 */
public enum PatternStage {
    Introduction(R.string.lockpattern_recording_intro_header, DialogButton.Cancel,
            FooterAction.ContinueDisabled, R.string.lockpattern_recording_intro_footer2, false),
    HelpScreen(R.string.lockpattern_settings_help_how_to_record, DialogButton.Gone, FooterAction.Ok, -1, false),
    ChoiceTooShort(R.string.lockpattern_recording_incorrect_too_short, DialogButton.Retry,
            FooterAction.ContinueDisabled, -1, false),
    FirstChoiceValid(R.string.lockpattern_pattern_entered_header, DialogButton.Retry, FooterAction.Continue, -1, false),
    NeedToConfirm(R.string.lockpattern_need_to_confirm, DialogButton.Cancel, FooterAction.ConfirmDisabled, -1, false),
    ConfirmWrong(R.string.lockpattern_need_to_unlock_wrong, DialogButton.Cancel, FooterAction.ConfirmDisabled, -1, false),
    ChoiceConfirmed(R.string.lockpattern_pattern_confirmed_header, DialogButton.Cancel, FooterAction.Confirm, -1, false),
    Locked(R.string.lockpattern_need_to_unlock_wrong, DialogButton.Back, FooterAction.ConfirmDisabled, -1, false);

    public final int messageRes;
    public final DialogButton leftButton;
    public final FooterAction rightButton;
    public final int footerRes;
    public final boolean patternVisible;

    PatternStage(int messageRes, DialogButton leftButton, FooterAction rightButton, int footerRes, boolean patternVisible) {
        this.messageRes = messageRes;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.footerRes = footerRes;
        this.patternVisible = patternVisible;
    }
}
