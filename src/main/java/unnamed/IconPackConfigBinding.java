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
 * The binding of activity_icon_pack_config, its views as IconPackConfigActivity reads them: the
 * two toolbar buttons, the frame below the list, the title bar, the icon-pack list, the empty
 * view, the header image, the header text row and the title.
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
    /** packList and emptyView as the list refresh (BackgroundTask) names them. */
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
