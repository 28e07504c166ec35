package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;

/** Marks the gesture chooser's tab of the page shown as selected. */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppChooserTabs tabs;

    public TabPageChangeListener(AppChooserTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageSelected(int position) {
        for (Object o : tabs.tabViewIndexMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ((View) entry.getKey()).setSelected(((Integer) entry.getValue()) == position);
        }
    }
}
