package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** The theme store's pages in its ViewPager2: the themes tab, then the wallpapers tab. */
public final class StoreTabAdapter extends FragmentStateAdapter {
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    /** Handed to every page as its arguments (the tab asked for, whether to show the dialog). */
    public Bundle arguments;

    public StoreTabAdapter(FragmentActivity activity) {
        super(activity);
        tabs.add(new TabItem("THEME", ThemeFragment.class));
        tabs.add(new TabItem("WALLPAPER", WallpaperTabFragment.class));
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            TabFragment fragment = tabs.get(position).fragmentClass.getDeclaredConstructor().newInstance();
            if (arguments != null) {
                fragment.setArguments(new Bundle(arguments));
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make page " + tabs.get(position).name, e);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
