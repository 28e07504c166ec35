package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Posted to dismiss something once the current event is done. Kind 18: the edit mode's icon that
 * was active (pressed) goes back to its normal look. Other kinds dismiss a dialog target.
 */
public final class DismissTask implements Runnable {
    public final Object target;
    public final int kind;

    public DismissTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18 && target instanceof View) {
            View view = (View) target;
            view.setPressed(false);
            view.setSelected(false);
            view.invalidate();
        } else if (target instanceof Dialog) {
            ((Dialog) target).dismiss();
        }
    }
}
