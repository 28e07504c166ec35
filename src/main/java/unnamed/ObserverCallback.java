package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.sp.launcher.R;
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity;

/**
 * WidgetPreviewActivity's observers. Kind 0: the preview state (loading shows the progress bar, the
 * apply button works only once the widget is ready, a failed download says so). Kind 1: a widget
 * was applied ("WIDGET_APPLY_SUC", its type): this one closes the screen. Kind 2: the widget was
 * already on the home screen ("WIDGET_APPLY_REPEAT", its type).
 */
public final class ObserverCallback implements Observer<Object> {
    public final WidgetPreviewActivity activity;
    public final int kind;

    public ObserverCallback(WidgetPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.progressBar.setVisibility(value == PreviewLoading.INSTANCE ? View.VISIBLE : View.GONE);
                activity.applyButton.setEnabled(value == PreviewReady.INSTANCE);
                if (value == PreviewFailed.INSTANCE) {
                    Toast.makeText(activity, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (isThisWidget(value)) {
                    Toast.makeText(activity, R.string.widget_preview_applied, Toast.LENGTH_SHORT).show();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            case 2:
                if (isThisWidget(value)) {
                    Toast.makeText(activity, R.string.widget_preview_already_added, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /** The event names this screen's widget (an earlier event kept by the bus names another). */
    private boolean isThisWidget(Object value) {
        return activity.entry != null && value != null && value.equals(activity.entry.getWidgetType());
    }
}
