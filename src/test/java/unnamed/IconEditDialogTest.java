package unnamed;

import static com.gardera.launcher.quickoption.GlobalOptionTest.openMenu;
import static com.gardera.launcher.quickoption.GlobalOptionTest.option;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.quickoption.EditAppIconOption;
import com.sp.launcher.DragAndDropTest;
import com.sp.launcher.DragTestApps;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing one app's label on the home screen with the long-press menu's editor: shown, stored, and kept when the home reloads. */
@RunWith(RobolectricTestRunner.class)
public class IconEditDialogTest {

    @Test
    public void aNewLabelIsShownStoredAndKeptWhenTheHomeReloads() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        ItemInfo item = (ItemInfo) HomeScreenFixture.findIcon(launcher).getTag();

        DragAndDropTest.tap(launcher, option(openMenu(launcher, HomeScreenFixture.findIcon(launcher)), EditAppIconOption.class));
        HomeScreenFixture.idle();
        Dialog dialog = launcher.iconEditDialog.dialog;
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(com.sp.launcher.R.id.info_edit_text)).setText("Mail");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreenFixture.idle();
        assertEquals("Mail", ((TextView) HomeScreenFixture.findIcon(launcher)).getText().toString());
        assertEquals("Mail", DragTestApps.row(item.id).getAsString("title"));

        // The home loads its pages again from the stored rows: the icon keeps the new label.
        launcher.model.startLoader(-1, true);
        HomeScreenFixture.idle();
        assertEquals("Mail", ((TextView) HomeScreenFixture.findIcon(launcher)).getText().toString());
    }
}
