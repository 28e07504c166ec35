package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback on an app shown in a folder's preview (kind 0): the image dims while pressed. It
 * never consumes the touch, so the image's click still opens the app.
 */
public final class IconTouchListener implements View.OnTouchListener {
    public final Object launcher;
    public final int kind;

    public IconTouchListener(Object launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
