/*
 * Adapts an activity to the context-available callback. When the callback fires, it forwards the
 * activity and the new context to one of two static hooks chosen by kind.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableAdapter
    implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableAdapter(ComponentActivity componentActivity, int i) {
        this.kind  = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kindWrapper = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (kindWrapper) {
            case 0:
                ComponentActivity.A(componentActivity, context);
                return;
            default:
                // Any non-zero kind takes this branch. The activity must then be a
                // FragmentActivity, or the cast throws ClassCastException.
                FragmentActivity.F((FragmentActivity) componentActivity, context);
                return;
        }
    }
}
