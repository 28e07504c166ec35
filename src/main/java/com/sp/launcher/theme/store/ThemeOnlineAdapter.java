package com.sp.launcher.theme.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sp.launcher.R;
import com.sp.launcher.theme.store.model.ThemeItem;
import com.welrovan.lib.theme.config.ThemeConfigService;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a store page: each theme's preview (loaded by Glide, from the config server or a
 * file), its name, its new/hot tag, and a mark on the theme in use. Items are shown in the list's
 * order, so a grid position indexes the list. Previews load only between start() and stop();
 * stop() also drops the loads in flight.
 */
public class ThemeOnlineAdapter extends BaseAdapter {

	private final Context context;
	private final List<ThemeItem> themes;
	private final ArrayList<ImageView> previews = new ArrayList<ImageView>();
	private boolean running;

	public ThemeOnlineAdapter(Context context, List<ThemeItem> themes) {
		this.context = context;
		this.themes = themes;
	}

	public final void start() {
		running = true;
		notifyDataSetChanged();
	}

	public final void stop() {
		running = false;
		for (ImageView preview : previews) {
			Glide.with(context.getApplicationContext()).clear(preview);
		}
		previews.clear();
	}

	@Override
	public int getCount() {
		return themes == null ? 0 : themes.size();
	}

	@Override
	public ThemeItem getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.theme_store_grid_item, parent, false);
		}
		ThemeItem theme = getItem(position);
		((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
		TextView tag = (TextView) view.findViewById(R.id.theme_tag);
		tag.setVisibility(theme.newHotTag == 1 || theme.newHotTag == 2 ? View.VISIBLE : View.GONE);
		tag.setText(theme.newHotTag == 2 ? "HOT" : "NEW");
		view.findViewById(R.id.theme_applied).setVisibility(theme.applied ? View.VISIBLE : View.GONE);
		ImageView preview = (ImageView) view.findViewById(R.id.theme_preview);
		if (running && theme.previewUrl != null && theme.previewUrl.length() > 0) {
			if (!previews.contains(preview)) {
				previews.add(preview);
			}
			Glide.with(context.getApplicationContext()).load(ThemeConfigService.resolveUrl(theme.previewUrl)).into(preview);
		} else {
			Glide.with(context.getApplicationContext()).clear(preview);
			preview.setImageDrawable(null);
		}
		return view;
	}
}
