/*
 * Builds the app chooser's tab strip. Each addTab call inflates one tab view and labels it from a
 * string resource. It records the view in the container and in the index map, stores its value in
 * the tabs list, and then tells the pager adapter to refresh. A tab's index is the tab count at
 * the moment it is added, so tabs must be added in display order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sp.launcher.R;
import com.sp.launcher.gesture.AppChooserActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppChooserTabs {
    public AppChooserActivity activity;
    public ViewGroup container;
    public ClickDispatcher tabClickListener;
    public ArrayList tabs;
    public HashMap tabViewIndexMap;
    public ViewPager viewPager;
    public AppChooserPagerAdapter adapter;

    public final void addTab(final int n, final int n2) {
        final AppChooserActivity activity = this.activity;
        final String string = activity.getString(n);
        final View inflate = LayoutInflater.from((Context)activity).inflate(R.layout.tab, this.container, false);
        ((TextView)inflate.findViewById(R.id.tab)).setText(string);
        inflate.setOnClickListener(this.tabClickListener);
        final ArrayList tabs = this.tabs;
        final int size = tabs.size();
        // The new tab starts selected when the pager already shows its index. For example, with
        // two tabs added and item 2 current, the third tab is selected.
        inflate.setSelected(this.viewPager.getCurrentItem() == size);
        // Keyed by view, so code that holds only a tab view can recover its index.
        this.tabViewIndexMap.put(inflate, size);
        this.container.addView(inflate);
        // The value is appended after the view is added, so list position and view index stay
        // equal; the adapter is refreshed only once the list has grown.
        tabs.add(Integer.valueOf(n2));
        this.adapter.notifyDataSetChanged();
    }
}
