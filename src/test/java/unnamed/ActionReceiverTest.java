package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.customwidget.SwitchWidget;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.switchwidget.SettingSwitchActivity;
import com.sp.switchwidget.SwitchWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The broadcasts the switches widget and its settings screen listen for, through ActionReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {
    @Test
    public void airplaneModeRedrawsItsTileAndLeavingTheEditRebuildsTheWidgetOnTheHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        SwitchWidgetView widget = (SwitchWidgetView) WidgetsFullSheetTest.pickOwnWidget(launcher, SwitchWidget.class);
        widget.findViewById(R.id.more).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingSwitchActivity.class.getName(), open.getComponent().getClassName());
        SettingSwitchActivity settings = Robolectric.buildActivity(SettingSwitchActivity.class, open).setup().get();

        // The fifth tile of the default order is airplane mode (kind 1): it follows the system's broadcast.
        ImageView airplane = settings.switchGrid.list.get(4).findViewById(R.id.switchview);
        assertEquals(R.drawable.switch_air_off, shadowOf(airplane.getDrawable()).getCreatedFromResId());
        Settings.System.putString(settings.getContentResolver(), "airplane_mode_on", "1");
        settings.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        HomeScreenFixture.idle();
        assertEquals(R.drawable.switch_air_on, shadowOf(airplane.getDrawable()).getCreatedFromResId());

        // Leaving the edit mode stores the order and tells the widget (kind 13), which builds its group again.
        View group = widget.container.getChildAt(0);
        settings.switchCheckBox.setChecked(true);
        settings.switchCheckBox.setChecked(false);
        HomeScreenFixture.idle();
        assertNotSame(group, widget.container.getChildAt(0));
        assertEquals(1, ((ViewGroup) widget.container).getChildCount());
    }
}
