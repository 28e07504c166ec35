package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The icons and labels the user gave apps in the edit-icon dialog: the label is kept in the
 * "change_icon" preferences and the icon as a PNG in the launcher's .changeicon folder, both under
 * ControllerHost's key (package_activity), which ControllerHost.clearChangeIcon removes again.
 */
public final class IconPackHelper {
    private static IconPackHelper instance;
    public final Context context;

    private IconPackHelper(Context context) {
        this.context = context;
    }

    public static synchronized IconPackHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static String buildKey(String packageName, String className) {
        return ControllerHost.buildIconKey(packageName, className);
    }

    /** Writes bitmap as the app's own icon; false when it could not be written. */
    public static boolean saveIcon(Bitmap bitmap, String packageName, String className) {
        File file = ControllerHost.getIconFile(packageName, buildKey(packageName, className));
        if (bitmap == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
