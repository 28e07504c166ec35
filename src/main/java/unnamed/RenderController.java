package unnamed;

import android.opengl.GLSurfaceView;

/** The position a GL surface draws at and the one it moves to (TargetActionRunnable kind 11 snaps it there). */
public class RenderController {
    public float currentX;
    public float currentY;
    public float targetX;
    public float targetY;
    public GLSurfaceView surfaceView;
}
