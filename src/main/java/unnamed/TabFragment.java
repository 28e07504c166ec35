package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A page of the theme store (themes, wallpapers). The page makes its content view, sets it up, and
 * reloads on show while refreshPending is set (true until the first show).
 */
public abstract class TabFragment extends Fragment {
    /** Set when the page's data must be reloaded the next time it shows; the page clears it. */
    public boolean refreshPending = true;

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void onContentViewCreated(View view, Bundle savedInstanceState);

    public void onTabStart() {
    }

    public void onTabPause() {
    }

    public void onTabResume() {
    }

    /** Runs each time the page shows. */
    public void refreshOnShow() {
    }

    /** Shows the page's sub-page at index (its tab bar's buttons call this). */
    public void selectPage(int index) {
    }

    /** Whether the page took the back press; the host goes back otherwise. */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        onTabStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onTabResume();
        refreshOnShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        onTabPause();
    }
}
