package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import java.util.ArrayList;

/**
 * One app as the pickers and the icon editor list it. icon holds the app's icon as its users set
 * it: a Bitmap in the app and icon-shape pickers, a Drawable in the icon editor.
 */
public final class AppEntry {
    /** Every app loaded for the pickers, shared by them. */
    public static ArrayList allEntries = new ArrayList();

    public String label;
    public String packageName;
    public int userId;
    public UserHandle userHandle;
    public ComponentName componentName;
    public ComponentName component;
    public Intent intent;
    public Intent launchIntent;
    public Object icon;
    public Bitmap bitmap;
    public boolean selected;
    public boolean hidden;
    /** Favorite-store row: its id and launch count. */
    public int id;
    public int count;
}
