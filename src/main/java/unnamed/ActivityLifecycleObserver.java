/*
 * Forwards every lifecycle event it observes to one of two static ComponentActivity methods,
 * passing the stored activity, the event's source and the event; kind 0 selects C and any other
 * kind selects D.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    /**
     * The activity given here is passed on every event, whichever owner reported it.
     */
    public ActivityLifecycleObserver(ComponentActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ComponentActivity.C(this.activity, source, event);
                return;
            default:
                ComponentActivity.D(this.activity, source, event);
                return;
        }
    }
}
