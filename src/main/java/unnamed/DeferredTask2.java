/*
 * A Runnable whose kind selects one of three deferred UI steps; index, payload and target are
 * reinterpreted for each kind. Kind 0 puts a loaded app icon, sized to the icon shape screen's
 * iconSize, above the text view at position target. Kind 1 snaps the launcher's paged view to page
 * target and queues a DelayedAction2 500 ms later. Any other kind resolves a holder through a
 * LauncherOwner and records target in its boundPages. The second constructor is a shorthand for
 * kind 1.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.SmoothPagedView;

public final class DeferredTask2 implements Runnable {
    public final int kind;

    /**
     * The object the task works on, cast to IconShapeLoadTask, Launcher or LauncherOwner depending
     * on kind.
     */
    public final Object index;
    public final int target;
    public final Object payload;

    public DeferredTask2(Runnable runnable, Object payload, int target, int kind) {
        this.kind = kind;
        this.index = runnable;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int target = this.target;

        Object index = this.index;
        Object payload = this.payload;
        switch (kind) {
            case 1: {
                Launcher launcher = (Launcher) index;
                SmoothPagedView pagedView = launcher.pagedView;
                // If the paged view does not exist yet, both the snap and the follow-up action are
                // dropped.
                if (pagedView != null) {
                    pagedView.snapToPage(target);
                    launcher.pagedView.postDelayed((DelayedAction2) payload, 500L);
                    break;
                } else {
                    break;
                }
            }
            default: {
                // resolve may return null, in which case the page number is not recorded.
                LauncherHolder owner = ((LauncherOwner) index).resolve((LauncherHolder) payload);
                if (owner != null) {
                    ((Launcher) owner).boundPages.add(Integer.valueOf(target));
                    break;
                }
                break;
            }
            case 0:
                IconShapeLoadTask task = (IconShapeLoadTask) index;
                AppEntry appInfo = (AppEntry) payload;

                BitmapDrawable drawable = new BitmapDrawable((android.graphics.Bitmap) appInfo.icon);
                IconShapeSettingActivity activity = task.activity;
                int size = activity.iconSize;
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // square bounds of iconSize are applied first.
                drawable.setBounds(0, 0, size, size);
                ((TextView) activity.iconViews.get(target)).setCompoundDrawables(null, drawable, null, null);
                break;
        }
    }

    public DeferredTask2(Launcher launcher, int page, DelayedAction2 delayedAction) {
        this.kind = 1;
        this.index = launcher;
        this.target = page;
        this.payload = delayedAction;
    }
}
