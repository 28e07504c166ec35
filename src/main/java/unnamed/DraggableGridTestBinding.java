package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.PageIndicator;

/**
 * The binding of draggable_grid_view_pager_test: the cancel and done buttons, the pager, its frame, the loading bar and the page indicator.
 */
public abstract class DraggableGridTestBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final DraggableGridViewPager gridViewPager;
    public final FrameLayout pagerFrame;
    public final ProgressBar progressLayout;
    public final PageIndicator pageIndicator;

    public DraggableGridTestBinding(DataBindingComponent component, View root, Button primaryButton, Button secondaryButton, DraggableGridViewPager gridViewPager, FrameLayout pagerFrame, ProgressBar progressLayout, PageIndicator pageIndicator) {
        super(component, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.gridViewPager = gridViewPager;
        this.pagerFrame = pagerFrame;
        this.progressLayout = progressLayout;
        this.pageIndicator = pageIndicator;
    }
}
