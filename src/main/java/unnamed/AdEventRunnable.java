/*
 * Carries a LevelPlayAdError and a handler object to one of four static methods of hm, picked by
 * the action code when run() executes. The two-argument constructor fixes the code at 1, while the
 * three-argument one takes it from the caller.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;

public final class AdEventRunnable implements Runnable {

    public final int action;
    public final LevelPlayAdError error;
    public final com.ironsource.hm adHandler;

    public AdEventRunnable(com.ironsource.hm adHandler, LevelPlayAdError levelPlayAdError) {
        action = 1;
        error = levelPlayAdError;
        this.adHandler = adHandler;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.ironsource.hm.j(adHandler, error);
                break;
            case 1:
                com.ironsource.hm.u(adHandler, error);
                break;
            case 2:
                com.ironsource.hm.h(adHandler, error);
                break;
            // Any code other than 0, 1 or 2 ends up in this branch.
            default:
                com.ironsource.hm.v(adHandler, error);
                break;
        }
    }

    public AdEventRunnable(com.ironsource.hm adHandler, LevelPlayAdError levelPlayAdError, int i) {
        action = i;
        this.adHandler = adHandler;
        error = levelPlayAdError;
    }
}
