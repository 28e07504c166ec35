package com.sp.customwidget.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.quickoption.GlobalOptionTest;
import com.gardera.launcher.quickoption.RemoveFromHome;
import com.gardera.launcher.widget.WidgetsFullSheet;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact widget from the widget list: the contact picked in the phone's contacts shows on the page; removing the widget forgets it. */
@RunWith(RobolectricTestRunner.class)
public class ContactWidgetTest {
    /** The phone's contacts provider: name, number, photo id and contact id of each phone number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"Bob", "555-0102", 0, 2});
            c.addRow(new Object[] {"Anna", "", 0, 3});
            c.addRow(new Object[] {"Alice", "555-0101", 0, 1});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String pickFromList(Launcher launcher, int row) {
        WidgetsFullSheet sheet = WidgetsFullSheetTest.openFromHome(launcher);
        int position = 0;
        while (!(sheet.adapter.items.get(position).widgetInfo.customWidget instanceof ContactAppWidget)) position++;
        sheet.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The list opens the contacts picker for a new widget; the contact tapped there is stored for it.
        Intent picker = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ContactsSelectActivity.class.getName(), picker.getComponent().getClassName());
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class, picker).setup().get();
        ListView list = select.getListView();
        View rowView = list.getAdapter().getView(row, null, list);
        String name = ((TextView) rowView.findViewById(R.id.contacts_list_title)).getText().toString();
        list.performItemClick(rowView, row, row);
        assertTrue(select.isFinishing());
        HomeScreenFixture.idle();
        return name;
    }

    private static List<String> shownContacts(Launcher launcher) {
        List<String> names = new ArrayList<>();
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ContactWidget) names.add(((TextView) v.findViewById(R.id.contact_bubble_id)).getText().toString());
        }
        return names;
    }

    @Test
    public void aContactPickedForTheWidgetShowsOnThePageStaysAfterAReloadAndGoesWithTheWidget() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The window has the focus, as on a phone: the widget's long press checks it.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true).get();
        HomeScreenFixture.idle();

        // The picker lists the contacts with a number, by name.
        assertEquals("Alice", pickFromList(launcher, 0));
        assertEquals(List.of("Alice"), shownContacts(launcher));
        assertEquals("Bob", pickFromList(launcher, 1));
        assertEquals(List.of("Alice", "Bob"), shownContacts(launcher));

        // Stored on the page: a reload of the home makes both again from their ids.
        launcher.model.startLoader(-1, true);
        HomeScreenFixture.idle();
        assertEquals(List.of("Alice", "Bob"), shownContacts(launcher));

        // A tap on Bob calls him; the first time the user is asked to let the launcher make calls.
        View bob = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ContactWidget) bob = v.findViewById(R.id.contact_bubble_id);
        }
        shadowOf(launcher).clearNextStartedActivities();
        bob.performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bob.performClick();
        Intent call = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0102", call.getDataString());

        // Removed from the page with its menu, the widget's stored contact goes too.
        ContactWidget alice = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof ContactWidget && alice == null) alice = (ContactWidget) v;
        }
        int id = (int) ((ItemInfo) alice.getTag()).id;
        assertEquals("Alice", new ContactWidgetFactory(launcher).getContactWidgetInfo(id).getWidgetName());
        GlobalOptionTest.option(GlobalOptionTest.openMenu(launcher, alice), RemoveFromHome.class).performClick();
        HomeScreenFixture.idle();
        assertEquals(List.of("Bob"), shownContacts(launcher));
        assertNull(new ContactWidgetFactory(launcher).getContactWidgetInfo(id));
    }

    @Test
    public void aPlaceholderTakenOffAndPutBackShowsTheContactPickedForIt() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // A widget with no stored contact shows the add placeholder; it is taken off the window
        // and put back (as a move does), then tapped: the contact picked there shows in it.
        ContactWidget widget = new ContactWidget(launcher, 4242);
        ViewGroup window = launcher.dragLayer;
        window.addView(widget);
        window.removeView(widget);
        window.addView(widget);
        widget.findViewById(R.id.contact_bubble_id).performClick();
        Intent picker = shadowOf(launcher).getNextStartedActivity();
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class, picker).setup().get();
        ListView list = select.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HomeScreenFixture.idle();
        assertEquals("Alice", ((TextView) widget.findViewById(R.id.contact_bubble_id)).getText().toString());
    }
}
