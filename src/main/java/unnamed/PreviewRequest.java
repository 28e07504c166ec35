package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.SurfaceControlViewHost;

/**
 * A wallpaper picker's "get_preview" call to GridCustomizationsProvider: the caller's window token,
 * the display and the size of the preview, and the surface host the home screen's preview is drawn
 * into (API 30+).
 */
public final class PreviewRequest {
    public final Context context;
    public final IBinder token;
    public final int displayId;
    public final int width;
    public final int height;
    public SurfaceControlViewHost host;

    public PreviewRequest(Context context, Bundle extras) {
        this.context = context;
        this.token = extras.getBinder("host_token");
        this.displayId = extras.getInt("display_id");
        this.width = extras.getInt("width");
        this.height = extras.getInt("height");
    }

    /** Makes the surface host on the caller's display and gives back its package for the caller. */
    public SurfaceControlViewHost.SurfacePackage createSurfacePackage() {
        DisplayManager displays = context.getSystemService(DisplayManager.class);
        host = new SurfaceControlViewHost(context, displays.getDisplay(displayId), token);
        return host.getSurfacePackage();
    }
}
