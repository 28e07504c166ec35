package unnamed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The icon editor's colour dialog, opened over the editor. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
    @Test
    public void theEditorIsRecreatedWithTheDialogOpenAndTheDialogCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.position = 0;
        dialog.colorInfo = new ColorInfo(0, new ArrayList<>(List.of("#ffff0000")), new ArrayList<>(List.of(ColorInfo.FIXED)), new float[0], 0f, 0f, 0f, 0f);
        dialog.onColorChangeListener = () -> kotlin.Unit.INSTANCE;
        dialog.show(controller.get().getSupportFragmentManager(), "ColorSelectFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation: the system makes the dialog again, without the opener's colour or listener.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ColorSelectFragment"));
    }
}
