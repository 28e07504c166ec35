package com.sp.launcher.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sp.launcher.R;

/**
 * The store pages' "launcher.super.p.launcherupdate_loading_progress_action": shows the host's
 * loading progress while a page has nothing to list yet (extra_show_progress true), hides it when
 * the page reloaded.
 */
final class ProgressReceiver extends BroadcastReceiver {

	private final ThemeStoreTabHostActivity activity;

	ProgressReceiver(ThemeStoreTabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		View progress = activity.findViewById(R.id.theme_store_progress);
		if (progress != null) {
			boolean show = intent.getBooleanExtra("extra_show_progress", false);
			progress.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
