/*
 * Connection that hands a bound service's MemoryTracker to a WeightWatcher. On connect, it casts
 * the binder to WeightWatcherBinder, stores its tracker and starts the watcher. On disconnect, it
 * clears the tracker.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sp.launcher.MemoryTracker;
import com.sp.launcher.WeightWatcher;

public final class WeightWatcherConnection implements ServiceConnection {
    public final WeightWatcher watcher;

    public WeightWatcherConnection(WeightWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        MemoryTracker tr = ((WeightWatcherBinder) service).tracker;
        watcher.tracker = tr;
        watcher.start();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        watcher.tracker = null;
    }
}
