package com.gardera.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.gardera.launcher.model.data.ItemInfo;

/** Package look-ups and the system screens about a package (app details). */
public class PackageManagerHelper {
    private static final String TAG = "PackageManagerHelper";

    private final Context mContext;

    public PackageManagerHelper(Context context) {
        mContext = context;
    }

    /** The launch intent of the package, or null when it has none. */
    public Intent getAppLaunchIntent(String packageName) {
        return packageName == null ? null : mContext.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** Opens the system's app details screen for the item's package. */
    public void showAppDetails(ItemInfo info, Rect sourceBounds, Bundle opts) {
        ComponentName component = info.getTargetComponent();
        String pkg = component != null ? component.getPackageName() : info.getTargetPackage();
        if (pkg == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        try {
            mContext.startActivity(intent, opts);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "Unable to open app details for " + pkg, e);
        }
    }
}
