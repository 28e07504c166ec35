package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FavoritesContract;

/** Editing one app's label on the home screen: the editor opens on the icon's item and saves the new label. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    @Test
    public void aNewLabelIsShownAndStored() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        ItemInfo item = (ItemInfo) HomeScreenFixture.findIcon(launcher).getTag();
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);

        // As the long-press menu's edit option opens it.
        EditInfoActivity.startEditActivity(launcher, item.id, item.title.toString(), icon, icon, null, true, true);
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals(item.title.toString(), editor.titleView.getText().toString());
        editor.titleView.setText("  My notes ");
        editor.findViewById(com.sp.launcher.R.id.edit_info_save).performClick();
        HomeScreenFixture.idle();

        assertEquals("My notes", item.title.toString());
        // The home's icon shows the new label.
        assertEquals("My notes", ((android.widget.TextView) HomeScreenFixture.findIcon(launcher)).getText().toString());
        try (Cursor c = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI,
                new String[]{"title"}, "_id=?", new String[]{String.valueOf(item.id)}, null)) {
            c.moveToFirst();
            assertEquals("My notes", c.getString(0));
        }
    }
}
