package unnamed;

import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

/**
 * A picker fragment with a toolbar of its own: the subclass inflates it, puts its title in
 * titleView where there is one, and handles its menu.
 */
public abstract class ToolbarFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView titleView;

    /**
     * Whether the fragment consumed the ":settings:fragment_args_key" arguments the screen was
     * opened with.
     */
    public boolean handleSettingsArgs() {
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
