package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Asks the package manager about installed apps. */
public final class PackageQuery {
    private PackageQuery() {
    }

    /** The launchable activities of a package (empty when it isn't installed). */
    public static List<ResolveInfo> queryActivities(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
