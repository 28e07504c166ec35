package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sp.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.sidebar.widget.BaseContainer;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;

import java.util.ArrayList;

/**
 * The sidebar's menu fragment (BaseActivity's menuFragment): a list of the sidebar cards. It shows
 * a progress bar while the cards are built off the main thread (DispatchRunnable kind 10), then
 * ComponentTask kind 17 has LoadTask swap the bar for the list (LoadTask kind 0) and refresh the
 * cards (kind 1).
 */
public class FragmentHost extends Fragment {
    public FragmentActivity activity;
    public Context context;
    public FrameLayout rootView;
    public ListView listView;
    public ProgressBar progressBar;
    /** The cards in the order the list shows them. */
    public final ArrayList<BaseContainer> containers = new ArrayList<>();
    /** The favourite-apps card, made again each time the cards are built. */
    public FavoriteAppContainerView favoriteAppContainer;
    /** The custom sidebar layout, when the sidebar uses one instead of the card list. */
    public SidebarLayoutCustom sidebarLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        rootView.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        rootView.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LauncherUtils.runAsync(new DispatchRunnable(this, 10), new ComponentTask(this, 17));
        return rootView;
    }

    /** Redraws the card list with the cards it holds (each card refreshes its own data). */
    public void refreshSidebar() {
        if (listView != null && listView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
