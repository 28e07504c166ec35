/*
 * Widget host view showing a row of four switch tiles, taken from the switch order saved under id
 * 100, plus a more button. buildSwitchGroup inflates the group, binds one SwitchItem to each
 * position and replaces the container's children with it. Attaching to a window rebuilds released
 * tiles and registers an update receiver, and detaching releases the tiles and unregisters that
 * receiver, so the two calls pair up.
 */
package com.sp.switchwidget;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.ActionReceiver;
import unnamed.MiscHelpers;
import unnamed.DraggableWidgetHostView;
import unnamed.SwitchItem;
import unnamed.ClickHandler3;

public class SwitchWidgetView extends DraggableWidgetHostView {
	public ViewGroup container;
	public int groupId = 0;
	public ArrayList switchNames;
	public ActionReceiver updateReceiver;

	public SwitchWidgetView(Context context) {
		this(context, null, 0);
	}

	public SwitchWidgetView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * This constructor builds the group for every constructor; groupId ends at 100 and serves both as the order key
	 * and as the group view's id.
	 */
	public SwitchWidgetView(Context context, AttributeSet attrs, int defStyle) {
		super(context);
		groupId = 0;
		updateReceiver = new ActionReceiver(this, 13);
		groupId = 100;
		// With a non-null root, inflate adds the layout to this view and returns the root, so
		// container is this view itself.
		container = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.switchwidget_groupview, this);
		buildSwitchGroup();
	}

	public final void buildSwitchGroup() {
		Context context = getContext();
		int i = groupId;
		// At least four names must be stored, since the first four are read by index, and the
		// context must be an Activity for the casts below.
		switchNames = MiscHelpers.loadSwitchOrder(i, context);
		View groupView = View.inflate(context, R.layout.switchwidget_switchgroup, null);
		// The group view's id is groupId, which is how onAttachedToWindow and onDetachedFromWindow
		// find it again.
		groupView.setId(i);
		SwitchItem item1 = SwitchItem.createQuickSwitch((Activity) context, (String) switchNames.get(0));
		SwitchItem item2 = SwitchItem.createQuickSwitch((Activity) context, (String) switchNames.get(1));
		SwitchItem item3 = SwitchItem.createQuickSwitch((Activity) context, (String) switchNames.get(2));
		SwitchItem item4 = SwitchItem.createQuickSwitch((Activity) context, (String) switchNames.get(3));
		SwitchViewImageView switchView1 = (SwitchViewImageView) groupView.findViewById(R.id.position_1);
		SwitchViewImageView switchView2 = (SwitchViewImageView) groupView.findViewById(R.id.position_2);
		SwitchViewImageView switchView3 = (SwitchViewImageView) groupView.findViewById(R.id.position_3);
		SwitchViewImageView switchView4 = (SwitchViewImageView) groupView.findViewById(R.id.position_4);
		groupView.findViewById(R.id.more).setOnClickListener(new ClickHandler3(10, this, context));
		// Each position is released before rebinding, so any item bound earlier is unregistered
		// first.
		switchView1.release();
		switchView1.item = item1;
		item1.bindView(switchView1);
		switchView2.release();
		switchView2.item = item2;
		item2.bindView(switchView2);
		switchView3.release();
		switchView3.item = item3;
		item3.bindView(switchView3);
		switchView4.release();
		switchView4.item = item4;
		item4.bindView(switchView4);
		ViewGroup viewGroup = container;
		// Clearing every child, including the layout inflated in the constructor, leaves only the
		// new group in the container.
		viewGroup.removeAllViews();
		viewGroup.addView(groupView);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A view that left the window (moved by a drag) released its tiles and its receiver: both are bound again.
		if (((SwitchViewImageView) findViewById(groupId).findViewById(R.id.position_1)).item == null) buildSwitchGroup();
		if (updateReceiver == null) updateReceiver = new ActionReceiver(this, 13);
		// The receiver listens only for the widget-update action and is registered as not
		// exported, so other apps cannot send to it.
		ContextCompat.registerReceiver(getContext(), updateReceiver, new IntentFilter("com.sp.switchwidget.ACTION_SWITCH_WIDGET_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext();
		View groupView = findViewById(groupId);
		SwitchViewImageView switchView1 = (SwitchViewImageView) groupView.findViewById(R.id.position_1);
		SwitchViewImageView switchView2 = (SwitchViewImageView) groupView.findViewById(R.id.position_2);
		SwitchViewImageView switchView3 = (SwitchViewImageView) groupView.findViewById(R.id.position_3);
		SwitchViewImageView switchView4 = (SwitchViewImageView) groupView.findViewById(R.id.position_4);
		switchView1.release();
		switchView2.release();
		switchView3.release();
		switchView4.release();
		// If unregistering throws, the exception is swallowed and updateReceiver stays set. A
		// successful unregister clears it, so onAttachedToWindow makes a fresh one.
		if (updateReceiver != null) {
			try {
				getContext().unregisterReceiver(updateReceiver);
				updateReceiver = null;
			} catch (Exception e) {}
		}
	}

	@Override
	public final String getTitle() {
		return null;
	}
}
