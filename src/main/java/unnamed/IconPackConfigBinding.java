package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of activity_icon_pack_config, its views as IconPackConfigActivity reads them: a and
 * b the two toolbar buttons, c the frame below the list, d the title bar, e the icon-pack list, f
 * the empty view, g the header image, h the header text row and i the title.
 */
public abstract class IconPackConfigBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final ImageView backButton;
    public final FrameLayout listFrame;
    public final RelativeLayout titleBar;
    public final RecyclerView packList;
    public final LinearLayout emptyView;
    public final ImageView headerImage;
    public final LinearLayout headerRow;
    public final TextView titleView;
    /** e and f as the list refresh (BackgroundTask) names them. */
    public final RecyclerView recyclerView;
    public final LinearLayout progressView;

    public IconPackConfigBinding(DataBindingComponent component, View root, ImageView actionButton, ImageView backButton, FrameLayout listFrame,
            RelativeLayout titleBar, RecyclerView packList, LinearLayout emptyView, ImageView headerImage, LinearLayout headerRow, TextView titleView) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.listFrame = listFrame;
        this.titleBar = titleBar;
        this.packList = packList;
        this.emptyView = emptyView;
        this.headerImage = headerImage;
        this.headerRow = headerRow;
        this.titleView = titleView;
        this.recyclerView = packList;
        this.progressView = emptyView;
    }
}
