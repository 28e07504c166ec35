package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Message;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The surface callback of the wallpaper section's workspace preview: the preview view filed under
 * viewId in attachedViews is drawn onto surfaceView once the surface exists. A
 * "workspace_update_immediately" broadcast (receiver, ActionReceiver's default kind) draws it
 * again at once.
 */
public final class WorkspacePreviewSurfaceCallback implements SurfaceHolder.Callback {
    /** Preview views by id, shared by every holder. */
    public static final SparseArray<View> attachedViews = new SparseArray<>();

    public final SurfaceView surfaceView;
    public final Context context;
    /** Set while the preview is being loaded. */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final ActionReceiver receiver;
    /** Who asked for the preview; none means nothing is shown. */
    public Object listener;
    /** The reply the preview's renderer sent with its result. */
    public Message callback;
    public int viewId;
    /** show() was asked for before the surface existed. */
    public boolean showPending;
    private boolean surfaceReady;

    public WorkspacePreviewSurfaceCallback(SurfaceView surfaceView, Context context) {
        this.surfaceView = surfaceView;
        this.context = context;
        this.receiver = new ActionReceiver(this, 17);
        ContextCompat.registerReceiver(surfaceView.getContext(), receiver,
                new IntentFilter("workspace_update_immediately"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Lays view out at the surface's size and draws it onto the surface, if the surface exists. */
    public void bindView(View view) {
        if (!surfaceReady || view == null) {
            return;
        }
        int width = surfaceView.getWidth();
        int height = surfaceView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        SurfaceHolder holder = surfaceView.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            view.draw(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Shows the preview now, or as soon as the surface is created. */
    public void show() {
        if (!surfaceReady) {
            showPending = true;
            return;
        }
        showPending = false;
        bindView(attachedViews.get(viewId));
    }

    /** Forgets the preview view and the renderer's reply. */
    public void release() {
        attachedViews.remove(viewId);
        callback = null;
        listener = null;
        surfaceReady = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (showPending) {
            show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        bindView(attachedViews.get(viewId));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
