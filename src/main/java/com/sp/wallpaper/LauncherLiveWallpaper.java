/*
 * An Activity that shows a grid of icon cells built from the static resource tables. Tapping a
 * cell opens a store page and then closes the screen. onCreate first records the display density
 * into LauncherAppsCompat.density, then attaches ItemAdapter, whose getView scales cell and icon
 * sizes by that value. onResume and onPause report the screen to the MobclickAgent analytics.
 * buildItems separately turns three parallel arrays into GridItem objects.
 */
package com.sp.wallpaper;

import com.sp.launcher.R;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import com.sp.launcher.util.NetworkToggle;

import unnamed.LauncherAppsCompat;

import java.util.ArrayList;

public class LauncherLiveWallpaper extends Activity{

	/**
	 * Assigned 0 in the static block, so the START_INDEX guard in the click listener always
	 * passes.
	 */
	public final static int START_INDEX;
	
	static {
		START_INDEX = 0;
	}
	
	/**
	 * iconIds, itemTypes and titleIds are parallel arrays read at the same index by buildItems, so
	 * each must hold at least three entries.
	 */
	private static final int[] iconIds;
	private static final int[] itemTypes;
	private static final int[] titleIds;
	private static final int[] firstIconIds;
	private static final int[] descriptionIds;
	
	static {
		iconIds = new int[]{
			R.drawable.t_icon_apple, R.drawable.t_icon_android, R.drawable.dynamiclauncher
		};
		
		itemTypes = new int[]{
				48, 49, 50
			};
		
		titleIds = new int[]{
				R.string.transformer_icon, R.string.galaxy_s4, R.string.more_free_apps
			};
		
		// The length of firstIconIds sets the adapter's item count, so with one entry the grid
		// shows a single cell, whose label comes from descriptionIds at the same position.
		firstIconIds = new int[]{R.drawable.t_icon_apple};
		
		descriptionIds = new int[]{R.string.t_apple_icon_name, R.string.galaxy_s4_icon_desc,
			R.string.google_play_label, R.string.more_free_apps_desc};
	}
	
	public static final class GridItem {
		public int iconRes;
		public int titleRes;
		public int type;
	}
	
	static int[] getFirstIconIds() {
		return firstIconIds;
	}
	
	static int[] getDescriptionIds() {
		return descriptionIds;
	}
	
	/**
	 * getItem returns the drawable resource id at a position, and getItemId returns the position
	 * itself.
	 */
	public final class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return getFirstIconIds().length;
		}

		@Override
		public Object getItem(int position) {
			return getFirstIconIds()[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Cells are inflated and bound only when no recycled view is passed in. Sizes are
			// density-independent pixels converted to pixels, so at density 2.0 a cell is 260x210
			// px and its icon is 180x180 px.
			if(convertView==null){
				convertView = View.inflate(LauncherLiveWallpaper.this, R.layout.launcher_grid_item, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						(int) (130 * LauncherAppsCompat.density),
						(int) (105 * LauncherAppsCompat.density)
 					));
				ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
				icon.setLayoutParams(new LinearLayout.LayoutParams((int)(90*LauncherAppsCompat.density), (int)(90*LauncherAppsCompat.density) ));
				icon.setImageResource(getFirstIconIds()[position]);
				TextView iconName = (TextView)convertView.findViewById(R.id.icon_name);
				iconName.setText(getDescriptionIds()[position]);
			}
			return convertView;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_live_wallpaper);
		
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Must be set before the adapter is attached, because getView scales its sizes by
        // LauncherAppsCompat.density.
        LauncherAppsCompat.density = metrics.density;
        
        GridView gridView = (GridView) findViewById(R.id.grid_view);
        final ItemAdapter adapter = new ItemAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each of positions 0 to 3 opens the same market package and then finishes the
				// Activity, so the user leaves this screen after any matched tap.
				if(LauncherLiveWallpaper.START_INDEX==0) {
					if(position==0) {
						NetworkToggle.openInMarket(LauncherLiveWallpaper.this, "com.sp.wallpaper");
						finish();
					}
					if(position==1) {
						NetworkToggle.openInMarket(LauncherLiveWallpaper.this, "com.sp.wallpaper");
						finish();
					}
					if(position==2) {
						NetworkToggle.openInMarket(LauncherLiveWallpaper.this, "com.sp.wallpaper");
						finish();
					}
					if(position==3) {
						NetworkToggle.openInMarket(LauncherLiveWallpaper.this, "com.sp.wallpaper");
						finish();
					}
				}
				
			}
        	
		});
        
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Calls to MobclickAgent.onResume here and MobclickAgent.onPause in onPause are paired so
		// that the analytics session spans the time the screen is in the foreground.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The loop bound is fixed at 3, so the result always has three items, each taking its icon,
	 * title and type code from the same index.
	 */
	public static ArrayList<GridItem> buildItems(){
		ArrayList<GridItem> items = new ArrayList<GridItem>();
		for(int i=0;i<3;++i) {
			GridItem item = new GridItem();
			item.iconRes = iconIds[i];
			item.titleRes = titleIds[i];
			item.type = itemTypes[i];
			items.add(item);
		}
		return items;
	}

}
