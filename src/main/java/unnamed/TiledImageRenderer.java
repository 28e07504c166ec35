/*
 * Draws a TiledImageView's tile layer as its GLSurfaceView renderer. onSurfaceCreated makes a
 * fresh RenderState and resets every cached texture's id and bound context, since ids from an
 * earlier GL context no longer name textures; onSurfaceChanged sets the viewport, projection and a
 * y-flipped matrix and stores the view size in the layer; onDrawFrame clears, copies center and
 * scale into the layer under the view's lock, then draws. renderState is only set after
 * onSurfaceCreated.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.android.photos.views.TiledImageView;

import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class TiledImageRenderer implements GLSurfaceView.Renderer {
    public final TiledImageView view;
    public RenderState renderState;

    public TiledImageRenderer(TiledImageView viewToRender) {
        this.view = viewToRender;
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        RenderState.checkError();
        // 16384 is GL_COLOR_BUFFER_BIT
        GLES20.glClear(16384);
        RenderState.checkError();
        TileLayer layer;
        synchronized (this.view.lock) {
            GridSpec spec = this.view.renderInfo;
            spec.layout.setModel(spec.style, spec.size);
            GridSpec current = this.view.renderInfo;
            layer = current.layout;
            int centerX = current.centerX;
            int centerY = current.centerY;
            float scale = current.scale;
            // The layer is invalidated only when center or scale changed since the last frame, and
            // drawing happens after the lock is released.
            if (layer.centerX != centerX || layer.centerY != centerY || layer.scale != scale) {
                layer.centerX = centerX;
                layer.centerY = centerY;
                layer.scale = scale;
                layer.invalidated = true;
            }
        }
        layer.draw(this.renderState);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        RenderState state = this.renderState;
        GLES20.glViewport(0, 0, width, height);
        RenderState.checkError();
        Matrix.setIdentityM(state.matrix, state.matrixOffset);
        float[] projection = state.projection;
        float heightF = height;
        Matrix.orthoM(projection, 0, 0.0f, width, 0.0f, heightF, -1.0f, 1.0f);
        // The flip and size update run only when getFromEnd returns null; otherwise
        // reportUnsupported is called and the layer size is not updated.
        if (ColorUtils2.getFromEnd(state.inStack, 1) == null) {
            // Translating by the height then scaling y by -1 puts y 0 at the top: with height 800,
            // y 0 maps to 800 and y 800 maps to 0.
            Matrix.translateM(state.matrix, state.matrixOffset, 0.0f, heightF, 0.0f);
            Matrix.scaleM(state.matrix, state.matrixOffset, 1.0f, -1.0f, 1.0f);
            TileLayer layer = this.view.renderInfo.layout;
            layer.viewWidth = width;
            layer.viewHeight = height;
            return;
        }
        ConfigLoader.reportUnsupported();
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        this.renderState = new RenderState();
        WeakHashMap weakHashMap = TextureBase.sCache;
        synchronized (weakHashMap) {
            for (TextureBase texture : (Set<TextureBase>) weakHashMap.keySet()) {
                texture.id = 0;
                texture.boundContext = null;
            }
        }
        GridSpec spec = this.view.renderInfo;
        spec.layout.setModel(spec.style, spec.size);
    }
}
