package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * A drawer entry that is no app (one of the launcher's own actions): a title and an icon, and the
 * intent a tap starts.
 */
public class AppEntryInfo extends ItemInfo {
    public Drawable icon;
    public Intent intent;

    @Override
    public Intent getIntent() {
        return intent;
    }
}
