/*
 * Click handler for the unlock pattern screen: kind 0 restarts fingerprint listening, and any
 * other kind sends the user to the pattern setup screen and closes this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.launcher.locker.UnlockPatternActivity;

public final class UnlockPatternClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockPatternActivity activity;

    public UnlockPatternClickListener(UnlockPatternActivity unlockPatternActivity, int kind) {
        this.kind = kind;
        this.activity = unlockPatternActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FingerprintHelper fingerprintHelper;
        Intent intent;
        int i = this.kind;
        UnlockPatternActivity unlockPatternActivity = this.activity;
        switch (i) {
            case 0:
                // Restarts with the helper's own current state; with no helper the click does
                // nothing.
                fingerprintHelper = unlockPatternActivity.fingerprintManager;
                if (fingerprintHelper != null) {
                    fingerprintHelper.restart(fingerprintHelper.state);
                    return;
                }
                return;
            case 1:
                int flag = UnlockPatternActivity.ZERO_VALUE;
                // Kind 1 and every other non-zero kind run the same steps: start the setup screen
                // with request tag 1102 in its extras, then finish() so the unlock screen does not
                // stay beneath it on the back stack.
                intent = new Intent(unlockPatternActivity, (Class<?>) ChooseLockPattern.class);
                intent.putExtra("extra_requestcode_tag", 1102);
                unlockPatternActivity.startActivity(intent);
                unlockPatternActivity.finish();
                return;
            default:
                int otherFlag = UnlockPatternActivity.ZERO_VALUE;
                intent = new Intent(unlockPatternActivity, (Class<?>) ChooseLockPattern.class);
                intent.putExtra("extra_requestcode_tag", 1102);
                unlockPatternActivity.startActivity(intent);
                unlockPatternActivity.finish();
                return;
        }
    }
}
