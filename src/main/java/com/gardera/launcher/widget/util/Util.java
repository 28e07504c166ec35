/*
 * Static launcher helpers. One lists shortcut-configuration activities through whichever of two
 * platform mechanisms the feature flags select. Another builds a drawable factory whose class can
 * be replaced by naming it in a string resource. The third hit-tests a touch against a descendant
 * view's scaled bounds. isTouchInsideView writes into the shared static tempRect and tempLocation,
 * so their contents change on every call.
 */
package com.gardera.launcher.widget.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.Launcher;
import com.gardera.launcher.compat.ShortcutConfigActivityInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ActivityEntry;
import unnamed.ActivityInfoWrapper;
import unnamed.FeatureFlags2;
import unnamed.ExceptionLogger;
import unnamed.UserHandles;

public class Util {
    static {
        new Matrix();
        new Matrix();
    }

    public static final Rect tempRect = new Rect();
    public static final int[] tempLocation = new int[2];

    /**
     * The result is never null. With the first flag on, it reflectively calls
     * getShortcutConfigActivityList for every current user profile, passing null as the package.
     * With the second flag on, it queries CREATE_SHORTCUT activities for the calling user only.
     * Otherwise the list is empty. An exception in the reflective path stops further users, but
     * entries collected before the failure are kept.
     */
    public static ArrayList getShortcutConfigActivities(Launcher launcher) {
        ArrayList result;
        if (FeatureFlags2.useShortcutConfigActivityList) {
            result = new ArrayList();
            UserHandle myUser = Process.myUserHandle();
            LauncherApps launcherApps = (LauncherApps) launcher.getSystemService(Context.LAUNCHER_APPS_SERVICE);

            try {
                // If the platform lacks this method, NoSuchMethodException is caught below and the
                // list stays empty.
                Method getConfigList = LauncherApps.class.getDeclaredMethod("getShortcutConfigActivityList", String.class, UserHandle.class);
                Iterator userIterator = ActivityDelegate.forContext(launcher).getCurrentUserList().iterator();

                while (userIterator.hasNext()) {
                    // Breaking to this label ends the current user's work and moves on to the next
                    // profile.
                    nextUser:
                    {
                        UserHandles user = (UserHandles) userIterator.next();
                        boolean isMyUser;
                        if (myUser.equals(user.userHandle)) {
                            isMyUser = true;
                        } else {
                            isMyUser = false;
                        }

                        List activities = (List) getConfigList.invoke(launcherApps, null, user.userHandle);
                        // The first pass wraps each LauncherActivityInfo. The second pass walks
                        // the wrappers and applies the per-user filter.
                        ArrayList entries = new ArrayList(activities.size());
                        Iterator iterator = activities.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                iterator = entries.iterator();
                                break;
                            }

                            LauncherActivityInfo info = (LauncherActivityInfo) iterator.next();
                            entries.add(new ActivityInfoWrapper(info));
                        }

                        do {
                            if (!iterator.hasNext()) {
                                break nextUser;
                            }

                            ActivityEntry entry = (ActivityEntry) iterator.next();
                            // apps of other users are only listed when they target API 26 or later
                            if (isMyUser || entry.getApplicationInfo().targetSdkVersion >= 26) {
                                result.add(new ShortcutConfigActivityInfo.ShortcutConfigActivityInfoVO(entry));
                            }
                        } while (true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (FeatureFlags2.useCreateShortcutIntent) {
            result = new ArrayList();
            PackageManager packageManager = launcher.getPackageManager();
            // Flags of 0 apply no extra match filtering, and each match is wrapped with the
            // package manager to load its labels and icons.
            Iterator iterator = packageManager.queryIntentActivities(new Intent("android.intent.action.CREATE_SHORTCUT"), 0).iterator();

            while (iterator.hasNext()) {
                ResolveInfo info = (ResolveInfo) iterator.next();
                result.add(new ShortcutConfigActivityInfo.ShortcutConfigActivityInfoVL(info.activityInfo, packageManager));
            }
        } else {
            result = new ArrayList();
        }

        return result;
    }

    /**
     * A non-empty class name from the string resource is instantiated through its (Context)
     * constructor. Any reflective failure is logged and the code falls back to a no-argument
     * DrawableFactory. null is returned only when that fallback also fails.
     */
    public static Object createDrawableFactory(Context context) {
        String className = context.getString(2131951958);
        if (!TextUtils.isEmpty(className)) {
            try {
                Constructor constructor = Class.forName(className).getDeclaredConstructor(Context.class);
                return constructor.newInstance(context);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException | NoSuchMethodException | InvocationTargetException e) {
                Log.e("Util", "Bad overriden class", e);
            }
        }
        try {
            return DrawableFactory.class.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }
    /**
     * The view's position relative to the container and its cumulative scale come from the helper.
     * The position is reset first because the array is shared. Bounds span the measured size times
     * the scale, and the event coordinates are truncated and taken as relative to the container.
     * For example, position (100, 200), size 50×40 and scale 0.5 give the rect (100, 200, 125,
     * 220). A touch at (110.7, 219.9) becomes (110, 219), which is inside; right and bottom are
     * exclusive in Rect.contains.
     */
    public static boolean isTouchInsideView(View view, ViewGroup container, MotionEvent ev) {
        final int[] loc = tempLocation;
        loc[0] = 0;
        loc[1] = 0;
        float scale = FeatureFlags2.getDescendantCoordRelativeToAncestor(view, container, loc);
        int left = loc[0];
        int top = loc[1];
        int right = (int) (left + view.getMeasuredWidth() * scale);
        int bottom = (int) (top + view.getMeasuredHeight() * scale);
        tempRect.set(left, top, right, bottom);
        boolean result = tempRect.contains((int) ev.getX(), (int) ev.getY());
        return result;
    }
    public static Point[] tempPoints;
}
