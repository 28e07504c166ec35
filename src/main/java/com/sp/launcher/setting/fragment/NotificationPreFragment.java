package com.sp.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.sp.launcher.R;

import unnamed.ProfileListFragment;

/**
 * Notifications and badges page: the missed-call, unread-SMS and unread-mail counters and the
 * notification badge switches. LauncherUtils.setPrefStringByKey ticks the two counter switches
 * through the static fields once an app has been chosen for them.
 */
public class NotificationPreFragment extends ProfileListFragment {

    public static TwoStatePreference missedCallPref = null;
    public static TwoStatePreference unreadSmsPref = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_notification);

        Preference missedCall = findPreference("pref_more_missed_call_count");
        if (missedCall instanceof TwoStatePreference) {
            missedCallPref = (TwoStatePreference) missedCall;
        }
        Preference unreadSms = findPreference("pref_more_unread_sms_count");
        if (unreadSms instanceof TwoStatePreference) {
            unreadSmsPref = (TwoStatePreference) unreadSms;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The statics must not keep a destroyed page's preferences.
        if (missedCallPref != null && missedCallPref == findPreference("pref_more_missed_call_count")) {
            missedCallPref = null;
        }
        if (unreadSmsPref != null && unreadSmsPref == findPreference("pref_more_unread_sms_count")) {
            unreadSmsPref = null;
        }
    }
}
