package com.sp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the application and one activity under Robolectric through
 * create, start and resume, lets the main looper run, writes a PNG of the window to
 * target/screens/ and prints what it started. -Dstart.activity names the activity (the home
 * screen, com.sp.launcher.Launcher, by default), -Dstart.action an intent action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    static final String[] APPS = {"com.example.mail", "com.example.camera", "com.example.notes", "com.example.maps", "com.example.music", "com.example.clock"};

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) name = "com.sp.launcher.Launcher";
        if (!name.contains(".")) name = "com.sp.launcher." + name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // The config servers the code names: the local one, which sets "launcher.server" to itself.
        localserver.LocalServer.start();
        // The device's apps: a few with a launcher activity, whose icons the home screen shows.
        for (String app : APPS) HomeScreenFixture.install(app);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) intent.setAction(action);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The home screen's model loads on its worker thread, then binds on the main one.
        HomeScreenFixture.idle();
        Activity activity = controller.get();

        View window = activity.getWindow().getDecorView();
        // Images that Glide fetches on threads of its own (the theme store's thumbnails) come in before the picture.
        HomeScreenFixture.idleUntil(() -> !loading(window));
        int width = window.getWidth() > 0 ? window.getWidth() : 1080;
        int height = window.getHeight() > 0 ? window.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                + " and " + activity.getClass().getName()
                + (action.isEmpty() ? "" : " (" + action + ")")
                + ", resumed: " + !activity.isFinishing() + "; window " + width + "x" + height
                + " written to " + png.getPath()
                + (activity instanceof Launcher ? "; icons on the home: " + ((Launcher) activity).workspace.getAllItemViews().size() : ""));
    }

    /** Whether an image of this view or one inside it is still being loaded by Glide. */
    static boolean loading(View view) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (loading(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof com.bumptech.glide.request.Request && ((com.bumptech.glide.request.Request) request).isRunning();
    }
}
