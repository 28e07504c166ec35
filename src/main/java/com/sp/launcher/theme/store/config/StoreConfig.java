package com.sp.launcher.theme.store.config;

import android.app.Activity;

import com.sp.launcher.R;

/**
 * What the store's host activity sets before it inflates anything: the store's theme, the app's
 * Material theme without action bar (the store's layout holds its own toolbar).
 */
public final class StoreConfig {

	private StoreConfig() {
	}

	public static void apply(Activity activity) {
		activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
	}
}
