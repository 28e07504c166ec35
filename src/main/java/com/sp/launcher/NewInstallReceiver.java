package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * NewInstallNotifyService's receiver for ACTION_CLOSE_NEW_RECOMMEND (sent by NewRecommendView on
 * back): dismisses the recommendation and stops the service.
 */
final class NewInstallReceiver extends BroadcastReceiver {
    private final NewInstallNotifyService service;

    NewInstallReceiver(NewInstallNotifyService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sp.launcher.ACTION_CLOSE_NEW_RECOMMEND".equals(intent.getAction())) {
            NewInstallNotifyService.closeRecommend(service);
        }
    }
}
