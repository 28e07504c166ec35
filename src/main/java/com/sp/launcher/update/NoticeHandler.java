/*
 * Turns a notice Bundle sent as message 0 into a stored, displayed notice. An id equal to the last
 * stored one is skipped, and a new id is recorded at once. The notice is shown only when the app's
 * version code is in the min-to-max range and the audience value allows this user. Showing stores
 * the show count and the message, which CheckUpdateActivity's notice mode and
 * NoticeCloseClickListener read, and then calls showNotice on the service.
 */
package com.sp.launcher.update;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sp.launcher.util.ConfigUtils;

final class NoticeHandler extends Handler {

    final CheckUpdateService service;

    NoticeHandler(CheckUpdateService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean show = true;
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Bundle notice = (Bundle) msg.obj;
                String message = notice.getString("notice_content");
                String noticeTitle = notice.getString("notice_title");
                int showTimes = notice.getInt("notice_show_times");
                int minVersionCode = notice.getInt("notice_min_version");
                int maxVersionCode = notice.getInt("notice_max_version");
                int freePaidAllUsers = notice.getInt("notice_free_paid_all_users");
                int noticeId = notice.getInt("notice_id");

                // An id of -1 is skipped without touching preferences.
                if (noticeId != -1) {
                    SharedPreferences sp = AppPreferences.getInstance(service).getPreferences();
                    int id = sp.getInt("notice_id", 0);
                    boolean latestMessage = id != noticeId;
                    if (latestMessage) {
                        // The id is saved before the version and audience checks, so a notice
                        // rejected here is not reconsidered when it arrives again.
                        sp.edit().putInt("notice_id", noticeId).apply();
                        int appVersionCode = ConfigUtils.getVersionCode(service);
                        // Inclusive range: with min 10 and max 20, versions 10 and 20 pass and 21
                        // does not.
                        boolean appVersionEnabled = minVersionCode <= appVersionCode && appVersionCode <= maxVersionCode;
                        boolean freeFlag = ConfigUtils.isFreeUser(service);
                        // audience 2 is only shown when the flag is set
                        boolean notifyUser = freeFlag || freePaidAllUsers != 2;
                        if (show && notifyUser && appVersionEnabled) {
                            // Update showTimes first
                            sp.edit().putInt("notice_show_times", showTimes)
                                    .putString("notice_show_msg", message).apply();

                            service.showNotice(noticeTitle);
                        }
                    }
                    break;
                }
                break;
        }
    }
}
