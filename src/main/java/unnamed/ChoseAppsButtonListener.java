package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * The app picker's two buttons: 0 returns the chosen apps ("intent_key_apps", ComponentKeys)
 * with RESULT_OK, 1 closes without a result.
 */
public final class ChoseAppsButtonListener implements View.OnClickListener {
    public final ChoseAppsActivity activity;
    public final int button;

    public ChoseAppsButtonListener(ChoseAppsActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (button == 0 && activity.selectedApps != null) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps);
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }
}
