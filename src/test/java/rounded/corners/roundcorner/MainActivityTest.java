package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import rounded.corners.roundcorner.util.Prefs;
import unnamed.LauncherUtils2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Screens.build(app, MainActivity.class, null).setup().get();
    }

    @Test
    public void theLaunchersRoundCornerShortcutOpensIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The edit mode's "Round corner" shortcut carries this intent.
        launcher.startIntent(null, LauncherUtils2.createSchemeIntent(launcher.getPackageName(), "round_corner"), null);
        Intent sent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, sent).setup().get();
        assertFalse(activity.isFinishing());
        assertFalse(activity.enableCheckBox.isChecked());
    }

    /** The check box as it draws. */
    private static android.graphics.Bitmap drawn(CheckBox box) {
        box.measure(0, 0);
        box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(box.getWidth(), box.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        box.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSwitchRowTurnsTheCornersOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = open();
        shadowOf(app).clearStartedServices();
        android.graphics.Bitmap unchecked = drawn(activity.findViewById(R.id.h));

        activity.findViewById(R.id.s).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.h)).isChecked());
        // The box shows that it is checked.
        assertFalse(unchecked.sameAs(drawn(activity.findViewById(R.id.h))));
        assertTrue(Prefs.isEnabled(app));
        assertEquals(4, RadiusCornerServiceTest.corners(app).size());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RadiusCornerService.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.s).performClick();
        assertFalse(Prefs.isEnabled(app));
        assertTrue(RadiusCornerServiceTest.corners(app).isEmpty());
    }

    @Test
    public void withoutTheOverlayPermissionTheSwitchStaysOffAndAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = open();

        activity.findViewById(R.id.s).performClick();

        assertFalse(((CheckBox) activity.findViewById(R.id.h)).isChecked());
        assertFalse(Prefs.isEnabled(app));
        assertTrue(RadiusCornerServiceTest.corners(app).isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void radiusAndColourReachTheShownCorners() {
        ShadowSettings.setCanDrawOverlays(true);
        Prefs.setEnabled(app, true);
        MainActivity activity = open();
        assertEquals(4, RadiusCornerServiceTest.corners(app).size());

        ((SeekBar) activity.findViewById(R.id.g)).setProgress(40);
        // The "Corner color" row opens the colour picker; a swatch picks the colour.
        activity.findViewById(R.id.q).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        android.widget.GridLayout swatches = findGrid(picker.getWindow().getDecorView());
        swatches.getChildAt(6).performClick();
        int colour = com.android.colorpicker.ColorPickerPreference.PALETTE[6];

        assertEquals("40", ((TextView) activity.findViewById(R.id.n)).getText().toString());
        assertEquals(40, Prefs.getRadius(app));
        int size = Math.round(40 * app.getResources().getDisplayMetrics().density);
        for (CornerManager.CornerView corner : RadiusCornerServiceTest.corners(app)) {
            assertEquals(size, corner.getLayoutParams().width);
            assertEquals(colour, corner.paint.getColor());
        }
    }

    @Test
    public void theCornerDialogStoresTheTickedCorners() {
        ShadowSettings.setCanDrawOverlays(true);
        Prefs.setEnabled(app, true);
        MainActivity activity = open();

        activity.findViewById(R.id.w).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.d);
        CornerStyleListAdapter adapter = (CornerStyleListAdapter) list.getAdapter();
        ((CheckBox) adapter.getView(0, null, list)).setChecked(false);
        dialog.findViewById(R.id.m).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(Prefs.getSelectedCorners(app)[0]);
        assertEquals(3, RadiusCornerServiceTest.corners(app).size());
    }

    @Test
    public void theNotificationButtonTurnsTheOpenScreensSwitchOff() {
        ShadowSettings.setCanDrawOverlays(true);
        Prefs.setEnabled(app, true);
        MainActivity activity = open();
        assertTrue(activity.enableCheckBox.isChecked());

        Robolectric.buildService(RadiusCornerService.class, new Intent(app, RadiusCornerService.class)
                .setAction(app.getPackageName() + ".action_toggle_corner")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.enableCheckBox.isChecked());
        assertTrue(RadiusCornerServiceTest.corners(app).isEmpty());
    }

    private static android.widget.GridLayout findGrid(android.view.View view) {
        if (view instanceof android.widget.GridLayout) return (android.widget.GridLayout) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.GridLayout found = findGrid(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
