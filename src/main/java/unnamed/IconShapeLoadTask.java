package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.solririo.iconshape.activity.IconShapeSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 0 loads each entry's launcher icon into appIcons. Any other type reshapes every entry and
 * posts each result to the UI thread.
 */
public final class IconShapeLoadTask implements Runnable {
    public final int type;
    public final IconShapeSettingActivity activity;

    public IconShapeLoadTask(final IconShapeSettingActivity activity, final int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final IconShapeSettingActivity iconShapeSettingActivity = this.activity;
                final ArrayList j = iconShapeSettingActivity.defaultIcons;
                final ArrayList k = iconShapeSettingActivity.appIcons;
                // The flag is set before any icon work starts.
                iconShapeSettingActivity.applying = true;
                // The shared shaped-bitmap registry is emptied before this pass refills it.
                BitmapUtils.shapedBitmaps.clear();
                IconRenderer.prepare(iconShapeSettingActivity);
                if (IconShapeSettingActivity.appEntries.size() > 0) {
                    for (int i = 0; i < IconShapeSettingActivity.appEntries.size(); ++i) {
                        final AppEntry appEntry = (AppEntry)IconShapeSettingActivity.appEntries.get(i);
                        Bitmap bitmap;
                        // Uses appIcons where loaded, else defaultIcons, which must then hold
                        // index i.
                        if (k.size() > i) {
                            bitmap = (Bitmap)k.get(i);
                        }
                        else {
                            bitmap = (Bitmap)j.get(i);
                        }
                        if (PrefsHelper.getInstance(iconShapeSettingActivity).getBoolean(PrefsHelper.getPrefsName(iconShapeSettingActivity), "use_icon_shape", false)) {
                            final BitmapUtils n = iconShapeSettingActivity.bitmapUtils;
                            final Context applicationContext = iconShapeSettingActivity.getApplicationContext();
                            final Canvas bitmapHolder = new Canvas();
                            appEntry.icon = n.applyShape(bitmap, ShapeStyle.fromPrefs(applicationContext), bitmapHolder);
                        }
                        else {
                            // This branch always starts from defaultIcons, not the bitmap chosen
                            // above.
                            final Bitmap s = (Bitmap)j.get(i);
                            // Only under the package name checked here is a normalized, rendered
                            // icon built. Other packages show the default icon as is.
                            if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                final BitmapUtils n2 = iconShapeSettingActivity.bitmapUtils;
                                iconShapeSettingActivity.getApplicationContext();
                                final ShapeStyle h = ShapeStyle.DEFAULT;
                                final Canvas bitmapHolder2 = new Canvas();
                                final ShapeInfo[] array = new ShapeInfo[1];
                                BitmapUtils.computeNormalization(s, array);
                                array[0].flags = 0;
                                final boolean b = TextUtils.equals("", "com.android.vending") || BitmapUtils.excludedPackages.contains("");
                                int n3 = 0;
                                if (b) {
                                    n3 = -1;
                                }
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    final ShapeInfo shapeInfo = array[0];
                                    array[0] = new ShapeInfo(shapeInfo.scale, shapeInfo.offsetX, shapeInfo.offsetY, ShapeStyle.FALLBACK_MASK, shapeInfo.bounds);
                                }
                                final ShapeInfo ad2 = array[0];
                                ad2.alphaScale = 1.0f;
                                ad2.scale *= 1.0f;
                                ad2.flags = 0;
                                final Bitmap b2 = IconRenderer.render(h, s, BitmapUtils.defaultShape, ad2, n3, bitmapHolder2);
                                Bitmap bitmap3 = s;
                                // A null render result falls back to the unrendered source.
                                if (b2 != null) {
                                    bitmap3 = b2;
                                }
                                BitmapUtils.shapedBitmaps.put(bitmap3, Boolean.TRUE);
                                appEntry.icon = n2.applyShape(bitmap3, h, bitmapHolder2);
                            }
                            else {
                                appEntry.icon = s;
                            }
                        }
                        // Each entry is posted with its index as soon as it is ready.
                        iconShapeSettingActivity.runOnUiThread(new DeferredTask2(this, appEntry, i, 0));
                    }
                }
                break;
            }
            case 0: {
                final IconShapeSettingActivity iconShapeSettingActivity2 = this.activity;
                final ArrayList k2 = iconShapeSettingActivity2.appIcons;
                final PackageManager packageManager = iconShapeSettingActivity2.getPackageManager();
                // One bitmap is added per entry in order, keeping appIcons aligned with appEntries
                // for the other type.
                for (int l = 0; l < IconShapeSettingActivity.appEntries.size(); ++l) {
                    final AppEntry appEntry = (AppEntry)IconShapeSettingActivity.appEntries.get(l);
                    final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(appEntry.intent, 0);
                    // Uses the first matching activity's icon; with no match, the entry's current
                    // icon is used.
                    if (queryIntentActivities.size() > 0) {
                        k2.add(FeatureFlags2.drawableToBitmap(queryIntentActivities.get(0).loadIcon(packageManager), iconShapeSettingActivity2.getApplicationContext()));
                    }
                    else {
                        k2.add(Bitmap.createBitmap((Bitmap) appEntry.icon));
                    }
                }
                // Runs once after every entry, on the thread running this task.
                iconShapeSettingActivity2.onIconsLoaded();
                break;
            }
        }
    }
}
