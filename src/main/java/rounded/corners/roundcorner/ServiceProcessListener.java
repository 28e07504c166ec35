package rounded.corners.roundcorner;

import rounded.corners.roundcorner.protectprocess.ProtectionManager;

/** The service's process guard callbacks: protection runs while the screen is on, as in MainActivity. */
final class ServiceProcessListener implements rounded.corners.roundcorner.protectprocess.ProcessStateListener {
    final RadiusCornerService service;
    final ProtectionManager protectionManager;

    ServiceProcessListener(RadiusCornerService service, ProtectionManager protectionManager) {
        this.service = service;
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
