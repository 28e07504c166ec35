package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.launcher.widget.WidgetsFullSheet;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The launcher's other battery app widgets (the ring has its own test): each picked in the widget
 * list, bound and placed side by side, then each battery broadcast shows on every one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsFullSheetTest.SystemAppWidgetIds.class)
public class BatteryAppWidgetsTest {
    /** Each widget, the view that shows the level and what it shows at 30 % and at 85 % (a text, or the image's drawable). */
    private static final Object[][] WIDGETS = {
            {BlackYellowBatteryWidget.class, R.id.widget_text, "30%", "85%"},
            {Capsule1BatteryWidget.class, R.id.capsule1_battery_widget_view_level_text, "30", "85"},
            {Capsule2BatteryWidget.class, R.id.capsule1_battery_widget_view_level_text, "30", "85"},
            {Capsule3BatteryWidget.class, R.id.capsule1_battery_widget_view_level_text, "30", "85"},
            {CapsuleBatteryWidget.class, R.id.capsule1_battery_widget_view_level_text, "30", "85"},
            {CatBatteryWidget.class, R.id.cat_battery_widget_id_0141,
                    R.drawable.cat_battery_widget_drawable_00c1, R.drawable.cat_battery_widget_drawable_00cb},
            {HorseBatteryWidget.class, R.id.horse_battery_widget_id_0361, "30%", "85%"},
            {RainbowBatteryWidget.class, R.id.rainbow_battery_widget_id_05bf,
                    R.drawable.rainbow_battery_widget_drawable_00d5, R.drawable.rainbow_battery_widget_drawable_00d8},
            {SimpleCircle1BatteryWidget.class, R.id.status_text, "30%", "85%"},
            {SimpleCircleBatteryWidget.class, R.id.status_text, "30%", "85%"},
            {WeekBatteryWidget.class, R.id.week_battery_widget_view_find_view_by_id,
                    R.drawable.week_battery_widget_drawable_00e4, R.drawable.week_battery_widget_drawable_00f2},
    };

    /**
     * The launcher's own app widget as the system lists it (from the manifest's receiver and its
     * app widget info XML), picked in the widget list opened from the home screen and bound; its id.
     */
    public static int pickAppWidget(Launcher launcher, ComponentName provider) throws Exception {
        PackageManager pm = launcher.getPackageManager();
        ActivityInfo receiver = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.label = provider.getShortClassName();
        try (XmlResourceParser xml = receiver.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            while (xml.next() != XmlResourceParser.START_TAG) { }
            info.initialLayout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        }
        assertNotEquals(provider + " has a first layout", 0, info.initialLayout);
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);

        // Long press on the page, the overview's "widgets" button, then this widget's row.
        WidgetsFullSheet sheet = WidgetsFullSheetTest.openFromHome(launcher);
        int row = 0;
        while (!provider.equals(sheet.adapter.items.get(row).widgetInfo.provider)) row++;
        sheet.recyclerView.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        HomeScreenFixture.idle();
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof AppWidgetHostView && provider.equals(manager.getAppWidgetInfo(((AppWidgetHostView) v).getAppWidgetId()).provider)) {
                return ((AppWidgetHostView) v).getAppWidgetId();
            }
        }
        throw new AssertionError(provider + " not placed");
    }

    private static Object reading(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The cat, rainbow and week widgets draw their rounded card in pink (0xFED9E2), not clear. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCatRainbowAndWeekWidgetsShowTheirPinkCard() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        for (Class<?> widget : new Class<?>[] {CatBatteryWidget.class, RainbowBatteryWidget.class, WeekBatteryWidget.class}) {
            int id = pickAppWidget(launcher, new ComponentName(launcher, widget));
            launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
            shadowOf(Looper.getMainLooper()).idle();
            ImageView card = shadowOf(manager).getViewFor(id).findViewById(2131362833);
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) card.getDrawable()).getBitmap();
            assertEquals(widget.getSimpleName(), 0xFFFED9E2, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
    }

    @Test
    public void eachBatteryWidgetPickedInTheListFollowsTheBatteryBroadcasts() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AppWidgetManager manager = AppWidgetManager.getInstance(launcher);
        // All of them side by side on the page, each under its own id.
        int[] ids = new int[WIDGETS.length];
        for (int w = 0; w < WIDGETS.length; w++) {
            ids[w] = pickAppWidget(launcher, new ComponentName(launcher, (Class<?>) WIDGETS[w][0]));
        }

        // Each battery change the device broadcasts redraws every placed one with its level.
        for (int i = 0; i < 2; i++) {
            launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, i == 0 ? 30 : 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
            shadowOf(Looper.getMainLooper()).idle();
            for (int w = 0; w < WIDGETS.length; w++) {
                String name = ((Class<?>) WIDGETS[w][0]).getSimpleName();
                View shown = shadowOf(manager).getViewFor(ids[w]);
                assertNotNull(name + " updated", shown);
                assertEquals(name, WIDGETS[w][2 + i], reading(shown.findViewById((Integer) WIDGETS[w][1])));
            }
        }
    }
}
