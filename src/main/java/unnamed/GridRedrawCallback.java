package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A callback run once a background step is done, by kind:
 * 8: WallpaperOnlineView's list was reloaded, so its grid redraws.
 * Other kinds are their owners' and are not known here.
 */
public final class GridRedrawCallback implements Function0<Object>, Runnable {
    public final Object target;
    public final int kind;

    public GridRedrawCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8: {
                WallpaperOnlineView view = (WallpaperOnlineView) target;
                if (view.adapter != null) {
                    view.adapter.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("GridRedrawCallback kind " + kind);
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
