/*
 * One lifecycle observer that forwards each event, together with its two stored objects, to a
 * static handler chosen by kind. Kind 0 passes a back-press dispatcher and a ComponentActivity,
 * kind 1 a LifecycleController and a CancellableTask, and any other kind a MenuHostHelper and a
 * MenuProvider.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * What first and second hold depends on kind; objects of the wrong type throw
     * ClassCastException on the first event, not at construction.
     */
    public final Object first;
    public final Object second;

    public LifecycleDispatchObserver(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        switch (this.kind) {
            default: {
                MenuHostHelper.b((MenuHostHelper)this.first, (MenuProvider)this.second, lifecycleOwner, event);
                break;
            }
            case 1: {
                LifecycleController.a((LifecycleController)this.first, (CancellableTask)this.second, lifecycleOwner, event);
                break;
            }
            case 0: {
                ComponentActivity.z((OnBackPressedDispatcher)this.first, (ComponentActivity)this.second, lifecycleOwner, event);
                break;
            }
        }
    }
}
