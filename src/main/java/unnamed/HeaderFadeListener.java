package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The folder's header faded out while an item is dragged over it: it is hidden at the end. */
public final class HeaderFadeListener extends AnimatorListenerAdapter {
    public final View header;
    public final int kind;

    public HeaderFadeListener(View header, int kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        header.setVisibility(View.INVISIBLE);
    }
}
