package com.sp.launcher.grahpics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.android.customization.model.shape.IconShapeOption;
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

import java.util.ArrayList;

import unnamed.PreviewHolder;
import unnamed.ResultCallback;
import unnamed.ShapeOptionLoader;
import unnamed.ShapeStyle;

/** The grid-control provider the manifest declares: the picker's choice is stored, read back, used by the home's icons, and previewed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class GridCustomizationsProviderTest {
    private static final Uri GRID = Uri.parse("content://com.sp.launcher.grid_control");

    @Test
    public void thePickersIconShapeIsAppliedReadBackUsedByTheHomeAndPreviewed() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(ShapeStyle.DEFAULT, ShapeStyle.fromPrefs(app));

        // The shape picker, over the paused home, stores its choice through the provider.
        home.pause();
        applyShape(app, new IconShapeOption("Shape 3", R.drawable.shape_3, "shape3"));
        try (Cursor c = app.getContentResolver().query(GRID.buildUpon().appendPath("icon_shape_name").build(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("shape3", c.getString(0));
        }
        // Back on the home, its icons are cut to the chosen shape (a clover): near the corner the icon is gone.
        home.resume();
        HomeScreenFixture.idle();
        assertEquals(0, IconShapeOnHomeTest.alphaNearCorner(IconShapeOnHomeTest.homeIcon(home.get())));
        assertEquals(0, app.getContentResolver().update(GRID.buildUpon().appendPath("unknown").build(), null, null, null));

        // The wallpaper picker asks for a preview of the home screen; any message on its callback ends it.
        Bundle request = new Bundle();
        request.putBinder("host_token", new Binder());
        request.putInt("display_id", 0);
        request.putInt("width", 108);
        request.putInt("height", 192);
        Bundle reply = app.getContentResolver().call(GRID, "get_preview", null, request);
        assertNotNull(reply);
        assertNotNull(reply.getParcelable("surface_package"));
        GridCustomizationsProvider provider = (GridCustomizationsProvider) app.getContentResolver()
                .acquireContentProviderClient(GRID).getLocalContentProvider();
        assertEquals(1, provider.activePreviews.size());
        HomeScreenFixture.idle();
        // The home screen is drawn into the caller's surface.
        PreviewHolder preview = (PreviewHolder) provider.activePreviews.valueAt(0);
        assertTrue(preview.request.host.getView() instanceof ImageView);
        Message callback = reply.getParcelable("callback");
        callback.replyTo.send(Message.obtain());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, provider.activePreviews.size());
    }

    @Test
    public void eachNamedShapeCutsTheHomesIconsItsOwnWay() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        Context app = RuntimeEnvironment.getApplication();
        // The shape picker's named options (none: the icon uncut, as square keeps it), each applied over the paused home.
        String[] names = {"none", "squircle", "round_square", "square_small_corner", "circle", "heart", "teardrop", "hexagon", "amber",
                "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "star", "butterfly", "cloud", "fire",
                "fried_egg", "milk", "mango", "sugar", "toast"};
        java.util.List<boolean[]> cuts = new ArrayList<>();
        for (String name : names) {
            home.pause();
            applyShape(app, new IconShapeOption(name, 0, name));
            home.resume();
            HomeScreenFixture.idle();
            android.graphics.Bitmap icon = IconShapeOnHomeTest.homeIcon(home.get());
            boolean[] kept = new boolean[icon.getWidth() * icon.getHeight()];
            for (int i = 0; i < kept.length; i++) kept[i] = android.graphics.Color.alpha(icon.getPixel(i % icon.getWidth(), i / icon.getWidth())) > 0x80;
            // Back on the home, the icon keeps other pixels than with every shape before it (a few pixels at least).
            for (int j = 0; j < cuts.size(); j++) {
                int differ = 0;
                for (int i = 0; i < kept.length; i++) if (kept[i] != cuts.get(j)[i]) differ++;
                assertTrue(name + " cuts as " + names[j] + " (" + differ + " pixels differ)", differ >= 8);
            }
            cuts.add(kept);
        }
    }

    /** The shape picker's way of storing a shape: through ShapeOptionLoader, which answers at once. */
    static void applyShape(Context app, IconShapeOption option) {
        ArrayList<IconShapeOption> chosen = new ArrayList<>();
        chosen.add(option);
        boolean[] applied = new boolean[1];
        ShapeOptionLoader.getInstance(app).applyOptions(chosen, new ResultCallback() {
            @Override
            public void onSuccess() {
                applied[0] = true;
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        assertTrue(applied[0]);
    }
}
