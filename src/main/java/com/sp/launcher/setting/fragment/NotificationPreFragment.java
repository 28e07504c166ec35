package com.sp.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.sp.launcher.R;
import com.sp.launcher.hide.ChoseNotificationAppActivity;

import unnamed.LauncherUtils;
import unnamed.ProfileListFragment;

/**
 * Notifications and badges page: the missed-call, unread-SMS and unread-mail counters and the
 * notification badge switches. Turning a counter on opens the app picker for its key instead;
 * LauncherUtils.setPrefStringByKey ticks the counter's switch through the static fields once the
 * picker's Done has stored the app chosen.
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
            missedCallPref.setOnPreferenceChangeListener((preference, on) -> choseApp((Boolean) on, "pref_more_missed_call_count_string"));
        }
        Preference unreadSms = findPreference("pref_more_unread_sms_count");
        if (unreadSms instanceof TwoStatePreference) {
            unreadSmsPref = (TwoStatePreference) unreadSms;
            unreadSmsPref.setOnPreferenceChangeListener((preference, on) -> choseApp((Boolean) on, "pref_more_unread_sms_count_string"));
        }
    }

    /** Turning a counter off is kept; turning it on opens the picker, whose Done ticks it. */
    private boolean choseApp(boolean on, String key) {
        if (on) {
            ChoseNotificationAppActivity.startWithExtra(getActivity(), LauncherUtils.getNotificationPrefString(getActivity(), key), key);
        }
        return !on;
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
