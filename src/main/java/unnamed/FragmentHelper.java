package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

/** Finds the page a ViewPager2 of fragments shows. */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    /** The store page at the pager's current item, or null (FragmentStateAdapter tags pages "f" + id). */
    public static TabFragment getCurrentFragment(FragmentActivity activity, ViewPager2 pager) {
        if (pager == null) {
            return null;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        return fragment instanceof TabFragment ? (TabFragment) fragment : null;
    }
}
