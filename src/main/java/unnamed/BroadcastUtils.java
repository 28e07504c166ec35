package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Sends an in-app event on LiveDataBus: the value reaches whoever observes the channel named by
 * the action (the sliding menu activities observe "...action_exit_launcher" and finish).
 */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void send(String action, Object value) {
        LiveDataBus.channels.putIfAbsent(action, new MutableLiveData());
        ((MutableLiveData<Object>) LiveDataBus.channels.get(action)).postValue(value);
    }
}
