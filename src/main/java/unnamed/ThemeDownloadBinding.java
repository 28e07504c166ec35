package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;

/**
 * The binding of activity_theme_download, a theme's download page: its header and back, the preview pages and image, the theme's name and title, the action and the download button.
 */
public abstract class ThemeDownloadBinding extends ViewDataBinding {
    public final View rootLayout;
    public final View headerView;
    public final View ivBack;
    public final TextView titleText;
    public final View actionView;
    public final RecyclerView previewRecycler;
    public final ImageView previewImage;
    public final TextView themeNameText;
    public final DownLoadButton downloadButton;

    public ThemeDownloadBinding(DataBindingComponent component, View root, View rootLayout, View headerView, View ivBack, TextView titleText, View actionView, RecyclerView previewRecycler, ImageView previewImage, TextView themeNameText, DownLoadButton downloadButton) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.ivBack = ivBack;
        this.titleText = titleText;
        this.actionView = actionView;
        this.previewRecycler = previewRecycler;
        this.previewImage = previewImage;
        this.themeNameText = themeNameText;
        this.downloadButton = downloadButton;
    }
}
