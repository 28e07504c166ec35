package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-app events: one LiveData channel per action name, made by whichever side asks first
 * (putIfAbsent). BroadcastUtils.send posts on a channel; activities observe it.
 */
public final class LiveDataBus {
    public static final ConcurrentHashMap channels = new ConcurrentHashMap();

    private LiveDataBus() {
    }
}
