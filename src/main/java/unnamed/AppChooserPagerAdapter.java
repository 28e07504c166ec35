package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The gesture chooser's pages: each tab's page value (AppChooserTabs.tabs) is the id of a list that
 * the layout already holds inside the pager, so a page is that view, never created or destroyed.
 */
public final class AppChooserPagerAdapter extends PagerAdapter {
    public final AppChooserTabs tabs;

    public AppChooserPagerAdapter(AppChooserTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.tabs == null ? 0 : tabs.tabs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById((Integer) tabs.tabs.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
