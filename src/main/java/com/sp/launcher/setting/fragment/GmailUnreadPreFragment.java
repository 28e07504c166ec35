package com.sp.launcher.setting.fragment;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import androidx.appcompat.app.AlertDialog;

import com.sp.launcher.R;

import unnamed.DialogClickHandler2;
import unnamed.ProfileListFragment;

/**
 * Unread Gmail count page. Turning the count on needs Gmail's content permission; the user is
 * told why first and the request goes out from the dialog's button (DialogClickHandler2, action 2).
 */
public class GmailUnreadPreFragment extends ProfileListFragment {

    public static final String GMAIL_PERMISSION = "com.google.android.gm.permission.READ_CONTENT_PROVIDER";
    public static final int REQUEST_GMAIL_PERMISSION = 1103;

    public TwoStatePreference gmailCountPref = null;

    /**
     * Asks for the given permissions and closes the explanation dialog.
     */
    public static void requestGmailPermission(GmailUnreadPreFragment fragment, String[] permissions, DialogInterface dialog) {
        fragment.requestPermissions(permissions, REQUEST_GMAIL_PERMISSION);
        dialog.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_gmail_unread);

        Preference pref = findPreference("pref_more_unread_gmail_count");
        if (pref instanceof TwoStatePreference) {
            gmailCountPref = (TwoStatePreference) pref;
            gmailCountPref.setOnPreferenceChangeListener((preference, newValue) -> {
                // Only turning the count on needs the permission; without it the change waits for
                // the user's answer.
                if (Boolean.TRUE.equals(newValue) && getActivity().checkSelfPermission(GMAIL_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(preference.getTitle())
                            .setPositiveButton(R.string.ok, new DialogClickHandler2(2, this, new String[]{GMAIL_PERMISSION}))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                    return false;
                }
                return true;
            });
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_GMAIL_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && gmailCountPref != null) {
            gmailCountPref.setChecked(true);
        }
    }
}
