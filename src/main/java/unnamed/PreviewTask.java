package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.gardera.launcher.util.Executors;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

/**
 * GridCustomizationsProvider's preview steps, by kind:
 * 1 (on the model's thread): hands the drawing to the main thread, 2: draws the running home
 * screen, with the settings the provider applied, into the preview's surface host;
 * 0: releases the surface host.
 */
public final class PreviewTask implements Runnable {
    public final PreviewRequest request;
    public final int kind;

    public PreviewTask(PreviewRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (request.host != null) {
                    request.host.release();
                }
                return;
            case 1:
                Executors.MAIN_EXECUTOR.execute(new PreviewTask(request, 2));
                return;
            default: {
                LauncherModel model = LauncherAppState.getInstance(request.context).model;
                Object callbacks = model.callbacks == null ? null : model.callbacks.get();
                if (request.host == null || !(callbacks instanceof Launcher) || request.width <= 0 || request.height <= 0) {
                    return;
                }
                View home = ((Launcher) callbacks).getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(request.width, request.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                if (home.getWidth() > 0 && home.getHeight() > 0) {
                    canvas.scale(request.width / (float) home.getWidth(), request.height / (float) home.getHeight());
                }
                home.draw(canvas);
                ImageView preview = new ImageView(request.context);
                preview.setImageBitmap(bitmap);
                request.host.setView(preview, request.width, request.height);
            }
        }
    }
}
