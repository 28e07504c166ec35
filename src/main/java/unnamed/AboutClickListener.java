package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.AboutPreFragment;
import com.sp.launcher.util.HelpActivity;

/**
 * The About page's rows, told apart by action: 0 about, 1 help, 2 terms of service, 3 privacy
 * policy and 4 user guide open HelpActivity on their page; 5 rates the app, 6 shares it, 7 writes
 * feedback, 8 (the version row) does nothing.
 */
public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    /** HelpActivity's "switch_webview_select" page for actions 0 to 4. */
    private static final int[] HELP_PAGES = {202, 201, 206, 205, 207};

    public final AboutPreFragment fragment;
    public final int action;

    public AboutClickListener(AboutPreFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = fragment.getActivity();
        if (context == null) {
            return false;
        }
        try {
            switch (action) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    context.startActivity(new Intent(context, HelpActivity.class)
                            .putExtra("switch_webview_select", HELP_PAGES[action]));
                    return true;
                case 5:
                    AboutPreFragment.markAppRated(context);
                    return true;
                case 6: {
                    String label = context.getString(R.string.application_name);
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app_title))
                            .putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.share_app_content), label, context.getPackageName()));
                    context.startActivity(Intent.createChooser(send, context.getString(R.string.share_app_via)));
                    return true;
                }
                case 7: {
                    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.application_name) + " "
                                    + LauncherUtils2.getVersionName(context));
                    context.startActivity(mail);
                    return true;
                }
                default:
                    return false;
            }
        } catch (Exception e) {
            // No app to take the intent: nothing happens.
            return false;
        }
    }
}
