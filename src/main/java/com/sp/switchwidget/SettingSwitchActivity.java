/*
 * Settings screen for one switch widget: it reads the widget id from the launching intent, loads
 * that widget's saved switch names, and fills a draggable grid with one bound tile per name. Each
 * tile's tag holds its index in switchNames, so currentOrder can rebuild the names in whatever
 * order the grid's list has after dragging. onDestroy undoes what onCreate set up: it releases
 * every tile's switch and unregisters the three seek bars' receiver and observers.
 */
package com.sp.switchwidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sp.launcher.R;
import com.sp.switchwidget.util.AlarmsSeekBar;
import com.sp.switchwidget.util.DraggableGridView;
import com.sp.switchwidget.util.MediaSeekBar;
import com.sp.switchwidget.util.MyScrollView;
import com.sp.switchwidget.util.RingtoneSeekBar;

import java.util.ArrayList;

import unnamed.ComponentTask;
import unnamed.ItemSelection;
import unnamed.MiscHelpers;
import unnamed.SwitchCheckedListener;
import unnamed.SwitchItem;

public class SettingSwitchActivity extends Activity {
	public static final int defaultId = 0;

	public float density;
	public CheckBox switchCheckBox;
	public int widgetId;
	public ArrayList switchNames;
	public DraggableGridView switchGrid;
	public RingtoneSeekBar ringtoneSeekBar;
	public MediaSeekBar mediaSeekBar;
	public AlarmsSeekBar alarmsSeekBar;
	public MyScrollView scrollView;
	public View parentView;
	public View progressView;
	public TextView titleView;

	@Override
	public final void onBackPressed() {
		// Back first unchecks the checkbox if it is checked, and only a second press leaves the
		// screen.
		if (switchCheckBox != null && switchCheckBox.isChecked()) {
			switchCheckBox.setChecked(false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.switchwidget_settings);
		parentView = findViewById(R.id.parent);
		Intent intent = getIntent();
		widgetId = intent.getIntExtra("WidgetId", defaultId);
		// With no WidgetId extra the screen stops here and leaves the grid and seek-bar fields
		// null; onDestroy checks switchGrid for this case.
		if (widgetId == defaultId) {
			return;
		}
		density = getResources().getDisplayMetrics().density;
		progressView = findViewById(R.id.progree);
		titleView = (TextView) findViewById(R.id.title);
		TextView settingsTitle = (TextView) findViewById(R.id.settings_title);
		Typeface customTypeface = ItemSelection.loadThemeFont(this);
		if (customTypeface != null) {
			int themeFontStyle = ItemSelection.getThemeFontStyle(this);
			settingsTitle.setTypeface(customTypeface, themeFontStyle);
			titleView.setTypeface(customTypeface, themeFontStyle);
		}
		switchNames = MiscHelpers.loadSwitchOrder(widgetId, this);

		ringtoneSeekBar = (RingtoneSeekBar) findViewById(R.id.ringtone);
		mediaSeekBar = (MediaSeekBar) findViewById(R.id.media);
		alarmsSeekBar = (AlarmsSeekBar) findViewById(R.id.alarms);
		switchGrid = (DraggableGridView) findViewById(R.id.switch_draggable);
		switchCheckBox = (CheckBox) findViewById(R.id.switch_set);
		scrollView = (MyScrollView) findViewById(R.id.scroll);

		// An id of -1 hides the checkbox but still runs the rest of the setup.
		if (widgetId == -1) {
			switchCheckBox.setVisibility(View.GONE);
		}
		switchCheckBox.setOnCheckedChangeListener(new SwitchCheckedListener(this, 4));
		
		switchCheckBox.setChecked(false);

		switchGrid.dynamic = false;
		scrollView.scrollable = false;
		switchGrid.showFlag = 4;
		// The slop scales with screen density: at density 2.0 it is 6 pixels, and the grid padding
		// is set to the same value.
		switchGrid.touchSlop = (int) (density * 3.0F);
		switchGrid.padding = switchGrid.touchSlop;
		switchGrid.callback = new ComponentTask(this, 19);
		int i = 0;	
		// Builds one tile per switch name: it inflates the item, creates its SwitchItem, releases
		// whatever the view held, then binds the item and labels the tile with its key.
		while (i < ((SettingSwitchActivity) switchGrid.callback.target).switchNames.size()) {
			View item = View.inflate((SettingSwitchActivity) switchGrid.callback.target, R.layout.switchwidget_item, null);
			SwitchViewImageView switchView = (SwitchViewImageView) item.findViewById(R.id.switchview);
			SwitchItem switchItem = SwitchItem.createQuickSwitch(
					(SettingSwitchActivity) switchGrid.callback.target, (String) ((SettingSwitchActivity) switchGrid.callback.target).switchNames.get(i));
			switchView.release();
			switchView.item = switchItem;
			switchItem.bindView(switchView);
			TextView textView = (TextView) item.findViewById(R.id.title);
			textView.setText(switchItem.getKey());
			Typeface customTypeface2 = ItemSelection.loadThemeFont((SettingSwitchActivity) switchGrid.callback.target);
			if (customTypeface2 != null) {
				textView.setTypeface(customTypeface2, ItemSelection.getThemeFontStyle((SettingSwitchActivity) switchGrid.callback.target));
			}
			switchGrid.callback.getClass();
			// The tag is the tile's index in switchNames, which currentOrder later maps back to a
			// name.
			item.setTag(Integer.valueOf(i));
			switchGrid.removeView(item);
			switchGrid.addView(item);
			// currentOrder reads the tiles from this list.
			switchGrid.list.add(item);
			i++;
		}
		parentView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.sidebar_background_color)));
	}

	@Override
	public final void onDestroy() {
		if (switchGrid == null) {
			super.onDestroy();
			return;
		}
		// Every tile's switch is released before the seek bars drop their receiver and content
		// observers.
		for (int i = 0; i < switchGrid.getChildCount(); i++) {
			((SwitchViewImageView) switchGrid.getChildAt(i).findViewById(R.id.switchview)).release();
		}
		RingtoneSeekBar ringtone = ringtoneSeekBar;
		ringtone.getContext().unregisterReceiver(ringtone.receiver);
		ringtone.getContext().getContentResolver().unregisterContentObserver(ringtone.observer);
		MediaSeekBar media = mediaSeekBar;
		media.getContext().getContentResolver().unregisterContentObserver(media.observer);
		AlarmsSeekBar alarms = alarmsSeekBar;
		alarms.getContext().getContentResolver().unregisterContentObserver(alarms.observer);
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	/** The switch names in the grid's current order (each tile's tag is its index in switchNames). */
	public final ArrayList currentOrder() {
		ArrayList order = new ArrayList();
		for (View tile : switchGrid.list) {
			// For names [A, B, C] and tiles in list order with tags 2, 0, 1, the result is [C, A,
			// B].
			order.add(switchNames.get((Integer) tile.getTag()));
		}
		return order;
	}
}
