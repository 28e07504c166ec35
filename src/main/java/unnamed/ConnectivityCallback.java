package unnamed;

/** Told that the device has come back online (NetworkStateMonitor, ActionReceiver kind 4). */
public interface ConnectivityCallback {
    void notifyChanged();
}
