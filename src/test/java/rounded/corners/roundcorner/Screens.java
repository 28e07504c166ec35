package rounded.corners.roundcorner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.sp.launcher.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Builds the rounded-corner screens as the manifest declares them: with RoundCornerTheme. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> ActivityController<T> build(Application app, Class<T> type, Intent intent) {
        ActivityInfo info = new ActivityInfo();
        info.name = type.getName();
        info.packageName = app.getPackageName();
        info.theme = R.style.RoundCornerTheme;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        Intent i = intent != null ? intent : new Intent();
        i.setComponent(new ComponentName(app, type));
        return Robolectric.buildActivity(type, i);
    }
}
