/*
 * Updates a font-scan progress dialog from messages: arg1 picks the step and obj carries the scan
 * result. Step 1 shows the result's label in the title view, step 2 writes the formatted font
 * count into the count view, and step 3 flags the font preference for refresh when the scan is
 * done, then dismisses the dialog; other steps change nothing.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.ThemePreFragment;
import com.sp.launcher.setting.sub.FontListPreference;

public final class ScanProgressHandler extends Handler {
    public final TextView titleView;
    public final Dialog dialog;
    public final TextView countView;
    public final PreferenceClickHandler owner;

    public ScanProgressHandler(PreferenceClickHandler owner, TextView titleView, TextView labelView, AlertDialog dialog) {
        this.owner = owner;
        this.titleView = titleView;
        this.dialog = dialog;
        this.countView = labelView;
    }

    @Override
    public final void handleMessage(Message message) {
        ThemePreFragment fragment = this.owner.fragment;
        super.handleMessage(message);
        // obj is cast before arg1 is checked, so every message sent here must carry a
        // FontScanRequest.
        FontScanRequest result = (FontScanRequest) message.obj;
        int phase = message.arg1;
        if (phase != 1) {
            if (phase != 2) {
                if (phase == 3) {
                    if (result.done) {
                        FontListPreference fontPref = fragment.fontPreference;
                        if (fontPref != null) {
                            fontPref.refresh = true;
                        }
                    }
                    if (this.dialog != null) {
                        // Any exception from isShowing or dismiss is ignored so the handler
                        // returns normally.
                        try {
                            if (this.dialog.isShowing()) {
                                this.dialog.dismiss();
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
            } else {
                String format = fragment.getString(R.string.pref_theme_scan_font_count, Integer.valueOf(result.count));
                this.countView.setText(format);
            }
        } else {
            this.titleView.setText(result.label);
        }
    }

}
