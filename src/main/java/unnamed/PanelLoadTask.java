package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Reads the screen brightness off the main thread and shows it on the toggle strip. The strip is
 * held weakly, so a detached strip is not kept alive; started/finished tell where the task is.
 */
public final class PanelLoadTask extends AsyncTask<Void, Void, Integer> {
    public boolean started;
    public boolean finished;
    public WeakReference panelRef;

    @Override
    protected final Integer doInBackground(Void... voids) {
        started = true;
        ToggleStripView panel = panelRef != null ? (ToggleStripView) panelRef.get() : null;
        if (panel == null) {
            return null;
        }
        try {
            return SystemSettingsUtils.getBrightnessSetting(panel.context);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Integer brightness) {
        finished = true;
        ToggleStripView panel = panelRef != null ? (ToggleStripView) panelRef.get() : null;
        if (panel != null && brightness != null && panel.brightnessIcon != null) {
            panel.onBrightnessProgress(brightness);
        }
    }
}
