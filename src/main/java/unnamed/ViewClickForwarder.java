package unnamed;

import android.view.View;

/** Passes a click on to another view (the storage card's bar to its title bar, mode 1). */
public final class ViewClickForwarder implements View.OnClickListener {
    public final View target;
    public final int mode;

    public ViewClickForwarder(View target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (target != null) {
            target.performClick();
        }
    }
}
