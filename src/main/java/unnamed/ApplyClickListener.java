package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity;

/**
 * Kind 24: WidgetPreviewActivity's apply button. Once the widget is ready, the screen returns its
 * entry (as JSON in "extra_widget_entry") to whoever opened it, to be put on the home screen, and
 * closes.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final WidgetPreviewActivity activity;
    public final int kind;

    public ApplyClickListener(WidgetPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 24 || activity.entry == null || activity.viewModel.previewState.getValue() != PreviewReady.INSTANCE) {
            return;
        }
        Intent data = new Intent().putExtra("extra_widget_entry", new Gson().toJson(activity.entry));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
