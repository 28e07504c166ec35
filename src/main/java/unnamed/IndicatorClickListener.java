/*
 * Handles a tap on one indicator row, making it the adapter's selection and telling the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

public final class IndicatorClickListener implements View.OnClickListener {
    public final IndicatorAdapter group;
    public final int index;
    public final IndicatorHolder indicator;
    public final int previousIndex;

    public IndicatorClickListener(IndicatorAdapter g, int index, IndicatorHolder holder, int position) {
        this.group = g;
        this.index = index;
        this.indicator = holder;
        this.previousIndex = position;
    }

    @Override
    public final void onClick(View view) {
        IndicatorAdapter g = this.group;
        // Tapping the row that is already selected does nothing.
        if (g.selectedIndex != this.index) {
            g.selectedIndex = this.index;
            this.indicator.checkView.setVisibility(View.VISIBLE);
            // The old selectedPosition is refreshed before it is overwritten with this row's
            // position, the value passed in as position.
            g.notifyItemChanged(g.selectedPosition);
            g.selectedPosition = this.previousIndex;
            g.listener.onIndicatorSelected(this.index);
        }
    }
}
