package unnamed;

import android.widget.RadioGroup;

import com.sp.launcher.R;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

/** The theme store's tab bar: a checked tab button moves the pager to its page (themes 0, wallpapers 1). */
public final class StoreTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final KKStoreTabHostActivity activity;
    public final int kind;

    public StoreTabCheckedListener(KKStoreTabHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.viewPager == null) {
            return;
        }
        int page = checkedId == R.id.default_wallpaper_tab ? 1 : 0;
        if (activity.viewPager.getCurrentItem() != page) {
            activity.viewPager.setCurrentItem(page, false);
        }
    }
}
