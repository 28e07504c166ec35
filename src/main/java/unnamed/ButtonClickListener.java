package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar buttons of IconPackConfigActivity (0: back, 1: the action at the other end) and the
 * two buttons of DraggableGridViewPagerTestActivity: each closes the screen it stands on.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
