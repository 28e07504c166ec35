package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/** A small action on a view, run as an animation's start action: kind 4 shows a loading spinner. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((ContentLoadingProgressBar) target).show();
        }
    }
}
