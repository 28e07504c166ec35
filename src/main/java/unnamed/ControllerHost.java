/*
 * Acts as one adapter for many unrelated callback interfaces, choosing behavior by the int kind
 * and casting the Object target to whatever each role needs. The static factories build and cache
 * role-specific instances: a shared one holding a SparseArray, a wallpaper one, a
 * SharedPreferences one and a groups-database one. Most callbacks only cast target and forward to
 * it, so calling a method that does not match the target's actual type fails with
 * ClassCastException. The larger paths turn EXIF parser events into ExifData, store app-group
 * components in SQLite, fill a color section's option lists and derive an accent from a picked
 * color. The kind is fixed at construction, while target can be replaced afterwards, as the
 * factories do.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.CustomColorPickListener;
import com.android.customization.model.color.IconColorSectionController;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;
import com.material.widget.Switch;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.launcher.setting.pref.CheckBoxPreference;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ControllerHost implements AdComponentViewParentApi, PatternListener, ResourceTranscoder, Switch.OnCheckedChangeListener, ViewPager.OnPageChangeListener,
        SliderValueListener, OptionsLoadedCallback, ResultCallback, DecodeCallback, ByteReader, AppChangeListener, OnColorPickedListener {

    /**
     * Lazily created by getSharedInstance; volatile so the double-checked lock there never
     * publishes a half-built instance to another thread.
     */
    public static volatile ControllerHost sharedInstance;
    /**
     * Wallpaper-role instance, created and read only while holding lock in getInstance.
     */
    public static ControllerHost appInstance;
    /**
     * Cached by getPrefsInstance; its target is the "change_icon" SharedPreferences file.
     */
    public static ControllerHost prefsInstance;
    /**
     * Cached by getGroupsInstance; its target is the helper for the groups database.
     */
    public static ControllerHost groupsInstance;
    public static ControllerHost extraInstance;
    /**
     * Monitor guarding appInstance creation in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Role selector read by the switch statements in applySliderValue, onError, onSuccess and
     * toString; it never changes after construction.
     */
    public final int kind;
    /**
     * Role object that each method casts to its own expected type; it must match the role of the
     * caller or the cast throws.
     */
    public Object target;

    /**
     * Kind 28 starts with an empty insertion-ordered LinkedHashMap. Every other kind starts with
     * an OkHttp ConnectionPool, which callers may later replace by assigning target.
     */
    public ControllerHost(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                target = new LinkedHashMap<>();
                return;
            default:
                target = new okhttp3.ConnectionPool();
                return;
        }
    }

    /**
     * Clears both records of a custom icon: the preference entry and the icon file named by the
     * same key.
     */
    public static void clearChangeIcon(String packageName, String appName) {
        // The key is built the same way as the file name, so the preference and the file stay
        // paired.
        PrefsHelper.getInstance(LauncherApplication.instance).remove("change_icon", buildIconKey(packageName, appName));
        File iconsFile = getIconFile(packageName, buildIconKey(packageName, appName));
        if (iconsFile.exists())
            iconsFile.delete();
    }

    /**
     * A null activity name gives a key of the bare package name. Otherwise the key is built by
     * concatTripleBuilder from the package name, "_" and the activity name, so "com.example" with
     * "Main" is built from those two parts around an underscore.
     */
    public static String buildIconKey(String packageName, String activityName) {
        if (activityName == null) {
            return packageName;
        }
        return CommonUtils.concatTripleBuilder(packageName, "_", activityName);
    }

    /**
     * Returns null when name is null. Otherwise it returns a file in the hidden ".changeicon"
     * directory under the launcher directory, named by appName. The first argument is only checked
     * for null and does not shape the path.
     */
    public static File getIconFile(String name, String appName) {
        if (name == null)
            return null;
        File file = new File(LauncherFiles.getLauncherDir().concat("/.changeicon"));
        // The directory is created on demand, so callers can write the returned file without
        // preparing its parent; the file itself is not created.
        if (!file.exists())
            file.mkdirs();
        return new File(file, appName);

    }

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test inside the lock stops two racing threads from both building an instance.
     */
    public static ControllerHost getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (ControllerHost.class) {
                if (sharedInstance == null) {
                    // Built with kind 0 through the constructor that sets no target, and then
                    // given an empty SparseArray before publication.
                    ControllerHost host = new ControllerHost(0, false);
                    host.target = new SparseArray<>();
                    sharedInstance = host;
                }
            }
        }
        return sharedInstance;
    }

    /**
     * All work runs under lock, so concurrent first calls create only one wallpaper instance. The
     * application context is used so the cached instance does not hold an Activity.
     */
    public static ControllerHost getInstance(Context context) {
        synchronized (lock) {
            if (appInstance == null) {
                // From Android N on, a WallpaperManagerCompat is built and its context field is
                // filled. Older releases use the Context constructor, which stores the platform
                // WallpaperManager as target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Context applicationContext = context.getApplicationContext();
                    WallpaperManagerCompat compat = new WallpaperManagerCompat(applicationContext);
                    compat.context = applicationContext;
                    appInstance = compat;
                } else {
                    appInstance = new ControllerHost(context.getApplicationContext());
                }
            }

            return appInstance;
        }
    }

    /**
     * Converts density-independent pixels to whole pixels and rounds to the nearest integer; at
     * density 2.0, 1.5 dp gives 3.0 and so 3 px.
     */
    public static int dpToPx(float dp, DisplayMetrics displayMetrics) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * This and the following view methods forward to the ad frame layout held in target through
     * its static access helpers, so the layout's own ViewGroup behavior runs.
     */
    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
    }

    @Override
    public void addView(View view, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, index);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, params);
    }

    @Override
    public void addView(View view, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, width, height);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, index, params);
    }

    /**
     * Turns parser events into ExifData until event 5 ends the stream. Event 0 opens an
     * IFD, 1 and 2 deliver tags, 3 the compressed thumbnail and 4 one image strip. The byte order
     * is taken from the input buffer before any event is read.
     */
    public ExifData parseStream(BufferedInputStream stream) throws IOException, ExifFormatException {
        // Target must hold the ExifConfig for this role; the parser reads the stream with it.
        ExifConfig config = (ExifConfig) this.target;
        ExifParser parser = new ExifParser(stream, config);
        CountingInputStream input = parser.input;
        // The ExifData takes the byte order of the parser's buffer, so values are later
        // interpreted with the endianness the stream declared.
        ExifData data = new ExifData(input.buffer.order());

        int event;
        // Pulls events until event 5; each pass handles exactly one event, and the nested tests
        // below pick the branch by event number.
        for (event = parser.next(); event != 5; event = parser.next()) {
            IfdData[] ifds = data.ifds;
            IfdData ifd;
            ExifTag tag;
            if (event != 0) {
                if (event != 1) {
                    if (event != 2) {
                        // Stays 0 when the size tag is missing, so readTagBytes then reads nothing
                        // and returns an empty array.
                        int size = 0;
                        if (event != 3) {
                            if (event == 4) {
                                tag = parser.stripSizeTag;
                                if (tag != null) {
                                    // The strip size comes from the first value of the strip-size
                                    // tag, narrowed to int.
                                    size = (int) tag.getValueAt(0);
                                }

                                byte[] stripBytes = readTagBytes(input, size);
                                if (stripBytes != null) {
                                    int stripIndex = parser.imageEvent.index;
                                    ArrayList strips = data.strips;
                                    // Strips can arrive out of order. An index inside the list
                                    // overwrites that slot; a later index first pads with nulls.
                                    // Index 3 on a one-element list adds nulls at 1 and 2, then
                                    // the bytes at 3.
                                    if (stripIndex < strips.size()) {
                                        strips.set(stripIndex, stripBytes);
                                    } else {
                                        for (int i = strips.size(); i < stripIndex; ++i) {
                                            strips.add(null);
                                        }

                                        strips.add(stripBytes);
                                    }
                                }
                            }
                        } else {
                            // The thumbnail length is the first value of the compressed-size tag;
                            // when the read comes up short, the earlier thumbnail is kept.
                            tag = parser.compressedSizeTag;
                            if (tag != null) {
                                size = (int) tag.getValueAt(0);
                            }

                            byte[] thumbnailBytes = readTagBytes(input, size);
                            if (thumbnailBytes != null) {
                                data.thumbnail = thumbnailBytes;
                            }
                        }
                    } else {
                        tag = parser.tag;
                        // Tags of type 7 have their full value read right away, before the tag is
                        // stored.
                        if (tag.type == 7) {
                            parser.readFullTagValue(tag);
                        }

                        ifd = null;
                        int ifdId = tag.ifd;
                        Charset charset = ExifTag.US_ASCII;
                        // Only IFD ids 0 to 4 select a slot in the ifds array; the tag is then
                        // re-stamped with that IFD's id and stored by tag id, so a repeated tag id
                        // replaces the earlier one.
                        if (ifdId == 0 || ifdId == 1 || ifdId == 2 || ifdId == 3 || ifdId == 4) {
                            ifd = ifds[ifdId];
                        }

                        tag.ifd = ifd.id;
                        ifd.tags.put(tag.tagId, tag);
                    }
                } else {
                    tag = parser.tag;
                    // A tag whose value is already present is stored at once; the other branch
                    // defers it.
                    if (tag.value != null) {
                        ifd = null;
                        int ifdId = tag.ifd;
                        Charset charset = ExifTag.US_ASCII;
                        if (ifdId == 0 || ifdId == 1 || ifdId == 2 || ifdId == 3 || ifdId == 4) {
                            ifd = ifds[ifdId];
                        }

                        tag.ifd = ifd.id;
                        ifd.tags.put(tag.tagId, tag);
                    } else {
                        int offset = tag.offset;
                        // A value that lies ahead of the current read position is queued in
                        // pendingEvents under its offset, so the parser can raise it once the
                        // stream reaches that point. Offsets already passed are dropped.
                        if (offset >= input.bytesRead) {
                            Integer key = offset;
                            TagEvent tagEvent = new TagEvent(tag, true);
                            parser.pendingEvents.put(key, tagEvent);
                        }
                    }
                }
            } else {
                // Event 0 opens a fresh IFD for the parser's current IFD and puts it in the array
                // at its own id, replacing any earlier IFD with that id.
                ifd = new IfdData(parser.currentIfd);
                ifds[ifd.id] = ifd;
            }
        }

        return data;
    }

    /**
     * Reads exactly size bytes or returns null. A negative size returns null, a size of 0 returns
     * an empty array, and a stream that ends early returns null.
     */
    private static byte[] readTagBytes(CountingInputStream input, int size) throws IOException {
        if (size < 0) {
            return null;
        }
        // Buffers are capped at 8192 bytes. A size of 20000 reads in chunks of 8192, 8192 and then
        // a new 3616-byte chunk.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[Math.min(size, 8192)];
        int remaining = size;
        while (remaining > 0) {
            if (remaining < chunk.length) {
                chunk = new byte[remaining];
            }
            // read may fill only part of the chunk; only count bytes are copied, and remaining
            // drops by that amount.
            int count = input.read(chunk);
            if (count <= 0) {
                return null;
            }
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * Replaces a group's stored members: all rows for the group id are deleted first, then one row
     * is inserted per component in its short flattened form, which getGroupComponents turns back
     * into ComponentName values.
     */
    public void saveGroupComponents(String groupID, ArrayList componentNames) {
        FontDatabaseHelper helper = (FontDatabaseHelper) this.target;

        try {
            String[] whereArgs = new String[1];
            whereArgs[0] = groupID;

            // A failed delete is swallowed, so the inserts still run and can sit beside old rows.
            helper.getWritableDatabase().delete("groups_coms", "_groupId = ?", whereArgs);
        } catch (Exception e) {
        }

        Iterator iterator = componentNames.iterator();

        while (iterator.hasNext()) {
            ComponentName componentName = (ComponentName) iterator.next();
            String flattened = componentName.flattenToShortString();

            // Each insert has its own try, so a failure drops only that component and the rest are
            // still saved.
            try {
                ContentValues values = new ContentValues();
                values.put("_groupId", groupID);
                values.put("_componentname", flattened);
                helper.getWritableDatabase().insert("groups_coms", null, values);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Returns the group's components in the order the query yields them, which is unspecified
     * because the query has no ORDER BY. An unknown group gives an empty list.
     */
    public ArrayList getGroupComponents(String groupID) {
        ArrayList componentNames = new ArrayList<>();
        String[] columns = {"_componentname"};
        String[] whereArgs = {groupID};
        Cursor cursor = ((FontDatabaseHelper) target).getReadableDatabase()
                .query("groups_coms", columns, "_groupId = ?", whereArgs, null, null, null);
        try {
            int columnIndex = cursor.getColumnIndex("_componentname");
            if (cursor.moveToFirst()) {
                do {
                    componentNames.add(ComponentName.unflattenFromString(cursor.getString(columnIndex)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // keep whatever was read before the failure
        } finally {
            try {
                // The cursor is closed even after a read failure; any error on close is ignored.
                cursor.close();
            } catch (Exception e) {
            }
        }
        return componentNames;
    }

    /**
     * Passes the bitmap to WallpaperManager.setBitmap and returns 1 whenever no exception is
     * thrown; the other arguments do not change the call.
     */
    public int setWallpaperBitmap(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        ((WallpaperManager) this.target).setBitmap(bitmap);
        return 1;
    }

    /**
     * Same pattern as setWallpaperBitmap but takes a stream: it forwards to setStream and returns
     * 1 when that call does not throw.
     */
    public int setWallpaperStream(InputStream stream, boolean allowBackup, int which) throws IOException {
        ((WallpaperManager) this.target).setStream(stream);
        return 1;
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap) {
        // Target carries the listener that receives the result, the fetcher whose URI is logged,
        // and the crop Rect in extra.
        RegionCropReceiver tracker = (RegionCropReceiver) this.target;
        DecodeCallback callback = tracker.listener;
        // A failed decode is logged with the content URI, and null is still delivered so the
        // listener is not left waiting.
        if (bitmap == null) {
            StringBuilder message = new StringBuilder();
            message.append("There was an error decoding the asset's full bitmap with content URI: ");
            message.append(((ContentUriImageFetcher) tracker.payload).uri);
            Log.e("ContentUriAsset", message.toString());
            ThumbnailLoader.deliverBitmap(callback, (Bitmap) null);
            return;
        }

        // The crop work runs on the fetcher's shared thread pool, not on the caller's thread.
        ContentUriImageFetcher.threadPool.execute(new DropCompleteRunnable(this, callback, bitmap, (Rect) tracker.extra));
    }

    @Override
    public void applySliderValue(String key, float value) {
        // Kind 4 edits a background's transform and every other kind edits a gradient's color
        // info. Slider values are centred on 50 for offsets, so 75 gives 0.25 and 25 gives -0.25.
        switch (kind) {
            case 4:
                BackgroundEditor waShader = (BackgroundEditor) target;
                switch (key) {
                    case "angle":
                        // An angle slider value of 270 becomes a rotation of 90; a value of 180
                        // means no rotation.
                        waShader.getBackground().setRotation(value - 180);
                        break;
                    case "scale":
                        float scale = value / 100f;
                        // The scale is a percentage clamped at 0.1, so 5 gives 0.05 and is raised
                        // to 0.1, while 150 gives 1.5.
                        waShader.getBackground().setSize(scale < 0.1f ? 0.1f : scale);
                        break;
                    case "horizon_dist":
                        waShader.getBackground().getOffset().setDx((value - 50) / 100f);
                        break;
                    case "vertical_dist":
                        waShader.getBackground().getOffset().setDy((value - 50) / 100f);
                        break;
                }
                waShader.getBackground().toString();
                break;
            default:
                ColorGradientFragment pShader = (ColorGradientFragment) target;
                switch (key) {
                    case "angle":
                        pShader.getColorInfo().setAngle(value - 180);
                        break;
                    case "move_x":
                        pShader.getColorInfo().setOffsetX((value - 50) / 100f);
                        break;
                    case "move_y":
                        pShader.getColorInfo().setOffsetY((value - 50) / 100f);
                        break;
                    case "radius":
                        pShader.getColorInfo().setRadius(value);
                        break;
                    case "position_1":
                        // Before either stop position is set, the start-points array is made two
                        // long, so the writes below stay in bounds; a wrong-length array is
                        // replaced by zeros.
                        if (pShader.getColorInfo().getStartPoints().length != 2)
                            pShader.getColorInfo().setStartPoints(new float[2]);
                        pShader.getColorInfo().getStartPoints()[0] = (value - 50) / 100f;
                        break;
                    case "position_2":
                        if (pShader.getColorInfo().getStartPoints().length != 2)
                            pShader.getColorInfo().setStartPoints(new float[2]);
                        pShader.getColorInfo().getStartPoints()[1] = (value - 50) / 100f;
                        break;
                }
                pShader.getColorInfo().toString();
                break;
        }
    }

    @Override
    public void applyCheckBoxState(Switch checkBox, boolean isChecked) {
        // The preference is told about the inverse of its current state before setChecked runs.
        // The state is applied when a change is already under way or when the preference's
        // listeners accept it.
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) target;
        final boolean oldIsChecked = !checkBoxPreference.isChecked();

        if (checkBoxPreference.changing || CheckBoxPreference.notifyChange(checkBoxPreference, oldIsChecked)) {
            checkBoxPreference.setChecked(isChecked);
        }

        // The preference keeps the switch that fired last, and the changing flag is cleared every
        // time, so the next user toggle is checked again.
        if (checkBox != checkBoxPreference.switchWidget)
            checkBoxPreference.switchWidget = checkBox;
        checkBoxPreference.changing = false;
    }

    @Override
    public void onPatternEntered(ArrayList pattern) {
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) target;
        // During confirmation the entry must equal the stored first pattern: a match moves to
        // ChoiceConfirmed and a mismatch to ConfirmWrong. A missing first pattern is reported and
        // the stage is left alone.
        if (chooseLockPattern.uiStage == PatternStage.NeedToConfirm ||
                chooseLockPattern.uiStage == PatternStage.ConfirmWrong) {
            if (chooseLockPattern.chosenPattern == null) {
                BindingErrors.report("null chosen pattern in stage 'need to confirm");
                return;
            }
            if (chooseLockPattern.chosenPattern.equals(pattern)) {
                chooseLockPattern.setUiStage(PatternStage.ChoiceConfirmed);
            } else {
                chooseLockPattern.setUiStage(PatternStage.ConfirmWrong);
            }
        } else if (chooseLockPattern.uiStage == PatternStage.Introduction ||
                chooseLockPattern.uiStage == PatternStage.ChoiceTooShort) {
            // Patterns of fewer than 4 points are rejected. A valid one is copied, so later
            // changes to the caller's list do not alter the stored choice.
            if (pattern.size() < 4) {
                chooseLockPattern.setUiStage(PatternStage.ChoiceTooShort);
            } else {
                chooseLockPattern.chosenPattern = new ArrayList<>(pattern);
                chooseLockPattern.setUiStage(PatternStage.FirstChoiceValid);
            }
        } else {
            LogUtils.report("Unexpected stage ", chooseLockPattern.uiStage,
                    " when entering the pattern.");
        }
    }

    @Override
    public void onError(Throwable tr) {
        // Kind 12 ignores errors; other kinds log the throwable when it is not null.
        switch (kind) {
            case 12:
                break;
            default:
                if (tr != null)
                    Log.e("ColorSectionController", "Error loading theme bundles", tr);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Kind 12 reaches the icon color section through a nested target. It reads whether themed
        // icon previews are on for the section view's context and posts a UI update with that
        // flag. It does nothing when the section has no listener.
        switch (kind) {
            case 12:
                IconColorSectionController callback =
                        (IconColorSectionController) ((SwitchCheckedListener) target).target;
                if (callback.listener != null) {
                    boolean isSupportShortcut = SharedComponents.getMainCache().forContext(callback.sectionView.getContext()).isThemedIconPreviewEnabled();
                    callback.sectionView.post(new UiRunnable(0, this, isSupportShortcut));
                }
                break;
            default:
                // Other kinds apply the icon picker's pending selections; the fragment is the
                // secondary object of the dispatch holder in target.
                DispatchHolder dispatchHolder = (DispatchHolder) target;
                IconPickerFragment iconPickerFragment = (IconPickerFragment) dispatchHolder.secondary;
                iconPickerFragment.applyIconSelections();
                break;
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Wraps the decoded bitmap resource in a lazily created BitmapDrawable bound to the
        // Resources held in target.
        Resources resources = (Resources) this.target;
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public void cancelPendingUpdate() {
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) target;
        // Removing the posted clear runnable keeps a scheduled pattern wipe from firing after this
        // point.
        chooseLockPattern.lockPatternView.removeCallbacks(chooseLockPattern.clearPatternRunnable);
    }

    @Override
    public void resetPatternView() {
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) target;
        // The pending clear is cancelled first so it cannot wipe the view while the new recording
        // prompt is shown. Both footer buttons stay disabled until a later stage enables them.
        chooseLockPattern.lockPatternView.removeCallbacks(chooseLockPattern.clearPatternRunnable);
        chooseLockPattern.headerText.setText(R.string.lockpattern_recording_inprogress);
        chooseLockPattern.footerText.setText("");
        chooseLockPattern.footerLeftButton.setEnabled(false);
        chooseLockPattern.footerRightButton.setEnabled(false);
    }

    @Override
    public void refreshAppContainer(String packageName) {
        ((FavoriteAppContainerView) target).post(new ClockDelayedTask(this, 21));
    }

    private void ignoreError(Throwable tr) {
    }

    /**
     * Lazily caches an instance of kind 7 over the private "change_icon" preferences. The check
     * takes no lock.
     */
    public static ControllerHost getPrefsInstance(Context context) {
        if (prefsInstance == null) {
            ControllerHost host = new ControllerHost(7, false);
            host.target = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
            prefsInstance = host;
        }
        return prefsInstance;
    }

    /**
     * Lazily caches an instance of kind 22 over a helper for the "groups.db" database at version
     * 1, created from the application context.
     */
    public static ControllerHost getGroupsInstance(Context context) {
        if (groupsInstance == null) {
            ControllerHost host = new ControllerHost(22, false);
            Context applicationContext = context.getApplicationContext();
            host.target = new FontDatabaseHelper(applicationContext, "groups.db", null, 1, 0);
            groupsInstance = host;
        }
        return groupsInstance;
    }

    @Override
    public int readBigEndianShort() throws IOException {
        // Java evaluates the operands left to right, so the first byte read is the high byte.
        // Bytes 0x12 then 0x34 give 0x1234, or 4660.
        return readByte() << 8 | readByte();
    }

    @Override
    public short readByte() throws IOException {
        // Returns one unsigned byte from 0 to 255 and throws ShortReadException at end of stream
        // instead of returning -1.
        InputStream stream = (InputStream) this.target;
        int value = stream.read();
        if (value == -1) {
            throw new ShortReadException();
        } else {
            return (short) value;
        }
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) target);
    }

    /**
     * Always returns null, whatever the id.
     */
    public ParcelFileDescriptor openFileDescriptor(int resourceId) {
        return null;
    }

    @Override
    public void bringChildToFront(View child) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) target, child);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) target);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) target, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) target, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) target, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) target, hasWindowFocus);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) target, changedView, visibility);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        InputStream stream = (InputStream) this.target;
        // Negative counts skip nothing. The loop keeps asking the stream to skip until the count
        // is met, and the return value is the number of bytes actually passed.
        if (byteCount < 0L) {
            return 0L;
        } else {
            long remaining;
            long skipped;
            for (remaining = byteCount; remaining > 0L; remaining -= skipped) {
                skipped = stream.skip(remaining);
                if (skipped <= 0L) {
                    // skip() made no progress; read a single byte to detect end of stream
                    if (stream.read() == -1) {
                        break;
                    }

                    // The single byte read counts as one byte skipped. With 10 requested, where
                    // skip covers 4 and the stream then ends, the result is 4.
                    skipped = 1L;
                }
            }

            return byteCount - remaining;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 24 prints the DeviceProfile in target as a one-line grid dump; every other kind
            // uses Object's default text.
            case 24:
                StringBuilder builder = new StringBuilder("-------- DYNAMIC GRID ------- \nWd: ");
                DeviceProfile profile = (DeviceProfile) target;
                return builder.append(profile.targetX).append(", Hd: ").append(profile.targetY)
                        .append(", W: ").append(profile.screenWidth).append(", H: ").append(profile.screenHeight)
                        .append(" [r: ").append(profile.numRows).append(", c: ").append(profile.numColumns)
                        .append(", is: ").append(profile.iconPx).append(", its: ").append(profile.textSizePx)
                        .append(", cw: ").append(profile.iconWidth).append(", ch: ").append(profile.cellHeight)
                        .append(", hc: ").append(profile.hotseatCount).append(", his: ").append(profile.hotseatIconPx).append("]").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs a kind-7 dispatch task on the UI thread of the Activity stored as the third item of the
     * runnable in target.
     */
    public void postToUiThread() {
        ((Activity) ((ModelActionRunnable) target).third).runOnUiThread(new DispatchRunnable2(this, 7));
    }

    /**
     * Always returns -1, whatever byteCount is.
     */
    public int findIndex(int byteCount) {
        return -1;
    }

    @Override
    public void onColorPicked(int color) {
        // Splits the picked color into hue, saturation and value. The hue view gets the saturation
        // and the saturation view gets the whole array; both are then redrawn.
        float[] hsv = new float[]{0.0f, 0.0f, 0.0f};
        Color.colorToHSV(color, hsv);
        ColorPickerDialogFragment dialog = (ColorPickerDialogFragment) target;
        ColorPickHueView colorPickHueView = dialog.hueView;
        if (colorPickHueView == null) {
            MiscHelpers.throwUninitialized("colorHubView");
            // When the uninitialized-view helper returns without throwing, throw null raises a
            // NullPointerException, so execution never goes past a missing view.
            throw null;
        } else {
            colorPickHueView.saturation = hsv[1];
            ColorPickSatView colorPickSatView = dialog.satView;
            if (colorPickSatView == null) {
                MiscHelpers.throwUninitialized("colorSatView");
                throw null;
            } else {
                colorPickSatView.hsv = hsv;
                if (colorPickHueView == null) {
                    MiscHelpers.throwUninitialized("colorHubView");
                    throw null;
                } else {
                    colorPickHueView.invalidate();
                    colorPickSatView = dialog.satView;
                    if (colorPickSatView == null) {
                        MiscHelpers.throwUninitialized("colorSatView");
                        throw null;
                    } else {
                        colorPickSatView.invalidate();
                        CustomColorPickListener option = dialog.listener;
                        // With no listener, only the two views are updated.
                        if (option != null) {
                            GridPageAttacher newPage = option.page;
                            ColorSectionController optionsSection = option.section;
                            ArrayList options = optionsSection.options;
                            option.colorInfo.setColors(new int[]{color});
                            ColorCustomOption colorSeedOption = (ColorCustomOption) option.option;
                            // A second foreground slot gets an accent derived from the picked
                            // color. For hue 200 and saturation 0.8, saturation drops to 0.5, hue
                            // moves to 210, and saturation becomes 1 - 0.5 = 0.5. For saturation
                            // 0.4, it rises to 0.7 and then becomes 0.3.
                            if (colorSeedOption.getForegroundColors().size() > 1) {
                                hsv = new float[3];
                                Color.colorToHSV(color, hsv);
                                float s = hsv[1];
                                if (s > 0.7f) {
                                    hsv[1] = s - 0.3f;
                                } else {
                                    hsv[1] = s + 0.3f;
                                }
                                hsv[0] = (hsv[0] + 10.0f) % (float) 360;
                                hsv[1] = 1.0f - hsv[1];
                                int accentColor = Color.HSVToColor(hsv);
                                // When the accent contrasts too little with the picked color, it
                                // is redrawn at value 0.7 and its hue is shifted another 20
                                // degrees.
                                if (ColorUtils.calculateContrast(accentColor, color) < 1.5) {
                                    hsv[2] = 0.7f;
                                    hsv[0] += 20;
                                    accentColor = Color.HSVToColor(hsv);
                                }

                                ((ColorCustomOption.ColorCustomInfo) colorSeedOption.getForegroundColors().get(1)).setColors(new int[]{accentColor});
                            }

                            // The section's options become just this custom option, and the
                            // section's current page is switched to the listener's page.
                            options.clear();
                            options.add(colorSeedOption);
                            GridPageAttacher previousPage = optionsSection.currentPage;
                            optionsSection.currentPage = newPage;
                            (new Handler()).postDelayed(new DropCompleteRunnable(option, 3, newPage, previousPage), 100L);
                        }

                    }
                }
            }
        }
    }

    /** Kind 21: the draggable grid's page changes move its page indicator (target). */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((com.sp.draggablegridviewpager.PageIndicator) target).onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        ((com.sp.draggablegridviewpager.PageIndicator) target).onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ((com.sp.draggablegridviewpager.PageIndicator) target).onPageScrollStateChanged(state);
    }

    public DeviceProfile getGridConfig() {
        // Returns target cast to DeviceProfile; it is valid only for the grid role.
        return (DeviceProfile) target;
    }

    public void onResponse(BillingResult checkoutResult, List purchaseList) {
        BillingHelper billingHelper = ((ActionInfo2) target).billing;
        // A response code of 0 means success. Only then, with at least one purchase whose product
        // id matches, does the flow go on; only the first purchase in the list is checked.
        if (checkoutResult.getResponseCode() == 0 && purchaseList != null && purchaseList.size() > 0) {
            PurchaseItem purchase = (PurchaseItem) purchaseList.get(0);
            if (TextUtils.equals("super_p_prime", purchase.json.optString("productId"))) {
                // The answer is the store's product details: the flow buys that product.
                com.android.billingclient.api.BillingFlowParams.Builder tracker = com.android.billingclient.api.BillingFlowParams.newBuilder();
                try {
                    tracker.setSkuDetails(new com.android.billingclient.api.SkuDetails(purchase.originalJson));
                } catch (org.json.JSONException e) {
                    // JSON that the details class rejects leaves no builder, so the code falls
                    // through to the failure broadcast.
                    tracker = null;
                }
                if (tracker != null && billingHelper.client.launchBillingFlow((Activity) billingHelper.context, tracker.build()).getResponseCode() == 0) {
                    return;
                }
            }
        }
        // Any path that does not launch a billing flow successfully ends here. It sends a
        // broadcast restricted to a single package to report the failure.
        Intent failIntent = new Intent("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("launcher.super.p.launcher");
        billingHelper.context.sendBroadcast(failIntent);
    }

    @Override
    public void onOptionsLoaded(List loadedOptions) {
        Objects.toString(loadedOptions);
        ArrayList arrayList = new ArrayList();
        ArrayList bundleOptions = new ArrayList();
        ArrayList customOptions = new ArrayList();
        ColorSectionController section = (ColorSectionController) this.target;
        ArrayList selectedOptions = section.options;
        HashMap tagGroups = section.tagGroups;
        ColorOption defaultOption = section.defaultOption;
        boolean groupByTag = section.groupByTag;
        Context context = section.context;
        // The default option goes to the custom list when the serial-material resource flag is on
        // or options are grouped by tag; otherwise it heads the preset list.
        if (context.getResources().getBoolean(R.bool.support_serial_color_material) || groupByTag) {
            customOptions.add(defaultOption);
        } else {
            arrayList.add(defaultOption);
        }

        HashMap optionsByTag = new HashMap();
        ArrayList tags = new ArrayList();
        Iterator optionIterator = loadedOptions.iterator();

        // Loaded options are sorted by type into seeds, bundles and customs. When grouping by tag,
        // customs are also collected per tag, with tags kept in first-seen order.
        while (optionIterator.hasNext()) {
            ColorOption option = (ColorOption) optionIterator.next();
            if (option instanceof ColorSeedOption) {
                arrayList.add(option);
            } else if (option instanceof ColorBundle) {
                bundleOptions.add(option);
            } else if (option instanceof ColorCustomOption) {
                customOptions.add(option);
                if (groupByTag) {
                    String tag = ((ColorCustomOption) option).getTag();
                    if (tags.contains(tag)) {
                        ((ArrayList) optionsByTag.get(tag)).add(option);
                    } else {
                        ArrayList tagOptions = new ArrayList();
                        optionsByTag.put(tag, tagOptions);
                        tagOptions.add(option);
                        tags.add(tag);
                    }
                }
            }
        }

        if (groupByTag) {
            // Each tag is recorded together with its position in first-seen order.
            for (int index = 0; index < tags.size(); ++index) {
                section.tags.add((String) tags.get(index));
                section.tagIndexes.add(index);
            }

            tagGroups.putAll(optionsByTag);
            // The default option is placed at the front of the first tag's group, so the first
            // group shown opens with it.
            if (!tags.isEmpty()) {
                ((ArrayList) tagGroups.get(tags.get(0))).add(0, defaultOption);
            }
        }

        section.presetOptions = arrayList;
        section.bundleOptions = bundleOptions;
        section.customOptions = customOptions;
        customOptions.size();
        selectedOptions.clear();
        ArrayList presets = section.presetOptions;
        ArrayList bundles = section.bundleOptions;
        ArrayList customs = section.customOptions;
        ColorSettingsStore colorManager = section.colorManager;
        ArrayList activeOptions = new ArrayList();
        int defaultCount = CollectionUtil.getDefaultColorCount(context);
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        // The first-run flag is cleared with commit, which writes synchronously, so only the first
        // load of the color section sees it as true.
        boolean firstSet = preferences.getBoolean("first_set_color_section", true);
        if (firstSet) {
            preferences.edit().putBoolean("first_set_color_section", false).commit();
        }

        // On first run, without the serial-material or auto-add resource flags, up to defaultCount
        // presets and bundles are pre-selected. The removed first entry is the default option,
        // which heads presets in that case. With defaultCount 3, presets [default, A, B] and
        // bundles [C, D] select A, B and C.
        if (firstSet && !context.getResources().getBoolean(R.bool.support_serial_color_material) && !context.getResources().getBoolean(R.bool.auto_add_show_color)) {
            ArrayList candidates = new ArrayList(presets);
            candidates.addAll(bundles);
            if (!groupByTag) {
                candidates.remove(0);
            }

            for (int index = 0; index < defaultCount && index < candidates.size(); ++index) {
                activeOptions.add((ColorOption) candidates.get(index));
            }
        }

        ColorOption current;
        // Active presets, then bundles, then customs are appended after the first-run picks, in
        // that order.
        Iterator iterator = presets.iterator();

        while (iterator.hasNext()) {
            current = (ColorOption) iterator.next();
            if (current.isActive(colorManager)) {
                activeOptions.add(current);
            }
        }

        iterator = bundles.iterator();

        while (iterator.hasNext()) {
            current = (ColorOption) iterator.next();
            if (current.isActive(colorManager)) {
                activeOptions.add(current);
            }
        }

        iterator = customs.iterator();

        while (iterator.hasNext()) {
            current = (ColorOption) iterator.next();
            if (current.isActive(colorManager)) {
                activeOptions.add(current);
            }
        }

        // When nothing is selected, one fallback is chosen: the first preset, or else the first
        // bundle, in the plain layout; the first custom option in the serial-material or
        // tag-grouped layout.
        if (MiscHelpers.isNullOrEmpty(activeOptions)) {
            if (!context.getResources().getBoolean(R.bool.support_serial_color_material) && !groupByTag) {
                if (presets.isEmpty()) {
                    current = (ColorOption) bundles.get(0);
                } else {
                    current = (ColorOption) presets.get(0);
                }
            } else {
                current = (ColorOption) customs.get(0);
            }

            activeOptions.add(current);
        }

        // The section's selected list is replaced in place, then a kind-13 task is posted on the
        // section view so the view refresh runs on its thread.
        selectedOptions.addAll(activeOptions);
        section.sectionView.post(new ClockDelayedTask(this, 13));

    }

    /**
     * Sets only the kind and leaves target null; the factories assign target right after this
     * call.
     */
    public ControllerHost(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Wraps an existing role object with the given kind.
     */
    public ControllerHost(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 over the platform WallpaperManager, which the wallpaper setters cast target to.
     */
    public ControllerHost(Context context) {
        this.kind = 1;
        this.target = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
    }

}
