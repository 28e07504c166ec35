package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.OverScroller;

import com.sp.launcher.Launcher;
import com.gardera.launcher.util.PendingRequestArgs;

/**
 * Mode 0 forwards a pending request to the Launcher once. Mode 1 drives a scroll by reposting
 * itself every animation frame until the scroller finishes. Modes 3 and 4 load the next ad of a
 * dismissed full-screen ad. Mode 15 removes a start-on-draw listener once its first draw is done.
 */
public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;
    public int posX;
    public final Object payload;
    public int posY;

    @Override
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0: {
                Launcher launcher = (Launcher) target;
                int posX = this.posX;
                int posY = this.posY;
                PendingRequestArgs args = (PendingRequestArgs) payload;
                BitmapDrawable sharedDrawable = Launcher.sharedDrawable;
                launcher.handlePendingRequest(posX, posY, args);
                return;
            }
            case 3:
            case 4: {
                // Two seconds after the dismissal the next ad of the same type is asked for.
                AdManager owner = ((FullScreenAdCallback) target).owner;
                owner.loadAd();
                return;
            }
            case 15: {
                // Posted from the first draw, so the listener is not removed while the tree draws.
                AnimatorStartOnDraw listener = (AnimatorStartOnDraw) payload;
                listener.view.getViewTreeObserver().removeOnDrawListener(listener);
                return;
            }
            default: {
                ZoomController zoomController = (ZoomController) target;
                ComponentTask scrollTask = (ComponentTask) payload;
                if (!((OverScroller) scrollTask.target).isFinished()) {
                    View view = zoomController.getTargetView();
                    if (view != null && ((OverScroller) scrollTask.target).computeScrollOffset()) {
                        int currX = ((OverScroller) scrollTask.target).getCurrX();
                        int currY = ((OverScroller) scrollTask.target).getCurrY();
                        boolean debug = ZoomController.DEBUG;
                        int posX = this.posX;
                        int posY = this.posY;
                        // posX and posY hold the previous frame's position, so the matrix moves
                        // only by the change since the last frame. Before the first run they must
                        // hold the scroller's start position, or the first frame jumps by the
                        // difference.
                        zoomController.translateMatrix.postTranslate(posX - currX, posY - currY);
                        zoomController.applyDisplayMatrix(zoomController.getDisplayMatrix());
                        this.posX = currX;
                        this.posY = currY;
                        // Reposts only while the scroller is still moving and a target view
                        // exists.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
        }
    }

    public DeferredTask(Launcher launcher, int posX, int posY, PendingRequestArgs pendingRequestArgs) {
        this.mode = 0;
        this.target = launcher;
        this.posX = posX;
        this.posY = posY;
        this.payload = pendingRequestArgs;
    }

    public DeferredTask(FullScreenAdCallback callback, int mode) {
        this.mode = mode;
        this.target = callback;
        this.payload = null;
    }

    public DeferredTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    public DeferredTask(ZoomController zoomController, Context context) {
        this.mode = 1;
        this.target = zoomController;
        this.payload = new ComponentTask(context);
    }
}
