package com.sp.launcher.grahpics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.android.customization.model.shape.IconShapeOption;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.solririo.iconshape.activity.IconShapeSettingActivity;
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

/**
 * The shape picked in the shape picker reaches the home's icons when the home comes back, cut to
 * that shape; the shape screen's switch turned off gives them back whole.
 */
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
        assertEquals(0xff, alphaNearCorner(homeIcon(controller.get())));

        // The shape picker, over the paused home, stores the circle through the provider.
        controller.pause();
        GridCustomizationsProviderTest.applyShape(app, new IconShapeOption("Circle", R.drawable.shape_circle, "circle"));
        controller.resume();
        HomeScreenFixture.idle();

        // Back on the home, the icon is cut to a circle: near the corner, where the launcher's rounded
        // square still covers, it is gone; the middle stays.
        Bitmap icon = homeIcon(controller.get());
        assertEquals(0, alphaNearCorner(icon));
        assertEquals(0xff, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));

        // The shape screen (opened by its action, as the settings open it): its switch turned off.
        controller.pause();
        IconShapeSettingActivity screen = Robolectric.buildActivity(IconShapeSettingActivity.class,
                new Intent("com.welrovan.theme.Iconshape.ACTION")).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((SwitchCompat) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).performClick();
        screen.finish();
        controller.resume();
        HomeScreenFixture.idle();
        assertEquals(0xff, alphaNearCorner(homeIcon(controller.get())));
    }

    /** The alpha at an eighth of the size in from the corner: inside a rounded square, outside a circle. */
    static int alphaNearCorner(Bitmap icon) {
        return Color.alpha(icon.getPixel(icon.getWidth() / 8, icon.getHeight() / 8));
    }

    static Bitmap homeIcon(Launcher launcher) {
        return ((WorkspaceItemInfo) HomeScreenFixture.findIcon(launcher).getTag()).bitmapInfo.bitmap;
    }
}
