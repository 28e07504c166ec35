package com.gardera.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardera.launcher.widget.model.WidgetItem;
import com.sp.customwidget.SwitchWidget;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.switchwidget.SwitchWidgetView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FavoritesContract;
import unnamed.LauncherClickListener;
import unnamed.LauncherItem;

/** The widget list opened from the home screen, and a widget picked in it placed on the page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsFullSheetTest {
    private static final ComponentName CLOCK = new ComponentName("com.example.clock", "com.example.clock.ClockProvider");

    private static WidgetsFullSheet openFromHome(Launcher launcher) {
        // The home screen's "widgets" action: the list opens after the click delay.
        new LauncherClickListener(launcher, 0).onClick(launcher.workspace);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        ViewGroup content = launcher.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof WidgetsFullSheet ? (WidgetsFullSheet) top : null;
    }

    @Test
    public void theListOffersTheLaunchersOwnWidgetsThenTheSystemOnesAndAPickedOneGoesOnThePage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = CLOCK;
        clock.label = "Aaa clock";
        shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(clock);
        // The home app may bind widgets (the user allowed it).
        shadowOf(AppWidgetManager.getInstance(launcher)).setAllowedToBindAppWidgets(true);

        WidgetsFullSheet sheet = openFromHome(launcher);
        assertNotNull(sheet);
        List<WidgetItem> items = sheet.adapter.items;
        assertEquals(WidgetsFullSheet.customWidgets(launcher).size() + 1, items.size());
        WidgetItem last = items.get(items.size() - 1);
        assertEquals("Aaa clock", last.label);
        assertFalse(last.widgetInfo.isCustomWidget);
        WidgetItem switchItem = null;
        for (WidgetItem item : items) {
            if (item.widgetInfo.customWidget instanceof SwitchWidget) switchItem = item;
        }
        assertEquals(launcher.getString(R.string.switch_widget), switchItem.label);
        assertEquals(4, switchItem.spanX);
        assertEquals(R.layout.app_custom_switch_widget, switchItem.widgetInfo.initialLayout);

        // Picking the system clock binds a new widget id to it and puts its view on the page.
        sheet.recyclerView.scrollToPosition(items.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(items.size() - 1).itemView.performClick();
        HomeScreenFixture.idle();
        assertNull(sheet.getParent());
        AppWidgetHostView placed = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof AppWidgetHostView && v.getTag() instanceof LauncherItem) placed = (AppWidgetHostView) v;
        }
        assertNotNull(placed);
        LauncherItem item = (LauncherItem) placed.getTag();
        assertEquals(CLOCK, AppWidgetManager.getInstance(launcher).getAppWidgetInfo(item.appWidgetId).provider);
        assertEquals(item.appWidgetId, placed.getAppWidgetId());
        // ... and stores it as a system widget (item type 4) of the page.
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null,
                "appWidgetId=" + item.appWidgetId, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(4, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(CLOCK.flattenToString(), c.getString(c.getColumnIndexOrThrow("appWidgetProvider")));
        }
    }

    /** The launcher's own switches widget, picked in the list, shows the phone's real ringer mode and follows it. */
    @Test
    public void aPickedSwitchesWidgetShowsTheRealRingerModeAndFollowsIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        WidgetsFullSheet sheet = openFromHome(launcher);
        int position = 0;
        while (!(sheet.adapter.items.get(position).widgetInfo.customWidget instanceof SwitchWidget)) position++;
        sheet.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        HomeScreenFixture.idle();

        SwitchWidgetView widget = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof SwitchWidgetView) {
                widget = (SwitchWidgetView) ((ViewGroup) v).getChildAt(0);
                assertEquals(5, ((LauncherItem) v.getTag()).itemType);
            }
        }
        assertNotNull(widget);
        // The third switch is the ringer ("Sound", the default order's third).
        ImageView sound = widget.findViewById(R.id.position_3);
        assertEquals(R.drawable.switch_ringer_on_vibrate_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        launcher.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        HomeScreenFixture.idle();
        assertEquals(R.drawable.switch_ringer_off_vibrate_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }
}

