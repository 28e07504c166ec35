package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.welrovan.lib.theme.view.DownLoadButton;

/** activity_theme_download's binding: the views by their ids; it has no variables, so a bind only clears the flags. */
public final class ThemeDownloadBindingImpl extends ThemeDownloadBinding {
    public long dirtyFlags;

    public ThemeDownloadBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root, root.findViewById(R.id.header_view), root.findViewById(R.id.iv_back),
                (TextView) root.findViewById(R.id.title_text), root.findViewById(R.id.action_view),
                (RecyclerView) root.findViewById(R.id.preview_recycler), (ImageView) root.findViewById(R.id.preview_image),
                (TextView) root.findViewById(R.id.theme_name_text), (DownLoadButton) root.findViewById(R.id.download_button));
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
