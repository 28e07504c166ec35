/*
 * Turns parallel arrays of labels and checked values into checkbox rows, recycling each row
 * through a holder stored as its view tag. Check state comes from string values compared
 * case-insensitively to "true", and each bind gives the checkbox a fresh listener tied to that
 * row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sp.launcher.R;

public final class CheckableListAdapter extends BaseAdapter {

	public Context context;
	/**
	 * labels sets the row count, so checkedValues must be at least as long and hold no null at
	 * those positions, or getView throws.
	 */
	public String[] labels;
	public String[] checkedValues;
	public Boolean[] checkedStates;

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CheckableViewHolder holder = null;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.row_checkable_item, parent, false);
			View layout = view.findViewById(R.id.checkable_row_layout);
			holder = new CheckableViewHolder();
			holder.checkBox = (CheckBox) view.findViewById(R.id.row_checkbox);
			holder.label = (TextView) view.findViewById(R.id.row_text);
			layout.setOnClickListener(new ClickDispatcher(holder, 14));
			view.setTag(holder);
		} else {
			holder = (CheckableViewHolder) view.getTag();
		}
		// The old listener is detached first so that setChecked on a recycled row does not report
		// a change for the position it showed before.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(checkedValues[position]
		 .equalsIgnoreCase("true"));
		holder
		 .checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
		holder.label.setText(labels[position]);
		return view;
	}
}
