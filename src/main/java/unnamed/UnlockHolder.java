/*
 * Holds one UnlockPatternActivity reference, set in the constructor and never changed.
 */
package unnamed;

import com.sp.launcher.locker.UnlockPatternActivity;

public final class UnlockHolder {
    public final UnlockPatternActivity activity;

    public UnlockHolder(UnlockPatternActivity unlockPatternActivity) {
        this.activity = unlockPatternActivity;
    }
}
