package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sp.launcher.setting.sub.IconListPreference2;

/**
 * One dialog button listener for several dialogs; mode picks the branch and the target's type:
 * 2 closes the dock gesture dialog (DockGestureDialog), 6 takes the picked row of an icon list
 * (IconListPreference2) as if OK were pressed, 8 opens the system page that lets this app write
 * settings (Context), 9 opens the security settings to enrol a fingerprint (Context).
 */
public final class DialogClickHandler3 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogClickHandler3(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 6: {
                IconListPreference2 preference = (IconListPreference2) target;
                preference.index = which;
                preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
                break;
            }
            case 8: {
                Context context = (Context) target;
                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                            Uri.parse("package:" + context.getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 9: {
                Context context = (Context) target;
                try {
                    context.startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                }
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
