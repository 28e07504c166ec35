package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Keys on a folder's item: Enter or the d-pad centre opens it like a tap; other keys pass on. */
public final class EditKeyListener implements View.OnKeyListener {
    public final int kind;

    public EditKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && event.getAction() == KeyEvent.ACTION_UP) {
            return v.performClick();
        }
        return false;
    }
}
