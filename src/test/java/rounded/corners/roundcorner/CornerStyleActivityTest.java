package rounded.corners.roundcorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rounded.corners.roundcorner.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CornerStyleActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTappedStyleIsSavedAndDrawnOnTheCorners() {
        Prefs.setEnabled(app, true);
        CornerManager.getInstance(app).enable();
        ActivityController<CornerStyleActivity> controller = Screens.build(app, CornerStyleActivity.class, null);
        CornerStyleActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.f);
        assertEquals(42, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.a).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(3, Prefs.getStyle(app));
        for (CornerManager.CornerView corner : RadiusCornerServiceTest.corners(app)) {
            assertEquals(3, corner.style);
        }
    }

    @Test
    public void leavingWithoutSavingPutsTheStoredStyleBack() {
        Prefs.setEnabled(app, true);
        CornerManager.getInstance(app).enable();
        ActivityController<CornerStyleActivity> controller = Screens.build(app, CornerStyleActivity.class, null);
        CornerStyleActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((RecyclerView) activity.findViewById(R.id.f)).findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(5, RadiusCornerServiceTest.corners(app).get(0).style);
        controller.pause().stop();

        assertEquals(0, Prefs.getStyle(app));
        assertEquals(0, RadiusCornerServiceTest.corners(app).get(0).style);
    }
}
