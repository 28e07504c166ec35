package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.welrovan.lib.theme.view.DownLoadButton;

/** activity_theme_preview2's binding: the views by their ids; it has no variables, so a bind only clears the flags. */
public final class ActivityThemePreview2BindingImpl extends ActivityThemePreview2Binding {
    public long dirtyFlags;

    public ActivityThemePreview2BindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.toolbar_container), (ImageView) root.findViewById(R.id.wallpaper_image),
                (RecyclerView) root.findViewById(R.id.recycler_view), (TextView) root.findViewById(R.id.theme_title),
                root.findViewById(R.id.apply_button), root.findViewById(R.id.delete_button),
                (DownLoadButton) root.findViewById(R.id.download_view), root.findViewById(R.id.loading_view),
                root.findViewById(R.id.progress_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
