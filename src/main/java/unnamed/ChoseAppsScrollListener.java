/*
 * Keeps a ruler view's highlighted range in step with an app list as it scrolls. After each scroll
 * it takes the layout positions of the first and last visible children. It maps each one to the
 * section whose start position in the activity's sectionPositions map is nearest at or before it.
 * It then sets the ruler's start and end indexes to those sections' places in its section list,
 * and redraws only when either index changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

import java.util.HashMap;

public final class ChoseAppsScrollListener extends RecyclerView.OnScrollListener {
	
	public final ChoseAppsActivity activity;

	public ChoseAppsScrollListener(ChoseAppsActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int m, q;
		String status = "1";
		String result = "1";
		View getItem, getLast;
		ChoseAppsActivity choseAppsActivity = activity;
		HashMap<String, Integer> map = choseAppsActivity.sectionPositions;
		super.onScrolled(recyclerView, dx, dy);

		getItem = recyclerView.getChildAt(0);
		// An empty list gives position 0, and with no last child the last position falls back to
		// the first.
		m = getItem != null ? recyclerView.getChildLayoutPosition(getItem) : 0;
		int childCount = recyclerView.getChildCount();
		getLast = recyclerView.getChildAt(childCount - 1);
		if (getLast != null) {
			q = recyclerView.getChildLayoutPosition(getLast);
		}
		else
		{ q = m;}

		// Section of the first visible item: walk back to the nearest section start.
		while (m >= 0) {
			// containsValue scans every entry, so each step back costs a full pass over the map.
			if (!map.containsValue(m)) {
				m--;
				continue;
			}
			// If several keys map to the same position, the last one iterated wins.
			for (String key : map.keySet()) {
				if (((Integer) map.get(key)).intValue() == m) {
					status = key;
				}
			}
			break;
		}

		// Section of the last visible item.
		while (q >= 0) {
			if (!map.containsValue(q)) {
				q--;
				continue;
			}
			for (String key : map.keySet()) {
				if (((Integer) map.get(key)).intValue() == q) {
					result = key;
				}
			}
			break;
		}

		RulerView rulerView = choseAppsActivity.rulerView;
		int r;
		// Section names are upper-cased before lookup. When no section start exists at or before a
		// position, the default "1" is what gets looked up.
		m = rulerView.sections.indexOf(status.toUpperCase());
		r = rulerView.sections.indexOf(result.toUpperCase());
		if (m == rulerView.startIndex && r == rulerView.endIndex) {
			return;
		}
		// A section missing from the ruler's list (-1) is stored as index 1 rather than -1.
		rulerView.startIndex = m == -1 ? 1 : m;
		rulerView.endIndex = r != -1 ? r : 1;
		rulerView.invalidate();
	}
}
