/*
 * Wraps one untyped host object and gives it a different job depending on what that host is. A
 * UserManager host serves user serials and user lists, and an UnlockPatternActivity host checks
 * entered lock patterns. A WallpaperPickerActivity host saves picked images, a ThreadLocal host
 * holds a debug-log tag, and a LinkedNode host is the head of a chain. Each method casts host to
 * the type it needs, so callers may only use the methods that match the constructor they chose.
 * setTag and the static dispatch methods walk the shared DebugLog.delegates array, so every host
 * in that array must be a ThreadLocal.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.UserManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sp.launcher.R;
import com.sp.launcher.WallpaperPickerActivity;
import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.launcher.locker.UnlockPatternActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityDelegate implements ActivityCallbacks{
    /**
     * Untyped state whose runtime class decides which methods can be used; pushIfAbsent also
     * replaces it with the new chain head.
     */
    public Object host;

    public ActivityDelegate(Object host) {
        this.host = host;
    }

    public ActivityDelegate() {
    }

    /**
     * Kind 6 makes a ValueAnimator host; every other value makes a ThreadLocal host, which is the
     * form setTag and log expect.
     */
    public ActivityDelegate(int kind) {
        switch (kind) {
            case 6:
                host = new ValueAnimator();
                return;
            default:
                host = new ThreadLocal<>();
                return;
        }
    }

    public ActivityDelegate(Context context) {
        host = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    @Override
    public void onReset() {
    }

    /**
     * On Lollipop and later this returns the ProfileUserDelegate subclass; below that it returns
     * the plain UserManager delegate, whose getCurrentUserList reports only the calling user.
     */
    public static ActivityDelegate forContext(Context context) {
        if (FeatureFlags2.ATLEAST_LOLLIPOP) {
            return new ProfileUserDelegate(context);
        }
        return new ActivityDelegate(context);
    }

    @Override
    public void cancelPendingReset() {
        // Removes the activity's errorResetTask from the pattern view's message queue, so a reset
        // that is already queued does not fire.
        final UnlockPatternActivity activity = (UnlockPatternActivity) host;
        activity.patternView.removeCallbacks(activity.errorResetTask);
    }

    /**
     * These are identity hooks in the base delegate: the icon, and the label below, come back
     * unchanged and the user handle is ignored.
     */
    public Drawable transformIcon(Drawable drawable, UserHandles userHandles) {
        return drawable;
    }

    public CharSequence transformLabel(CharSequence charSequence, UserHandles userHandles) {
        return charSequence;
    }

    @Override
    public void onPatternCompleted(ArrayList list) {
        // The entered cells are turned into a string and compared with savedPattern; a match
        // unlocks at once and leaves errorCount untouched.
        String pattern = ChooseLockPattern.patternToString(list);
        final UnlockPatternActivity activity = (UnlockPatternActivity)host;
        if (pattern.equals(activity.savedPattern)) {
            activity.onUnlocked();
            return;
        }
        // Each wrong pattern increments the counter and stores it as error_count in
        // pattern_lock_prefs.
        activity.errorCount++;
        SharedPreferences p = activity.getSharedPreferences("pattern_lock_prefs", 0);
        p.edit().putInt("error_count", activity.errorCount).apply();
        activity.patternView.setDisplayMode(3);
        // Five tries are allowed. After the 3rd wrong try remainingAttempts is 2 and the toast
        // shows it; from the 5th wrong try on it is 0 or below, and the forgot-pattern hint is
        // shown instead.
        int remainingAttempts = 5 - activity.errorCount;
        if (remainingAttempts > 0) {
            String message = activity.getString(R.string.unlock_false_toast) + " (" + remainingAttempts + " " + activity.getString(R.string.unlock_attempts_remaining) + ")";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.unlock_forgot_pattern_hint, Toast.LENGTH_LONG).show();
            // The hint view may be absent from the layout, so the visibility and click handler are
            // only set when it is found.
            TextView forgotPattern = activity.findViewById(R.id.forgotPatternHint);
            if (forgotPattern != null) {
                forgotPattern.setVisibility(View.VISIBLE);
                forgotPattern.setOnClickListener(new UnlockPatternClickListener(activity, 2));
            }
        }
        // Runs on every wrong attempt, in both branches above: a DispatchRunnable of kind 19 is
        // posted on the activity handler 1000 ms later.
        activity.handler.postDelayed(new DispatchRunnable(this, 19), 1000);
    }

    /**
     * Needs the UserManager host made by the Context constructor.
     */
    public long getUserSerial(UserHandles userHandles) {
        return ((UserManager) host).getSerialNumberForUser(userHandles.user);
    }

    public List getCurrentUserList() {
        // Capacity 1 because the base delegate only ever reports the current user.
        ArrayList list = new ArrayList(1);

        list.add(UserHandles.myUser());
        return list;
    }

    public void saveWallpaper(byte[] imageBytes) {
        WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) host;
        // The thumbnail is sized from the wallpaperThumbnail width and height dimensions and is
        // built from the same bytes that are stored in full below.
        Bitmap thumbnail = WallpaperPickerActivity.createThumbnail(new Point(wallpaperPickerActivity.getResources().getDimensionPixelSize(R.dimen.wallpaperThumbnailWidth), wallpaperPickerActivity.getResources().getDimensionPixelSize(R.dimen.wallpaperThumbnailHeight)), null, null, imageBytes, null, 0, 0, true);
        WallpaperContext wallpaperContext = wallpaperPickerActivity.savedImages;
        Context context = wallpaperContext.context;

        try {
            // createTempFile only reserves a unique empty file in getFilesDir; openFileOutput then
            // opens that same file by name, and mode 0 (private) overwrites it.
            File imageFile = File.createTempFile("wallpaper", "", context.getFilesDir());
            FileOutputStream imageStream = context.openFileOutput(imageFile.getName(), 0);
            try {
                imageStream.write(imageBytes);
            } finally {
                imageStream.close();
            }
            File thumbFile = File.createTempFile("wallpaperthumb", "", context.getFilesDir());
            FileOutputStream thumbStream = context.openFileOutput(thumbFile.getName(), 0);
            try {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, thumbStream);
            } finally {
                thumbStream.close();
            }
            // The database row is inserted only after both files have been written; an IOException
            // at any step skips the insert and is only logged.
            SQLiteDatabase writableDatabase = wallpaperContext.dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("image_thumbnail", thumbFile.getName());
            contentValues.put("image", imageFile.getName());
            writableDatabase.insert("saved_wallpaper_images", null, contentValues);
        } catch (IOException e) {
            Log.e("Launcher3.SavedWallpaperImages", "Failed writing images to storage " + e);
        }
    }

    public void setTag(String tag) {
        // getClass() makes a null tag fail with NullPointerException before any delegate is
        // changed.
        tag.getClass();
        ActivityDelegate[] delegates = DebugLog.delegates;
        int length = delegates.length;
        int i = 0;
        // Sets the tag on every registered ThreadLocal, but only for the calling thread; other
        // threads keep their own values.
        while (i < length) {
            ((ThreadLocal) delegates[i].host).set(tag);
            i++;
        }
    }

    /**
     * Treats host as the head of a singly linked list. A node already in the chain, compared by
     * identity, leaves the list untouched and returns false. Otherwise the node is pushed at the
     * front, and the result is true only if the list was empty. For example, the first push
     * returns true and a second distinct node returns false.
     */
    public boolean pushIfAbsent(LinkedNode linkedNode) {
        LinkedNode current = (LinkedNode) host;
        while (current != null) {
            if (current == linkedNode) {
                return false;
            }
            current = current.next;
        }
        LinkedNode head = (LinkedNode) host;
        boolean wasEmpty = head == null;
        linkedNode.next = head;
        host = linkedNode;
        return wasEmpty;
    }

    /** Logs the arguments under this delegate's tag for the calling thread (a ThreadLocal host). */
    public void log(Object... args) {
        // An unset ThreadLocal yields null, which String.valueOf turns into the tag "null".
        Log.d(String.valueOf(((ThreadLocal) host).get()), Arrays.toString(args));
    }

    /**
     * All seven dispatch methods are identical: each gives every registered delegate its own copy
     * of the arguments to log, and nothing records which method was called.
     */
    public static void dispatchStart(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchStop(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchPause(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchSave(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchLowMemory(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchCreate(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }

    public static void dispatchDestroy(final Object... edgeInsets) {
        for (ActivityDelegate activityDelegate : DebugLog.delegates) {
            activityDelegate.log(Arrays.copyOf(edgeInsets, edgeInsets.length));
        }
    }
}
