package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;

/**
 * The binding of activity_theme_preview2, the theme preview page: toolbar, wallpaper, pages, title, apply, delete and download, and the loading and progress covers.
 */
public abstract class ActivityThemePreview2Binding extends ViewDataBinding {
    public final View toolbarContainer;
    public final ImageView wallpaperImage;
    public final RecyclerView recyclerView;
    public final TextView themeTitle;
    public final View applyButton;
    public final View deleteButton;
    public final DownLoadButton downloadView;
    public final View loadingView;
    public final View progressView;

    public ActivityThemePreview2Binding(DataBindingComponent component, View root, View toolbarContainer, ImageView wallpaperImage, RecyclerView recyclerView, TextView themeTitle, View applyButton, View deleteButton, DownLoadButton downloadView, View loadingView, View progressView) {
        super(component, root, 0);
        this.toolbarContainer = toolbarContainer;
        this.wallpaperImage = wallpaperImage;
        this.recyclerView = recyclerView;
        this.themeTitle = themeTitle;
        this.applyButton = applyButton;
        this.deleteButton = deleteButton;
        this.downloadView = downloadView;
        this.loadingView = loadingView;
        this.progressView = progressView;
    }
}
