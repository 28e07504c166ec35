package unnamed;

/**
 * Posted to the toggle strip's thread by {@link NetworkChangeListener}: shows whether a mobile and
 * a Wi-Fi network are up.
 */
public final class NetworkStateUpdate implements Runnable {
    public final NetworkChangeListener listener;
    public final boolean mobileUp;
    public final boolean wifiUp;

    public NetworkStateUpdate(NetworkChangeListener listener, boolean mobileUp, boolean wifiUp) {
        this.listener = listener;
        this.mobileUp = mobileUp;
        this.wifiUp = wifiUp;
    }

    @Override
    public final void run() {
        ToggleStripView panel = listener.handler;
        panel.updateNetworkMode(SystemSettingsUtils.networkModeOf(mobileUp, wifiUp));
    }
}
