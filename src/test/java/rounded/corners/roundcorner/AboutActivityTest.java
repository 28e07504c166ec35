package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainScreensAboutRowOpensAboutWhoseVersionLinkOpensTheStorePage() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> main = Screens.build(app, MainActivity.class, null);
        main.setup().get().findViewById(R.id.p).performClick();
        Intent about = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        ActivityController<AboutActivity> controller = Screens.build(app, AboutActivity.class, about);
        AboutActivity activity = controller.setup().get();
        TextView version = activity.findViewById(R.id.o);
        assertEquals(String.format(app.getString(R.string.a), "1.0"), version.getText().toString());
        version.performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
