package com.sp.launcher;

import static com.sp.launcher.HomeScreenFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.gardera.launcher.model.data.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FolderInfo2;
import unnamed.LauncherShortcutInfo;

/** Folders on the home screen: made by a drop, shown with their apps' preview, opened by a tap, renamed. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    @Before
    public void setUp() {
        DragTestApps.install(HomeScreenFixture.APP);
        DragTestApps.install("com.example.a");
        DragTestApps.install("com.example.b");
        DragTestApps.install("com.example.c");
    }

    /** Drops app a on app b on the current page's last row but one, as a user does: returns the folder's icon. */
    public static FolderIcon makeFolder(Launcher launcher) {
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        long screen = launcher.workspace.getIdForScreen(page);
        int row = page.getCountY() - 2;
        View va = place(launcher, "com.example.a", screen, 0, row);
        place(launcher, "com.example.b", screen, 2, row);
        assertTrue(va.performLongClick());
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_MOVE, 2, row);
        DragAndDropTest.touchCell(launcher, page, MotionEvent.ACTION_UP, 2, row);
        idle();
        View icon = page.getChildAt(2, row);
        assertTrue(icon instanceof FolderIcon);
        return (FolderIcon) icon;
    }

    private static View place(Launcher launcher, String pkg, long screen, int x, int y) {
        LauncherShortcutInfo info = new LauncherShortcutInfo();
        info.intent = AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main"));
        info.title = pkg;
        info.itemType = Launcher.ITEM_TYPE_APPLICATION;
        LauncherModel.addItemToDatabase(launcher, info, Launcher.CONTAINER_DESKTOP, screen, x, y);
        View v = launcher.createShortcut(info);
        assertTrue(launcher.workspace.addInScreen(v, Launcher.CONTAINER_DESKTOP, screen, x, y, 1, 1));
        return v;
    }

    @Test
    public void aFolderMadeByADropShowsItsAppsAndOpensOnATap() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        FolderInfo2 info = icon.folderInfo;
        assertEquals(2, info.contents.size());
        // The preview (drawn with the icon) shows the two apps' icons.
        icon.measure(200, 200);
        icon.layout(0, 0, 200, 200);
        icon.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        assertNotNull(((ImageView) icon.findViewById(R.id.preview_image_1)).getDrawable());
        assertNotNull(((ImageView) icon.findViewById(R.id.preview_image_2)).getDrawable());

        icon.performClick();
        idle();
        Folder folder = icon.folder;
        assertSame(launcher.dragLayer, folder.getParent());
        assertEquals(2, folder.getItemCount());
    }

    @Test
    public void theHomesFolderIconShowsItsNameBelowItsPreview() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The default layout's folder on the first page, as the home laid it out.
        FolderIcon icon = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FolderIcon && launcher.workspace.getParentCellLayoutForView(v) == launcher.workspace.getScreenWithId(0)) icon = (FolderIcon) v;
        }
        View preview = icon.previewBackground;
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertTrue(preview.getHeight() > 0);
        // The name's line starts at or below the preview's bottom, inside the icon, as an app's label under its icon.
        int labelTop = icon.titleView.getTop() + icon.titleView.getTotalPaddingTop();
        assertTrue(labelTop + " under " + preview.getBottom(), labelTop >= preview.getBottom() && labelTop < icon.getHeight());
    }

    @Test
    public void renamingAnOpenFolderStoresTheNewName() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        icon.performClick();
        idle();
        Folder folder = icon.folder;
        folder.editName.requestFocus();
        folder.editName.setText("Games");
        folder.editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Games", icon.folderInfo.title.toString());
        assertEquals("Games", DragTestApps.row(icon.folderInfo.id).getAsString("title"));
        // The folder's label on the home reads the new name.
        assertEquals("Games", icon.titleView.getText().toString());
    }

    @Test
    public void theFoldersAddButtonOpensThePickerAndItsAnswerSetsTheApps() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("pref_folder_style", "galaxy_style").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        icon.performClick();
        idle();
        FolderInfo2 info = icon.folderInfo;
        LauncherShortcutInfo a = (LauncherShortcutInfo) info.contents.get(1);
        assertEquals(View.VISIBLE, icon.folder.addButton.getVisibility());
        icon.folder.addButton.performClick();
        android.content.Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());

        // The picker, as the launcher started it: untick a, tick c, done.
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        pickerRow(picker, "com.example.a").performClick();
        pickerRow(picker, "com.example.c").performClick();
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(launcher).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        assertEquals(2, info.contents.size());
        assertEquals(null, DragTestApps.row(a.id));
        com.gardera.launcher.model.data.WorkspaceItemInfo c = info.contents.get(1);
        assertEquals("com.example.c", c.getTargetPackage());
        assertEquals(info.id, (long) DragTestApps.row(c.id).getAsLong("container"));
        assertEquals(2, icon.folder.getItemCount());
    }

    /** The app picker's row of pkg's app, as the list shows it. */
    static View pickerRow(android.app.Activity picker, String pkg) {
        android.widget.ListView list = picker.findViewById(R.id.appList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (pkg.equals(((unnamed.AppInfo) row.getTag()).componentName.getPackageName())) return row;
        }
        throw new AssertionError("no row " + pkg);
    }

    @Test
    public void anAppDraggedOutOfAnOpenFolderOntoRemoveLeavesTheFolder() {
        DragTestApps.install("com.example.d");
        // Used by touch, as a phone is: the window is in touch mode, where the folder's long-press starts a drag.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = makeFolder(launcher);
        FolderInfo2 info = icon.folderInfo;
        launcher.setFolderApps(info, new java.util.ArrayList<>(java.util.Arrays.asList(
                new ComponentName("com.example.a", "com.example.a.Main"), new ComponentName("com.example.b", "com.example.b.Main"),
                new ComponentName("com.example.d", "com.example.d.Main"))));
        icon.performClick();
        idle();
        View app = (View) icon.folder.getItemViews().get(0);
        LauncherShortcutInfo item = (LauncherShortcutInfo) app.getTag();
        DropTargetTest.dragOnto(launcher, app, launcher.searchDropTargetBar.deleteTarget);

        assertEquals(2, info.contents.size());
        assertTrue(!info.contents.contains(item));
        assertEquals(null, DragTestApps.row(item.id));
    }

    @Test
    public void aStoredFolderComesBackAsAFolderIconAfterARestart() {
        org.robolectric.android.controller.ActivityController<Launcher> first = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        FolderIcon made = makeFolder(first.get());
        long id = made.folderInfo.id;
        first.pause().stop().destroy();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderIcon icon = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FolderIcon && ((FolderIcon) v).folderInfo.id == id) icon = (FolderIcon) v;
        }
        assertNotNull(icon);
        assertEquals(2, icon.folderInfo.contents.size());
        // The bind wrote nothing that made the model load again.
        assertEquals(false, launcher.workspaceLoading);
        idle();
        assertTrue(launcher.workspace.getAllItemViews().contains(icon));
    }
}
