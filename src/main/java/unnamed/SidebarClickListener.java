package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Click on a sidebar card that opens a system screen. Modes 0, 1 and 2 are the battery card of the
 * card, S22 and S9 sidebars (battery usage screen); 3 is the shortcut panel's extra button
 * (quick settings of the device). A screen the device lacks is ignored.
 */
public final class SidebarClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public SidebarClickListener(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(mode == 3 ? Settings.ACTION_SETTINGS : Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
