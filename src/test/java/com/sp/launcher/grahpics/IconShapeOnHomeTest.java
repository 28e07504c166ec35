package com.sp.launcher.grahpics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.customization.model.shape.IconShapeOption;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The shape picked in the shape picker reaches the home's icons when the home comes back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class IconShapeOnHomeTest {
    @Test
    public void thePickedShapeCutsTheHomesIconsOnResume() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        Context app = RuntimeEnvironment.getApplication();
        // Near its corner the app's icon is opaque.
        assertEquals(0xff, Color.alpha(homeIcon(controller.get()).getPixel(2, 2)));

        // The shape picker, over the paused home, stores the circle through the provider.
        controller.pause();
        GridCustomizationsProviderTest.applyShape(app, new IconShapeOption("Circle", R.drawable.shape_circle, "circle"));
        controller.resume();
        HomeScreenFixture.idle();

        // Back on the home, the icon is cut to the shape: the corner is gone, the middle stays.
        Bitmap icon = homeIcon(controller.get());
        assertEquals(0, Color.alpha(icon.getPixel(2, 2)));
        assertEquals(0xff, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
    }

    private static Bitmap homeIcon(Launcher launcher) {
        return ((WorkspaceItemInfo) HomeScreenFixture.findIcon(launcher).getTag()).bitmapInfo.bitmap;
    }
}
