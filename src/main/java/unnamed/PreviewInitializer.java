package unnamed;

import android.content.Context;

/**
 * Finishes a launcher preview once its views are in place: on the preview's main-looper handler it
 * tells the views they are visible (so clocks and other views that only work while shown start)
 * and lays the preview out again at screen size, twice, because views that size their text to fit
 * measure once more after the first pass.
 */
public final class PreviewInitializer implements Runnable {
    public final PreviewContext preview;
    public final Context appContext;

    public PreviewInitializer(PreviewContext preview, Context appContext) {
        this.preview = preview;
        this.appContext = appContext;
        preview.handler.post(this);
    }

    @Override
    public void run() {
        int width = preview.settings.screenWidth;
        int height = preview.settings.screenHeight;
        PreviewContext.dispatchVisibility(preview.rootLayout, true);
        PreviewContext.measureAndLayout(preview.rootLayout, width, height);
        PreviewContext.measureAndLayout(preview.rootLayout, width, height);
    }
}
