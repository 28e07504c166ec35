/*
 * Result callback for an IconShapeSection. Errors are ignored. On success, it reads the themed
 * icon preview setting for the section view's context and posts a ThemeRunnable onto that view,
 * tagged 7 for mode 0 and 8 for any other mode.
 */
package unnamed;

public final class ThemeLoadCallback implements ResultCallback {
    public final int mode;
    public final IconShapeSection owner;

    public ThemeLoadCallback(IconShapeSection longPanSection, int mode) {
        this.mode = mode;
        this.owner = longPanSection;
    }

    private final void ignoreFirstError(Throwable e) {
    }

    private final void ignoreSecondError(Throwable e) {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSuccess() {
        IconShapeSection longPanSection = this.owner;
        switch (mode) {
            case 0:
                // Only a section whose loader is set gets the update; otherwise success does
                // nothing.
                if (longPanSection.loader != null) {
                    PaletteDispatcher cachedPrefs = SharedComponents.getMainCache().forContext(longPanSection.sectionView.getContext());
                    boolean flag = cachedPrefs.isThemedIconPreviewEnabled();

                    // View.post runs the runnable later on the view's UI thread, with this
                    // callback and the flag as read at this moment.
                    longPanSection.sectionView.post(new ThemeRunnable(7, this, flag));
                }
                return;
            default:
                if (longPanSection.loader != null) {
                    PaletteDispatcher cachedPrefs = SharedComponents.getMainCache().forContext(longPanSection.sectionView.getContext());
                    boolean flag = cachedPrefs.isThemedIconPreviewEnabled();

                    longPanSection.sectionView.post(new ThemeRunnable(8, this, flag));
                }
                return;
        }
    }
}
