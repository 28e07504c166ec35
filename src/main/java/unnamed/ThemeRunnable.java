package unnamed;

/**
 * Posted to the icon shape section's view once a shape (kind 7) or stroke (kind 8) choice was
 * stored: tells the section's loader, on the view's thread, whether the themed icon preview is
 * available, as ResultRunnable does for the other picker sections.
 */
public final class ThemeRunnable implements Runnable {
    public final int kind;
    public final ThemeLoadCallback owner;
    public final boolean available;

    public ThemeRunnable(int kind, ThemeLoadCallback owner, boolean available) {
        this.kind = kind;
        this.owner = owner;
        this.available = available;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
            case 8:
                WallpaperViewModel loader = owner.owner.loader;
                if (loader != null) {
                    loader.getLiveData().setValue(Boolean.valueOf(available));
                }
                return;
            default:
                return;
        }
    }
}
