package com.gardera.launcher.compat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import unnamed.ActivityEntry;
import unnamed.ActivityInfoWrapper;
import unnamed.UserHandles;

/**
 * An app's activity that makes a shortcut (ACTION_CREATE_SHORTCUT), as the widget list offers it:
 * VO from what LauncherApps lists (Android 8 and later), VL from the package manager's query.
 */
public abstract class ShortcutConfigActivityInfo {
    public final ComponentName component;
    public final UserHandles user;

    protected ShortcutConfigActivityInfo(ComponentName component, UserHandles user) {
        this.component = component;
        this.user = user;
    }

    public ComponentName getComponent() {
        return component;
    }

    public UserHandles getUser() {
        return user;
    }

    public abstract CharSequence getLabel();

    public abstract Drawable getIcon();

    /** Opens the activity for a shortcut; the result comes back under requestCode. False when it cannot start. */
    public boolean startConfigActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(component);
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** From LauncherApps' list (an ActivityEntry of any user). */
    public static class ShortcutConfigActivityInfoVO extends ShortcutConfigActivityInfo {
        public final ActivityEntry entry;

        public ShortcutConfigActivityInfoVO(ActivityEntry entry) {
            super(entry.getComponent(), entry.getUser());
            this.entry = entry;
        }

        @Override
        public CharSequence getLabel() {
            return entry.getLabel();
        }

        @Override
        public Drawable getIcon() {
            return entry.getIcon(0);
        }

        /** Another profile's activity starts through LauncherApps, in that profile. */
        @Override
        public boolean startConfigActivity(Activity activity, int requestCode) {
            if (user.equals(UserHandles.myUser())) return super.startConfigActivity(activity, requestCode);
            try {
                activity.startIntentSenderForResult(activity.getSystemService(LauncherApps.class).getShortcutConfigActivityIntent(
                        ((ActivityInfoWrapper) entry).info), requestCode, null, 0, 0, 0);
                return true;
            } catch (ActivityNotFoundException | SecurityException | IntentSender.SendIntentException e) {
                return false;
            }
        }
    }

    /** From the package manager (the current user only). */
    public static class ShortcutConfigActivityInfoVL extends ShortcutConfigActivityInfo {
        public final ActivityInfo info;
        public final PackageManager packageManager;

        public ShortcutConfigActivityInfoVL(ActivityInfo info, PackageManager packageManager) {
            super(new ComponentName(info.packageName, info.name), UserHandles.myUser());
            this.info = info;
            this.packageManager = packageManager;
        }

        @Override
        public CharSequence getLabel() {
            return info.loadLabel(packageManager);
        }

        @Override
        public Drawable getIcon() {
            return info.loadIcon(packageManager);
        }
    }
}
