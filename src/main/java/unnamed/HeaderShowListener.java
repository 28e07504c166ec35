package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sp.launcher.Folder;

/**
 * The folder's header fading back in when the dragged item leaves: it is shown at the start (and,
 * with {@code focusName}, the name field takes the focus at the end).
 */
public final class HeaderShowListener extends AnimatorListenerAdapter {
    public final View header;
    public final int kind;
    public final Folder folder;
    public final boolean focusName;

    public HeaderShowListener(View header, int kind, Folder folder, boolean focusName) {
        this.header = header;
        this.kind = kind;
        this.folder = folder;
        this.focusName = focusName;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        header.setAlpha(1.0f);
        if (focusName && folder != null && folder.editName != null) {
            folder.editName.requestFocus();
        }
    }
}
