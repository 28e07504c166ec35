package com.sp.customwidget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.customwidget.rahmen.util.PhotoWidgetFactory;
import com.sp.customwidget.rahmen.util.PhotoWidgetInfo;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of frame types. Picking one stores the type for the widget id from the intent and
 * broadcasts the selection.
 */
public class SelectRahmenActivity extends Activity
{
	
	private List<RahmenWidgetType> list = new ArrayList<>();
	private GridView grid;
	private float density;
	private SelectRahmenAdapter adapter;
	
	public class RahmenWidgetType
	{
		private String type;
		private String size;
		private int icon;

		public int getIcon()
		{
			return icon;
		}

		public String getSize()
		{
			return size;
		}

		public String getType()
		{
			return type;
		}

		public void setIcon(int icon)
		{
			this.icon = icon;
		}

		public void setSize(String size)
		{
			this.size = size;
		}
		

		public void setType(String type)
		{
			this.type = type;
		}
		
	}
	

	/**
	 * Type names must equal those handled by CropPhotoActivity.getCutEdgeResource, otherwise the
	 * widget gets resource 0.
	 */
	private void initData()
	{
		RahmenWidgetType type = new RahmenWidgetType();
		type.setType("Love");
		type.setIcon(R.drawable.photo_frame_heart_front);
		type.setSize("4X3");
		list.add(type);

		type = new RahmenWidgetType();
		type.setType("Frame");
		type.setIcon(R.drawable.photo_frame_rectangle_front);
		type.setSize("4X3");
		list.add(type);

	}
    
	public static void startActivityWithWidgetId(Activity activity, int widgetId, boolean isDropWidget) {
		Intent intent = new Intent(activity, SelectRahmenActivity.class);
		intent.putExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, widgetId);
		intent.putExtra(FrameRahmenWidgetView.EXTRA_IS_DROP_WIDGET, isDropWidget);
		activity.startActivity(intent);
	}
	

	/**
	 * Saves a new info object holding only the id and name under this widget id.
	 */
	public void bulitWidget(String wideName, int widgetId) {
		PhotoWidgetFactory factory = new PhotoWidgetFactory(this);
		PhotoWidgetInfo wi = new PhotoWidgetInfo();
		wi.setWidgetId(widgetId);
		wi.setWidgetName(wideName);
		factory.saveWidgetInfo(wi);
	}
	

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The tag is the RahmenWidgetType set in getView; the position argument is not used.
			RahmenWidgetType tag = (RahmenWidgetType) v.getTag();
			String type = tag.getType();
			
			// Missing extras default to id 0 and a non-drop widget.
			int widgetId = getIntent().getIntExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, 0);
			boolean isDropWidget = getIntent().getBooleanExtra(FrameRahmenWidgetView.EXTRA_IS_DROP_WIDGET, false);
			bulitWidget(type, widgetId);
			// 发送已选中相框的广播
			Intent intent = new Intent(FrameRahmenWidgetView.ACTION_SELECT_RAHMEN_TO_PHOTO);
			intent.putExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, widgetId);
			intent.putExtra(FrameRahmenWidgetView.EXTRA_IS_DROP_WIDGET, isDropWidget);
			// Restricted to this package so only the launcher receives the selection.
			intent.setPackage("launcher.super.p.launcher");
			sendBroadcast(intent);
			finish();
		}
	};
	
	  
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rahemn_selelct_activity);
		initData();
		grid = (GridView) findViewById(R.id.rahmen_grid);
		density = this.getResources().getDisplayMetrics().density;
		adapter = new SelectRahmenAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(listener);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	public class SelectRahmenAdapter extends BaseAdapter
	{

		private SelectRahmenAdapter()
		{
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View root = convertView;
			if (root == null)
			{
				LayoutInflater inflater = LayoutInflater
						.from(SelectRahmenActivity.this);
				root = inflater.inflate(R.layout.rahmen_item, parent, false);
				AbsListView.LayoutParams params2 = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
				root.setLayoutParams(params2);
				// Fixed row height of 100 dp, e.g. density 2.0 gives 200 px. It is set only on
				// first inflation; recycled views keep it.
				root.getLayoutParams().height = (int) (100 * density);
			}
			RahmenWidgetType type = (RahmenWidgetType) list.get(position);
			ImageView rTypeIcon = (ImageView) root
					.findViewById(R.id.rahmen_type);
			rTypeIcon.setImageResource(type.getIcon());

			TextView rTypeSize = (TextView) root.findViewById(R.id.size);
			rTypeSize.setText(type.getSize());

			// Set on every bind because convertView may hold another position's item.
			root.setTag(type);
			return root;
		}

	}
}
