package com.sp.launcher.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.sp.launcher.R;

/**
 * Shows the notices the launcher is sent. A start with an "extra_notice" bundle hands it to
 * NoticeHandler, which decides whether this user sees it; showNotice posts a notification that
 * opens CheckUpdateActivity with the message.
 */
public class CheckUpdateService extends Service {
    static final String CHANNEL = "launcher_notice";
    final NoticeHandler handler = new NoticeHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle notice = intent == null ? null : intent.getBundleExtra("extra_notice");
        if (notice != null)
            handler.sendMessage(Message.obtain(handler, 0, notice));
        return START_NOT_STICKY;
    }

    void showNotice(String title) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.notice),
                    NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(this, CheckUpdateActivity.class).putExtra("extra_push_message", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);
        nm.notify(R.string.notice, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(AppPreferences.getInstance(this).getPreferences().getString("notice_show_msg", ""))
                .setContentIntent(pi).setAutoCancel(true).build());
    }
}
