package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sp.launcher.locker.ChooseLockPattern;

/**
 * The link in the pattern screen's footer. Mode 2 (the introduction's footer) shows the help
 * screen; any other mode goes back to the introduction.
 */
public final class FooterLinkSpan extends ClickableSpan {
    public final ChooseLockPattern activity;
    public final int mode;

    public FooterLinkSpan(ChooseLockPattern activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View widget) {
        activity.setUiStage(mode == 2 ? PatternStage.HelpScreen : PatternStage.Introduction);
    }
}
