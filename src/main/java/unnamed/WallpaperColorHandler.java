package unnamed;

import com.sp.launcher.widget.custom.ComposeWidgetLibWrapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0: a new wallpaper colour (an Integer, null ignored) is handed to the wrap view's compose
 * widget.
 */
public final class WallpaperColorHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public WallpaperColorHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object color) {
        if (kind == 0 && color != null) {
            ((ComposeWidgetLibWrapView) owner).getComposeWidgetView().setAdapterWallpaperColor((Integer) color);
        }
        return Unit.INSTANCE;
    }
}
