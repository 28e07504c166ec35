package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.customwidget.WidgetSetWidget;
import com.sp.customwidget.WidgetSetWrapView;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget set placed on the home screen shows the battery level the system broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    @Test
    public void theWidgetSetPlacedAndReloadedShowsTheLevelAndHidesOneIconPerQuarterGone() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // The user empties the first page (the system folder) for it: the widget set takes a whole page.
        WidgetsFullSheetTest.clearPageShown(launcher);
        View widgetSet = WidgetsFullSheetTest.pickOwnWidget(launcher, WidgetSetWidget.class);

        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 50));
        HomeScreenFixture.idle();
        assertEquals("60%", ((TextView) widgetSet.findViewById(R.id.title_text)).getText().toString());
        // 51-75%: the first two of the four icons are hidden, the others stay.
        assertEquals(View.INVISIBLE, widgetSet.findViewById(R.id.glasses_img).getVisibility());
        assertEquals(View.INVISIBLE, widgetSet.findViewById(R.id.sunglasses_img).getVisibility());
        assertEquals(View.VISIBLE, widgetSet.findViewById(R.id.hat_img).getVisibility());
        assertEquals(View.VISIBLE, widgetSet.findViewById(R.id.moustache_img).getVisibility());

        // The home screen made again from its store shows the stored widget set's level too.
        launcher.model.startLoader(-1, true);
        HomeScreenFixture.idle();
        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100));
        HomeScreenFixture.idle();
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof WidgetSetWrapView) widgetSet = ((ViewGroup) v).getChildAt(0);
        }
        assertEquals("20%", ((TextView) widgetSet.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.INVISIBLE, widgetSet.findViewById(R.id.moustache_img).getVisibility());
    }

    @Test
    public void theWidgetSetShowsItsIconsAgainWhenTheLevelRises() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WidgetsFullSheetTest.clearPageShown(launcher);
        View widgetSet = WidgetsFullSheetTest.pickOwnWidget(launcher, WidgetSetWidget.class);

        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100));
        HomeScreenFixture.idle();
        assertEquals(View.INVISIBLE, widgetSet.findViewById(R.id.moustache_img).getVisibility());
        // Charged to 90%: every icon shows again.
        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100));
        HomeScreenFixture.idle();
        assertEquals("90%", ((TextView) widgetSet.findViewById(R.id.title_text)).getText().toString());
        for (int id : new int[]{R.id.glasses_img, R.id.sunglasses_img, R.id.hat_img, R.id.moustache_img}) {
            assertEquals(View.VISIBLE, widgetSet.findViewById(id).getVisibility());
        }
    }
}
