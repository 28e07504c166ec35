package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A launchable activity of an installed app, for one user. */
public class ActivityEntry {
    private final PackageManager pm;
    private final ResolveInfo resolveInfo;
    private final ActivityInfo activityInfo;
    private final ComponentName component;
    private final UserHandles user;

    public ActivityEntry(Context context, ResolveInfo info, UserHandles user) {
        this.pm = context.getPackageManager();
        this.resolveInfo = info;
        this.activityInfo = info.activityInfo;
        this.component = new ComponentName(activityInfo.packageName, activityInfo.name);
        this.user = user == null ? UserHandles.myUser() : user;
    }

    public ComponentName getComponent() {
        return component;
    }

    public ComponentName getComponentName() {
        return component;
    }

    public String getPackageName() {
        return component.getPackageName();
    }

    public UserHandles getUser() {
        return user;
    }

    public CharSequence getLabel() {
        CharSequence label = resolveInfo.loadLabel(pm);
        return label == null ? component.getClassName() : label;
    }

    public Drawable getIcon(int density) {
        Drawable icon = resolveInfo.loadIcon(pm);
        return icon == null ? pm.getDefaultActivityIcon() : icon;
    }

    public Bitmap getIconBitmap() {
        Drawable d = getIcon(0);
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return b;
    }

    public ApplicationInfo getApplicationInfo() {
        return activityInfo.applicationInfo;
    }

    public long getFirstInstallTime() {
        try {
            return pm.getPackageInfo(component.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean isDirectory() {
        return false;
    }
}
