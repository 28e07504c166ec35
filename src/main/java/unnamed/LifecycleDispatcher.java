/*
 * Holds lifecycle listeners in a set backed by a WeakHashMap and replays the current state to each
 * listener as it is added. start() sets started and then calls onStart on each listener returned
 * by EmptyArrays.snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleSource {

    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    @Override
    public final void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // destroyed takes precedence over started; a listener added before start() receives
        // onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public final void start() {
        started = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) EmptyArrays.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

}
