/*
 * Handles a click on the notification app chooser. Kind 0 tries to save a preference built from
 * the first selected item and the activity's savedExtras, shows a saved or not-saved toast, then
 * finishes. Any other kind only finishes the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.sp.launcher.R;
import com.sp.launcher.hide.ChoseNotificationAppActivity;

import java.util.ArrayList;

public final class NotificationSaveListener implements View.OnClickListener {
    public final int kind;
    public final ChoseNotificationAppActivity activity;

    public NotificationSaveListener(ChoseNotificationAppActivity choseActivity, int kind) {
        this.kind = kind;
        this.activity = choseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ChoseNotificationAppActivity choseActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList selected = choseActivity.selectedItems;
                String key = ChoseNotificationAppActivity.extraKey;
                try {
                    String extras = choseActivity.savedExtras;
                    String value = null;
                    // Nothing is saved when savedExtras is null, empty or passes isSetDefault, or
                    // when nothing is selected.
                    if (extras != null && !extras.isEmpty() && !choseActivity.isSetDefault(choseActivity.savedExtras)
                            && selected != null && !selected.isEmpty() && selected.size() != 0) {
                        String firstItem = (String) selected.get(0);
                        String separator = ";";
                        String[] split = firstItem.split(separator);

                        // The first item must contain at least one ";". A first item of "pkg;Main"
                        // with savedExtras "x" gives "pkg;Main;x;". Fewer parts throw
                        // ArrayIndexOutOfBoundsException, which the catch prints.
                        value = String.valueOf(split[0]) + separator + split[1] + separator + choseActivity.savedExtras + separator;
                    }
                    if (value != null && !value.equals("") && !value.isEmpty()) {
                        LauncherUtils.setPrefStringByKey(choseActivity, value, key);
                        Toast.makeText(choseActivity, R.string.pre_more_notification_save, 0).show();
                    } else {
                        Toast.makeText(choseActivity, R.string.pre_more_notification_unsave, 0).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish runs in every case: after saving, after the not-saved toast, and after a
                // caught exception.
                choseActivity.finish();
                break;
            default:
                choseActivity.finish();
        }
    }

}
