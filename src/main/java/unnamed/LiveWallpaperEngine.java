/*
 * Drives a GL render thread from wallpaper engine callbacks. Each event sets a field on the thread
 * under its lock and wakes it with notifyAll: size, surface validity, pause, visibility and
 * destruction all pass this way. onSurfaceDestroyed also waits until the thread has finished, died
 * or been destroyed before returning, and onDestroy joins the thread. Colors come from the
 * renderer when it is a WallpaperRenderer. renderThread must be set before any callback other than
 * onComputeColors, the only one that checks it for null.
 */
package unnamed;

import android.app.WallpaperColors;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaperEngine extends WallpaperService.Engine {
    public int mode;
    public GLRenderThread renderThread;
    public WallpaperHelper helper;
    public WallpaperOptions options;
    public WallpaperResources resources;

    /**
     * Sets paused under the lock so the render thread sees the change, then wakes it.
     */
    public final void pause() {
        GLRenderThread renderThread = this.renderThread;
        synchronized (renderThread.lock) {
            renderThread.paused = true;
            renderThread.lock.notifyAll();
        }
    }

    /**
     * Falls back to the platform's own computation when there is no thread or its renderer is of
     * another type.
     */
    public final WallpaperColors onComputeColors() {
        GLRenderThread renderThread = this.renderThread;
        if (renderThread != null) {
            GLSurfaceView.Renderer renderer = renderThread.renderer;
            if (renderer instanceof WallpaperRenderer) {
                return ((WallpaperRenderer) renderer).wallpaperColors;
            }
        }
        return super.onComputeColors();
    }

    /**
     * Marks the thread destroyed, wakes it and blocks until it exits. If the wait is interrupted,
     * the interrupt status is restored and the method returns even though the thread may still be
     * running.
     */
    public void onDestroy() {
        super.onDestroy();
        GLRenderThread renderThread = this.renderThread;
        synchronized (renderThread.lock) {
            renderThread.destroyed = true;
            renderThread.lock.notifyAll();
        }
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Width and height are handed over before the superclass call, and sizeChanged tells the
     * thread to act on them.
     */
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        GLRenderThread renderThread = this.renderThread;
        synchronized (renderThread.lock) {
            renderThread.width = width;
            renderThread.height = height;
            renderThread.sizeChanged = true;
            renderThread.lock.notifyAll();
        }
        super.onSurfaceChanged(surfaceHolder, format, width, height);
    }

    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        GLRenderThread renderThread = this.renderThread;
        // The holder is stored outside the lock; only surfaceValid is set under it.
        renderThread.surface = surfaceHolder;
        synchronized (renderThread.lock) {
            renderThread.surfaceValid = true;
            renderThread.lock.notifyAll();
        }
        super.onSurfaceCreated(surfaceHolder);
    }

    /**
     * Does not return while the thread may still draw on the surface: it waits on the lock until
     * the thread reports finished, stops running or is destroyed.
     */
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        GLRenderThread renderThread = this.renderThread;
        synchronized (renderThread.lock) {
            renderThread.surfaceValid = false;
            renderThread.lock.notifyAll();
            while (true) {
                boolean z = renderThread.finished;
                if (z || !renderThread.isAlive() || renderThread.destroyed) {
                    break;
                }
                try {
                    renderThread.lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt status, then checks the exit conditions again.
                    Thread.currentThread().interrupt();
                }
            }
        }
        super.onSurfaceDestroyed(surfaceHolder);
    }

    /**
     * Becoming visible clears paused and sets visible; becoming hidden only pauses and leaves
     * visible unchanged.
     */
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            GLRenderThread renderThread = this.renderThread;
            synchronized (renderThread.lock) {
                renderThread.paused = false;
                renderThread.visible = true;
                renderThread.lock.notifyAll();
            }
        } else {
            pause();
        }
        super.onVisibilityChanged(z);
    }

    public LiveWallpaperEngine(WallpaperService wallpaperService) {
        wallpaperService.super();
    }
}
