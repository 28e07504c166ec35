package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Marks the page indicator's dot of the page shown: full for it, faded for the others. */
public final class DotPageListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout dots;

    public DotPageListener(LinearLayout dots) {
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setAlpha(i == position ? 1.0f : 0.3f);
        }
    }
}
