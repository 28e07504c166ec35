/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent it gets.
 */
package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserInitializeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

}
