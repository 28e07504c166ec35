/*
 * Supplies the rows of a sort-choice dialog, one per title. Each row shows the title, a check box
 * that is checked only at checkedIndex and cannot be clicked or focused, and, when highlighting is
 * on, a marker on entries keyed as prime. The icon and summary views in the row layout are always
 * hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.launcher.R;

public final class SortItemAdapter extends BaseAdapter {
    /**
     * Parallel to titles and read only when highlightPrime is set, so it must then be at least as
     * long as titles.
     */
    public final String[] primeKeys;
    public final String[] titles;
    /**
     * The position whose check box is checked; a value outside the titles range leaves every row
     * unchecked.
     */
    public final int checkedIndex;
    public final boolean highlightPrime;
    public final MaterialAlertDialogBuilder dialogBuilder;

    public SortItemAdapter(MaterialAlertDialogBuilder dialogBuilder, boolean highlightPrime,
                           String[] primeKeys, int checkedIndex, String[] titles) {
        this.dialogBuilder = dialogBuilder;
        this.highlightPrime = highlightPrime;
        this.primeKeys = primeKeys;
        this.checkedIndex = checkedIndex;
        this.titles = titles;
    }

    public final int getCount() {
        return titles.length;
    }

    public final Object getItem(int i) {
        return titles[i];
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row only when no recycled view is given; a recycled row has every view
        // reset below, so no earlier state shows.
        if (view == null) {
            int Pref_drawer_sort_item_layout = R.layout.pref_drawer_sort_item_layout;
            view = LayoutInflater.from(dialogBuilder.getContext()).inflate(Pref_drawer_sort_item_layout, viewGroup, false);
        }
        ImageView iconView = view.findViewById(R.id.iconId);
        TextView titleView = view.findViewById(R.id.titleId);
        TextView summaryView = view.findViewById(R.id.summaryId);
        CompoundButton checkBox = view.findViewById(R.id.checkboxId);
        // The check box is made non-interactive so taps reach the list row instead.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        ImageView primeView = view.findViewById(R.id.list_prime);
        iconView.setVisibility(View.GONE);
        titleView.setText(titles[i]);
        summaryView.setVisibility(View.GONE);
        // With highlighting on, non-prime rows use INVISIBLE so their titles line up with prime
        // rows; with it off, the marker takes no space.
        if (highlightPrime) {
            String key = primeKeys[i];
            if (key != null && key.equals("isPrime")) {
                primeView.setVisibility(View.VISIBLE);
            } else {
                primeView.setVisibility(View.INVISIBLE);
            }
        } else {
            primeView.setVisibility(View.GONE);
        }
        checkBox.setChecked(checkedIndex == i);
        return view;
    }
}
