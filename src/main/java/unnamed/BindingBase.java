package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.PageIndicator;

/**
 * The generated base of draggable_grid_view_pager_test's binding.
 */
public abstract class BindingBase extends DraggableGridViewPagerTestBinding {
    public BindingBase(DataBindingComponent component, View root, Button primaryButton, Button secondaryButton, DraggableGridViewPager gridViewPager, FrameLayout pagerFrame, ProgressBar progressLayout, PageIndicator pageIndicator) {
        super(component, root, primaryButton, secondaryButton, gridViewPager, pagerFrame, progressLayout, pageIndicator);
    }
}
