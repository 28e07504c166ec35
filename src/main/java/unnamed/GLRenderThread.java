package unnamed;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * The state of a live wallpaper's GL render thread, guarded by lock: the surface and its size,
 * the renderer, and the pause/visibility/exit flags LiveWallpaperEngine sets. holder is the token
 * that owns the shared EGL context (ComponentTask's tryAcquire/releaseToken); released is set
 * once this one has given it up.
 */
public class GLRenderThread extends Thread {
    public final Object lock = new Object();
    public GLSurfaceView.Renderer renderer;
    public SurfaceHolder surface;
    public int width;
    public int height;
    public boolean sizeChanged;
    public boolean surfaceValid;
    public boolean visible;
    public boolean paused;
    public boolean destroyed;
    public boolean finished;
    public boolean released;
    public GLRenderThread holder;
}
