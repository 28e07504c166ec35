package unnamed;

/** Told of an action by event (DispatchRunnable2 kind 2 passes Analytics.DEFAULT_EVENT). */
public interface ActionCallback {
    void onAction(Object event);
}
