package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Closes a QuickActionPopup's window once its shrink animation (kind 0) has ended. */
public final class PopupAnimatorListener extends AnimatorListenerAdapter {
    public final QuickActionPopup popup;
    public final int kind;

    public PopupAnimatorListener(QuickActionPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.popupWindow.dismiss();
    }
}
