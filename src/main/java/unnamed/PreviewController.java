package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Draws the wallpaper preview of the picker's home card onto its surface: the wallpaper's image
 * (previewImage, which the picker fills) or, until there is one, the placeholder colour of the
 * colour info. It redraws when a live-wallpaper package changes (registered in tracker under
 * componentKey, which the section removes on release).
 */
public class PreviewController implements SurfaceHolder.Callback {
    /** Told once the preview surface exists. */
    public interface SurfaceListener {
        void onSurfaceCreated();
    }

    public final Context context;
    public final View containerView;
    public final SurfaceView surfaceView;
    public final Future colorFuture;
    /** Told once the surface exists, when it is a SurfaceListener. */
    public final Object listener;
    /** The wallpaper's image; drawn over the placeholder colour. */
    public ImageView previewImage;
    public final PackageStatusNotifier tracker;
    public final OwnerHandle componentKey;
    public boolean surfaceCreated;

    public PreviewController(Activity activity, View containerView, SurfaceView surfaceView, Future colorFuture, Object listener) {
        this.context = activity;
        this.containerView = containerView;
        this.surfaceView = surfaceView;
        this.colorFuture = colorFuture;
        this.listener = listener;
        this.tracker = new PackageStatusNotifier(activity);
        this.componentKey = new OwnerHandle(this, 0);
        tracker.addListener(componentKey, new WallpaperChangeListener() {
            @Override
            public void onWallpapersChanged(int change) {
                if (surfaceCreated) {
                    surfaceView.post(PreviewController.this::draw);
                }
            }
        });
    }

    /** The colour drawn until the image is there: the colour info's, else the theme's secondary colour. */
    public int placeholderColor() {
        try {
            Object info = colorFuture == null ? null : colorFuture.get(50, TimeUnit.MILLISECONDS);
            if (info instanceof WallpaperPreviewColors && ((WallpaperPreviewColors) info).placeholderColor != null) {
                return ((WallpaperPreviewColors) info).placeholderColor;
            }
        } catch (Exception e) {
            // No colour in time: the theme's colour is used.
        }
        return MiscUtils.getThemeColor(context, android.R.attr.colorSecondary);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (previewImage == null) {
            previewImage = new ImageView(context);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        surfaceCreated = true;
        draw();
        if (listener instanceof SurfaceListener) {
            ((SurfaceListener) listener).onSurfaceCreated();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
    }

    /** Paints the placeholder colour and, over it, the image scaled to cover the surface. */
    public void draw() {
        SurfaceHolder holder = surfaceView.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(placeholderColor());
            Drawable image = previewImage == null ? null : previewImage.getDrawable();
            if (image != null && image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0) {
                float scale = Math.max(canvas.getWidth() / (float) image.getIntrinsicWidth(),
                        canvas.getHeight() / (float) image.getIntrinsicHeight());
                int w = Math.round(image.getIntrinsicWidth() * scale);
                int h = Math.round(image.getIntrinsicHeight() * scale);
                int left = (canvas.getWidth() - w) / 2;
                int top = (canvas.getHeight() - h) / 2;
                image.setBounds(left, top, left + w, top + h);
                image.draw(canvas);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** The card is gone: the image is dropped and the surface is left alone. */
    public void cleanUp() {
        if (previewImage != null) {
            previewImage.setImageDrawable(null);
        }
        surfaceCreated = false;
    }
}
