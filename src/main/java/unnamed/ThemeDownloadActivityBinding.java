package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.welrovan.lib.theme.view.DownLoadButton;

/**
 * theme_download_activity's binding, with no variables: the download page of a theme, its header, preview pages, texts and download button.
 */
public final class ThemeDownloadActivityBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.theme_download_bar, 1);
        viewsWithIds.put(R.id.theme_download_back_layout, 2);
        viewsWithIds.put(R.id.theme_download_back, 3);
        viewsWithIds.put(R.id.theme_download_title, 4);
        viewsWithIds.put(R.id.theme_download_name, 5);
        viewsWithIds.put(R.id.theme_download_info, 6);
        viewsWithIds.put(R.id.theme_download_previews, 7);
        viewsWithIds.put(R.id.theme_download_header, 8);
        viewsWithIds.put(R.id.theme_download_desc_layout, 9);
        viewsWithIds.put(R.id.theme_download_desc, 10);
        viewsWithIds.put(R.id.theme_download_bottom, 11);
        viewsWithIds.put(R.id.theme_download_icon, 12);
        viewsWithIds.put(R.id.theme_download_author, 13);
        viewsWithIds.put(R.id.theme_download_size, 14);
        viewsWithIds.put(R.id.theme_download_button, 15);
    }

    public final ConstraintLayout headerView;
    public final TextView themeNameText;
    public final LinearLayout backLayout;
    public final LinearLayout rootLayout;
    public final TextView sizeText;
    public final DownLoadButton downloadButton;
    public final TextView descriptionText;
    public final RecyclerView previewRecycler;
    public final TextView titleText;

    public ThemeDownloadActivityBinding(DataBindingComponent component, View root, ConstraintLayout headerView, TextView themeNameText,
            LinearLayout backLayout, LinearLayout rootLayout, TextView sizeText, DownLoadButton downloadButton, TextView descriptionText,
            RecyclerView previewRecycler, TextView titleText) {
        super(component, root, 0);
        this.headerView = headerView;
        this.themeNameText = themeNameText;
        this.backLayout = backLayout;
        this.rootLayout = rootLayout;
        this.sizeText = sizeText;
        this.downloadButton = downloadButton;
        this.descriptionText = descriptionText;
        this.previewRecycler = previewRecycler;
        this.titleText = titleText;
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
