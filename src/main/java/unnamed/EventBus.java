package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The LiveDataBus channel of an event name, made if nobody asked for it yet (BroadcastUtils.send posts on it). */
public final class EventBus {
    private EventBus() {
    }

    @SuppressWarnings("unchecked")
    public static MutableLiveData<Object> with(String key) {
        LiveDataBus.channels.putIfAbsent(key, new MutableLiveData<>());
        return (MutableLiveData<Object>) LiveDataBus.channels.get(key);
    }
}
