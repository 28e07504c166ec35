package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Shows the current page among a pager's dots: the page's dot opaque, the others faded. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout dots;

    public PageChangeListener(LinearLayout dots) {
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setAlpha(i == position ? 1.0f : 0.3f);
        }
    }
}
