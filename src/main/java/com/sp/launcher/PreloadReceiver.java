/*
 * Reacts to a broadcast by starting a background thread that runs a SidebarSlideRunnable with the
 * launcher provider, the number 4 and an xml resource id named by the intent. Nothing runs while
 * LauncherAppState.provider is null.
 */
package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.LauncherAppState;
import unnamed.SidebarSlideRunnable;

public class PreloadReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        LauncherProvider iCPAppMenuModel = LauncherAppState.provider;
        if (iCPAppMenuModel != null) {
            String stringExtra = intent.getStringExtra("com.sp.launcher.action.EXTRA_WORKSPACE_NAME");
            // A missing or empty extra, or a name with no matching xml resource in this package,
            // leaves the id at 0.
            int identifier = !TextUtils.isEmpty(stringExtra) ? context.getResources().getIdentifier(stringExtra, "xml", "com.sp.launcher") : 0;
            new Thread(new SidebarSlideRunnable(identifier, 4, iCPAppMenuModel)).start();
        }
    }
}
