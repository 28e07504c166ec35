/*
 * Toggles an app entry's selection on tap, swaps its icon drawable and notifies the activity's
 * change notifier. Mode 0 enforces the activity's maxSelectCount by counting selected entries in
 * the static appEntries list; other modes toggle without a limit.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.select.activities.SelectAppsActivity;
import com.sp.launcher.R;

public final class SelectAppClickListener implements View.OnClickListener {

	public final int mode;
	public final SelectAppsActivity activity;
	public final AppEntry item;
	public final ImageView icon;
	
	public SelectAppClickListener(SelectAppsActivity activity, AppEntry item, ImageView icon, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.item = item;
		this.icon = icon;
	}
	
	@Override
	public final void onClick(View v) {
		switch (mode) {
		
		case 0:
		{
			// The count is only taken when selecting; a null list leaves it at 0, so selection is
			// then always allowed.
			int count = 0;
			if(!item.selected)
			{
				if(SelectAppsActivity.appEntries!=null)
				{
					for (int i=0; i < SelectAppsActivity.appEntries.size(); i++)
					{
						if (((AppEntry) SelectAppsActivity.appEntries.get(i)).selected) {
							count++;
						}
				    }
				}
			}

            // deselecting is always allowed, selecting only below the limit
            if (item.selected || !(count>=activity.maxSelectCount))
            {
				item.selected = !item.selected;
				icon.setSelected(item.selected);
				// The first drawable marks a selected entry, the second an unselected one.
				icon.setImageResource(item.selected ? R.drawable.select_app_click_listener_drawable_00a2 : R.drawable.select_app_click_listener_drawable_00ac);
				ComponentTask lis = activity.changeNotifier;
				if (lis!=null)
				{
					lis.notifyChanged();
				}
			}
			else
			{
				Toast.makeText(activity, "Over max limit", Toast.LENGTH_SHORT).show();
			}
		}
		break;
		
		default:
		{
			// No limit is checked here, and the icon's own selected state is not updated.
			item.selected = !item.selected;
			icon.setImageResource(item.selected ? R.drawable.select_app_click_listener_drawable_00a2 : R.drawable.select_app_click_listener_drawable_00ac);
			ComponentTask lis = activity.changeNotifier;
			if (lis!=null)
			{
				lis.notifyChanged();
			}
		}
		break;
		}
	}
}
