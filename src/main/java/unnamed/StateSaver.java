/*
 * Supplies a saved-state Bundle for one of four owners. kind 0 treats target as a
 * ComponentActivity, 1 as a FragmentActivity, 2 as a FragmentManager and any other value as a
 * SavedStateHandle. In each case target is passed to a static method on that class, which returns
 * the Bundle. A target of the wrong type for its kind throws ClassCastException when saveState
 * runs.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final Object target;
    public final int kind;

    public StateSaver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {

        switch (this.kind) {
            case 0:
                return ComponentActivity.E((ComponentActivity) this.target);
            case 1:
                return FragmentActivity.H((FragmentActivity) this.target);
            case 2:
                return FragmentManager.b((FragmentManager) this.target);
            default:
                return SavedStateHandle.a((SavedStateHandle) this.target);
        }
    }
}
