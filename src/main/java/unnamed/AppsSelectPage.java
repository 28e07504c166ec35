package unnamed;

import android.content.Context;

import com.sp.launcher.appselect.SimpleAllAppsView;
import com.sp.launcher.appselect.SimpleCellLayout;

/** One page of the app picker grid (SimpleAllAppsView fills its cells in syncPageItems). */
public final class AppsSelectPage extends SimpleCellLayout {
    public SimpleAllAppsView owner;

    public AppsSelectPage(Context context) {
        super(context);
    }
}
