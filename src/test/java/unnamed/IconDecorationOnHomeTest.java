package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.customization.model.decorator.IconMarkBean;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.lib.request.Request;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import localserver.LocalServer;

/** The icon decoration picked in the icon picker is drawn over the home's icons when the home comes back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class IconDecorationOnHomeTest {
    @After
    public void tearDown() {
        LocalServer.stop();
    }

    private static int centre(Launcher launcher) {
        Bitmap icon = ((WorkspaceItemInfo) HomeScreenFixture.findIcon(launcher).getTag()).bitmapInfo.bitmap;
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void thePickedDecorationIsDrawnOverTheHomesIconsOnResume() throws Exception {
        LocalServer.start();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        Launcher launcher = controller.get();
        assertNotEquals(Color.RED, centre(launcher));

        // The picker (over the paused home) lists the served config's decorations and stores the first.
        controller.pause();
        Context app = RuntimeEnvironment.getApplication();
        String config = Request.getString("https://cdn.example/launcher/themed_icon.json");
        IconDecorManager.getInstance(app).saveOptions(IconDecorationPanel.toOptions(Request.parseNodes(config, "themed_icon", IconMarkBean.class)), new ResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        controller.resume();
        HomeScreenFixture.idle();
        // The served decoration is a solid red image covering the icon.
        assertEquals(Color.RED, centre(launcher));
    }
}
