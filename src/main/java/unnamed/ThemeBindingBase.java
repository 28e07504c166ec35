package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;

/**
 * The generated base of theme_preview_layout's binding: the theme preview page with its toolbar, preview pages, texts and download button.
 */
public abstract class ThemeBindingBase extends ViewDataBinding {
    public final TextView themeSizeText;
    public final LinearLayout infoLayout;
    public final TextView themeNameText;
    public final FrameLayout applyFrame;
    public final RecyclerView previewRecycler;
    public final LinearLayout tagLayout;
    public final DownLoadButton downloadButton;
    public final TextView descriptionText;
    public final FrameLayout headerFrame;
    public final ImageView shareView;
    public final ImageView backView;

    public ThemeBindingBase(DataBindingComponent component, View root, TextView themeSizeText, LinearLayout infoLayout, TextView themeNameText, FrameLayout applyFrame, RecyclerView previewRecycler, LinearLayout tagLayout, DownLoadButton downloadButton, TextView descriptionText, FrameLayout headerFrame, ImageView shareView, ImageView backView) {
        super(component, root, 0);
        this.themeSizeText = themeSizeText;
        this.infoLayout = infoLayout;
        this.themeNameText = themeNameText;
        this.applyFrame = applyFrame;
        this.previewRecycler = previewRecycler;
        this.tagLayout = tagLayout;
        this.downloadButton = downloadButton;
        this.descriptionText = descriptionText;
        this.headerFrame = headerFrame;
        this.shareView = shareView;
        this.backView = backView;
    }
}
