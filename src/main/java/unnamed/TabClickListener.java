package unnamed;

import android.view.View;

/** A button of a store page's tab bar: shows the page's sub-page at index. */
public final class TabClickListener implements View.OnClickListener {
    public final TabFragment page;
    public final int index;

    public TabClickListener(TabFragment page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        page.selectPage(index);
    }
}
