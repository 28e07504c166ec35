/*
 * Connects ProcessGuard reports from MainActivity to ProtectionManager: losing the foreground
 * stops protection, regaining it starts protection again, and idle reports are ignored.
 */
package rounded.corners.roundcorner;

import rounded.corners.roundcorner.protectprocess.ProtectionManager;

final class ProcessStateListener implements rounded.corners.roundcorner.protectprocess.ProcessStateListener {
    final MainActivity activity;
    final ProtectionManager protectionManager;

    ProcessStateListener(MainActivity activity, ProtectionManager protectionManager) {
        this.activity = activity;
        this.protectionManager = protectionManager;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onForegroundLost() {
        protectionManager.stopProtection();
    }

    @Override
    public final void onForegroundGained() {
        protectionManager.startProtection();
    }
}
