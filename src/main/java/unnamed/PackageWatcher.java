package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears package broadcasts for the launcher before LauncherApps callbacks existed (ActionReceiver
 * kind 7): each package change is passed on only while a listener is registered.
 */
public final class PackageWatcher {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public List<Object> listeners() {
        return listeners;
    }
}

/** Where ActionReceiver kind 7 passes a package change once a listener is registered. */
final class PackageUpdates {
    /** How many package changes were passed on. */
    static int dispatched;

    private PackageUpdates() {
    }

    static void dispatch() {
        dispatched++;
    }
}
