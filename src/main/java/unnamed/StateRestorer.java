package unnamed;

import android.os.Bundle;

/** Puts the picker back where it was (kind 0): the scroll position saved in the state. */
public final class StateRestorer implements Runnable {
    public final IconPickerFragment owner;
    public final Bundle state;
    public final int kind;

    public StateRestorer(IconPickerFragment owner, Bundle state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (state != null && owner.scrollView != null) {
            owner.scrollView.scrollTo(0, state.getInt("SCROLL_POSITION_Y", 0));
        }
    }
}
