package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A sidebar card's title opens the matching system screen: 3 the memory card (storage settings),
 * any other action the device settings. A screen the device lacks is ignored.
 */
public final class SidebarActionClickListener implements View.OnClickListener {
    public final int action;

    public SidebarActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(action == 3 ? Settings.ACTION_INTERNAL_STORAGE_SETTINGS : Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
