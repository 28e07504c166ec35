/*
 * Background work for the icon shape settings screen, split by type. Type 0 loads one launcher
 * icon per app entry into appIcons, falling back to a copy of the entry's current icon, then calls
 * onIconsLoaded. Any other type marks the activity as applying, clears the shaped-bitmap map and
 * gives each entry a new icon, shaped when "use_icon_shape" is on. Each result is posted to the UI
 * thread. The rebuild reads appIcons by index, so it depends on the load having filled that list
 * in appEntries order.
 */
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

public final class IconShapeLoadTask implements Runnable {
    /**
     * 0 selects the icon load; any other value selects the rebuild.
     */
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
                final ArrayList defaultIcons = iconShapeSettingActivity.defaultIcons;
                final ArrayList appIcons = iconShapeSettingActivity.appIcons;
                // Set before any icon is rebuilt; this task never clears it.
                iconShapeSettingActivity.applying = true;
                // Emptied first, so the map holds only bitmaps registered during this pass.
                BitmapUtils.shapedBitmaps.clear();
                IconRenderer.prepare(iconShapeSettingActivity);
                // With no app entries, nothing is rebuilt or posted.
                if (IconShapeSettingActivity.appEntries.size() > 0) {
                    for (int i = 0; i < IconShapeSettingActivity.appEntries.size(); ++i) {
                        final AppEntry appEntry = (AppEntry)IconShapeSettingActivity.appEntries.get(i);
                        Bitmap bitmap;
                        // Uses the loaded app icon when one exists for this index, otherwise the
                        // default icon at that index. This requires defaultIcons to be at least as
                        // long as appEntries whenever appIcons is shorter.
                        if (appIcons.size() > i) {
                            bitmap = (Bitmap)appIcons.get(i);
                        }
                        else {
                            bitmap = (Bitmap)defaultIcons.get(i);
                        }
                        // The preference is read again for every entry, so a change during the
                        // loop affects only later entries.
                        if (PrefsHelper.getInstance(iconShapeSettingActivity).getBoolean(PrefsHelper.getPrefsName(iconShapeSettingActivity), "use_icon_shape", false)) {
                            final BitmapUtils bitmapUtils = iconShapeSettingActivity.bitmapUtils;
                            final Context applicationContext = iconShapeSettingActivity.getApplicationContext();
                            final Canvas bitmapHolder = new Canvas();
                            // Each icon is drawn through a fresh Canvas rather than a shared one.
                            appEntry.icon = bitmapUtils.applyShape(bitmap, ShapeStyle.fromPrefs(applicationContext), bitmapHolder);
                        }
                        else {
                            // Without shaping, the starting point is the default icon, not the
                            // loaded app icon.
                            final Bitmap sourceIcon = (Bitmap)defaultIcons.get(i);
                            // Only this package name gets the default shape drawn onto the default
                            // icon; any other package shows the default icon unchanged.
                            if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                final BitmapUtils bitmapUtils = iconShapeSettingActivity.bitmapUtils;
                                iconShapeSettingActivity.getApplicationContext();
                                final ShapeStyle shapeStyle = ShapeStyle.DEFAULT;
                                final Canvas bitmapHolder2 = new Canvas();
                                final ShapeInfo[] array = new ShapeInfo[1];
                                // Fills array[0], which the following steps read and adjust.
                                BitmapUtils.computeNormalization(sourceIcon, array);
                                array[0].flags = 0;
                                final boolean excluded = TextUtils.equals("", "com.android.vending") || BitmapUtils.excludedPackages.contains("");
                                int backgroundColor = 0;
                                if (excluded) {
                                    backgroundColor = -1;
                                }
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    final ShapeInfo shapeInfo = array[0];
                                    array[0] = new ShapeInfo(shapeInfo.scale, shapeInfo.offsetX, shapeInfo.offsetY, ShapeStyle.FALLBACK_MASK, shapeInfo.bounds);
                                }
                                final ShapeInfo normalized = array[0];
                                normalized.alphaScale = 1.0f;
                                normalized.scale *= 1.0f;
                                normalized.flags = 0;
                                final Bitmap rendered = IconRenderer.render(shapeStyle, sourceIcon, BitmapUtils.defaultShape, normalized, backgroundColor, bitmapHolder2);
                                Bitmap bitmap3 = sourceIcon;
                                // If rendering returns null, the unrendered default icon is shaped
                                // and registered instead.
                                if (rendered != null) {
                                    bitmap3 = rendered;
                                }
                                // Registers the bitmap in the shared map that was emptied at the
                                // start of this pass.
                                BitmapUtils.shapedBitmaps.put(bitmap3, Boolean.TRUE);
                                appEntry.icon = bitmapUtils.applyShape(bitmap3, shapeStyle, bitmapHolder2);
                            }
                            else {
                                appEntry.icon = sourceIcon;
                            }
                        }
                        // The entry and its index go to the UI thread on every iteration, not once
                        // after the loop.
                        iconShapeSettingActivity.runOnUiThread(new DeferredTask2(this, appEntry, i, 0));
                    }
                }
                break;
            }
            case 0: {
                final IconShapeSettingActivity iconShapeSettingActivity2 = this.activity;
                final ArrayList appIcons = iconShapeSettingActivity2.appIcons;
                final PackageManager packageManager = iconShapeSettingActivity2.getPackageManager();
                // One bitmap is appended per entry, in entry order, so indices line up with
                // appEntries when appIcons starts empty.
                for (int l = 0; l < IconShapeSettingActivity.appEntries.size(); ++l) {
                    final AppEntry appEntry = (AppEntry)IconShapeSettingActivity.appEntries.get(l);
                    // Only the first matching activity supplies the icon.
                    final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(appEntry.intent, 0);
                    if (queryIntentActivities.size() > 0) {
                        appIcons.add(FeatureFlags2.drawableToBitmap(queryIntentActivities.get(0).loadIcon(packageManager), iconShapeSettingActivity2.getApplicationContext()));
                    }
                    else {
                        // When nothing resolves the intent, a copy of the entry's current icon
                        // keeps the list the same length as appEntries.
                        appIcons.add(Bitmap.createBitmap((Bitmap) appEntry.icon));
                    }
                }
                // Runs on this task's thread once every entry has its bitmap.
                iconShapeSettingActivity2.onIconsLoaded();
                break;
            }
        }
    }
}
