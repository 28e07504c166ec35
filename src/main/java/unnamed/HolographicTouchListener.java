package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sp.launcher.HolographicImageView;
import com.sp.launcher.HolographicLinearLayout;

/**
 * Refreshes the drawable state of a holographic view (kind 0 HolographicImageView, 1
 * HolographicLinearLayout) when a touch changes whether it is pressed. The touch is never consumed.
 */
public final class HolographicTouchListener implements View.OnTouchListener {
    public final View view;
    public final int kind;

    public HolographicTouchListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        refresh(view, kind);
        return false;
    }

    /** Records the view's pressed and focused state and redraws it when either changed. */
    static void refresh(View view, int kind) {
        boolean pressed = view.isPressed();
        boolean focused = view.isFocused();
        boolean changed;
        if (kind == 0) {
            HolographicImageView image = (HolographicImageView) view;
            changed = image.pressed != pressed || image.focused != focused;
            image.pressed = pressed;
            image.focused = focused;
        } else {
            HolographicLinearLayout layout = (HolographicLinearLayout) view;
            changed = layout.pressed != pressed || layout.focused != focused;
            layout.pressed = pressed;
            layout.focused = focused;
        }
        if (changed) {
            view.refreshDrawableState();
        }
    }
}
