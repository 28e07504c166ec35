package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Arrow-key focus for a row of icons (kind 2: the dock). Left and right move focus to the
 * neighbouring child of the focused page; at either end, and for every other key, the event is
 * left to the framework's own focus search.
 */
public final class FocusKeyListener implements View.OnKeyListener {
    public final int kind;

    public FocusKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        View focused = v.findFocus();
        if (focused == null || !(focused.getParent() instanceof ViewGroup)) return false;
        ViewGroup row = (ViewGroup) focused.getParent();
        int index = row.indexOfChild(focused) + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
        if (index < 0 || index >= row.getChildCount()) return false;
        return row.getChildAt(index).requestFocus();
    }
}
