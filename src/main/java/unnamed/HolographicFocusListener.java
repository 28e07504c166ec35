package unnamed;

import android.view.View;

/**
 * Refreshes the drawable state of a holographic view (kind 0 HolographicImageView, 1
 * HolographicLinearLayout) when it gains or loses the focus.
 */
public final class HolographicFocusListener implements View.OnFocusChangeListener {
    public final View view;
    public final int kind;

    public HolographicFocusListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        HolographicTouchListener.refresh(view, kind);
    }
}
