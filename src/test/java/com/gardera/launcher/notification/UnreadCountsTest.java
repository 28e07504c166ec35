package com.gardera.launcher.notification;

import static com.sp.launcher.HomeScreenFixture.findIcon;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.sp.da.billing.HomeSettings;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.hide.ChoseNotificationAppActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppInfo;
import unnamed.BitmapIconDrawable;
import unnamed.IconUtils;

/** The apps picked for Settings > Notifications' counters show, on the home, the phone's new missed calls and unread messages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class UnreadCountsTest {
    private static final String SMS_APP = "com.example.chat";

    /** The phone's call log and SMS inbox: rows as inserted, queried with the caller's selection; each change is announced. */
    public static class PhoneProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, type INTEGER, new INTEGER)");
            db.execSQL("CREATE TABLE inbox (_id INTEGER PRIMARY KEY, read INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getLastPathSegment(), null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            int rows = db.update(uri.getLastPathSegment(), values, selection, args);
            getContext().getContentResolver().notifyChange(uri, null);
            return rows;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The icon the view of pkg's app on the home draws. */
    public static Bitmap drawnIcon(Launcher launcher, String pkg) {
        return ((BitmapIconDrawable) ((TextView) findIcon(launcher, pkg)).getCompoundDrawables()[1]).getBitmap();
    }

    /** The app's plain icon with the count drawn on it, as the home should show it. */
    public static Bitmap badged(Launcher launcher, String pkg, int count) {
        Bitmap plain = ((WorkspaceItemInfo) findIcon(launcher, pkg).getTag()).bitmapInfo.bitmap;
        return count == 0 ? plain : IconUtils.drawBadgeCount(launcher, plain.copy(Bitmap.Config.ARGB_8888, true), count, 1.0f);
    }

    private static void call(Context context, int type, int isNew) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.NEW, isNew);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private static void message(Context context, int read) {
        ContentValues values = new ContentValues();
        values.put("read", read);
        context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    /** The row of pkg in the picker's list, laid out on the screen. */
    private static View row(ListView list, String pkg) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (pkg.equals(((AppInfo) list.getChildAt(i).getTag()).componentName.getPackageName())) return list.getChildAt(i);
        }
        throw new AssertionError("no row of " + pkg);
    }

    /** Settings > Notifications from the home: the counter's row, then the app tapped in the picker (the list drawn again marks it), then Done. */
    private static SettingsActivity pick(Launcher launcher, String counter, String pkg) {
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        HomeSettings.tap(settings, "pref_notification");
        HomeSettings.tap(settings, counter);
        ChoseNotificationAppActivity picker = HomeSettings.started(settings, ChoseNotificationAppActivity.class).get();
        row(picker.appList, pkg).performClick();
        row(picker.appList, pkg);
        picker.findViewById(R.id.done).performClick();
        HomeScreenFixture.idle();
        return settings;
    }

    @Test
    public void thePickedAppsShowTheNewMissedCallsAndTheUnreadMessages() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        Robolectric.setupContentProvider(PhoneProvider.class, "call_log");
        Robolectric.setupContentProvider(PhoneProvider.class, "sms");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        HomeScreenFixture.installWhileRunning(SMS_APP);
        // Two new missed calls, one already seen, one answered; one unread message, one read.
        call(app, CallLog.Calls.MISSED_TYPE, 1);
        call(app, CallLog.Calls.MISSED_TYPE, 1);
        call(app, CallLog.Calls.MISSED_TYPE, 0);
        call(app, CallLog.Calls.INCOMING_TYPE, 1);
        message(app, 0);
        message(app, 1);

        pick(launcher, "pref_more_missed_call_count", HomeScreenFixture.APP);
        SettingsActivity settings = pick(launcher, "pref_more_unread_sms_count", SMS_APP);
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 2)));
        assertTrue(drawnIcon(launcher, SMS_APP).sameAs(badged(launcher, SMS_APP, 1)));

        // Another missed call comes in; then the calls are seen.
        call(app, CallLog.Calls.MISSED_TYPE, 1);
        HomeScreenFixture.idle();
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 3)));
        ContentValues seen = new ContentValues();
        seen.put(CallLog.Calls.NEW, 0);
        app.getContentResolver().update(CallLog.Calls.CONTENT_URI, seen, null, null);
        HomeScreenFixture.idle();
        assertTrue(drawnIcon(launcher, HomeScreenFixture.APP).sameAs(badged(launcher, HomeScreenFixture.APP, 0)));

        // The SMS counter turned off on the settings page: its app's icon is plain again.
        HomeSettings.tap(settings, "pref_more_unread_sms_count");
        HomeScreenFixture.idle();
        assertTrue(drawnIcon(launcher, SMS_APP).sameAs(badged(launcher, SMS_APP, 0)));
    }
}
