package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * User profiles from Lollipop on: badges icons and labels of work-profile apps and lists every
 * profile of the user.
 */
public class ProfileUserDelegate extends ActivityDelegate {
    public final PackageManager packageManager;

    public ProfileUserDelegate(Context context) {
        super(context);
        this.packageManager = context.getPackageManager();
    }

    @Override
    public Drawable transformIcon(Drawable drawable, UserHandles userHandles) {
        if (userHandles == null || userHandles.user == null) {
            return drawable;
        }
        return packageManager.getUserBadgedIcon(drawable, userHandles.user);
    }

    @Override
    public CharSequence transformLabel(CharSequence charSequence, UserHandles userHandles) {
        if (userHandles == null || userHandles.user == null) {
            return charSequence;
        }
        return packageManager.getUserBadgedLabel(charSequence, userHandles.user);
    }

    @Override
    public List getCurrentUserList() {
        List<UserHandle> profiles = ((UserManager) host).getUserProfiles();
        if (profiles == null || profiles.isEmpty()) {
            return super.getCurrentUserList();
        }
        ArrayList list = new ArrayList(profiles.size());
        for (UserHandle handle : profiles) {
            list.add(UserHandles.fromUserHandle(handle));
        }
        return list;
    }
}
