package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * play_wallpaper_online_view's binding, with no variables: the wallpaper grid (1) and its loading bar (2).
 */
public final class PlayWallpaperOnlineViewBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.wallpaper_online_grid, 1);
        viewsWithIds.put(R.id.wallpaper_online_progress, 2);
    }

    public final ProgressBar progressBar;
    public final GridView gridView;

    public PlayWallpaperOnlineViewBinding(DataBindingComponent component, View root, ProgressBar progressBar, GridView gridView) {
        super(component, root, 0);
        this.progressBar = progressBar;
        this.gridView = gridView;
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
