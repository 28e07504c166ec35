package com.sp.launcher.theme.store.config;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.sp.launcher.theme.store.ThemeOnlineView;

/**
 * Fetches the theme store's config in the background (from the config server the setting
 * "launcher.server" names, through com.welrovan.lib.theme.config.ThemeConfigService, which keeps
 * it). When it is in, the store's pages are told to reload (ThemeOnlineView.uninstalledThemeAction).
 * The pages read it with getConfigJson(), which never reaches the network.
 */
public class ThemeConfigService extends Service {

	private static final String TAG = "ThemeConfigService";

	public static void start(Context context) {
		try {
			context.startService(new Intent(context, ThemeConfigService.class));
		} catch (Exception e) {
			// Not allowed to start now (background limits): the pages keep what they have.
			Log.w(TAG, "can't start", e);
		}
	}

	/** The config fetched last, or null while none was fetched. */
	public static String getConfigJson() {
		return com.welrovan.lib.theme.config.ThemeConfigService.cachedConfig;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					com.welrovan.lib.theme.config.ThemeConfigService.loadConfig();
					Intent done = new Intent(ThemeOnlineView.uninstalledThemeAction);
					done.setPackage(getPackageName());
					sendBroadcast(done);
				} catch (Exception e) {
					Log.w(TAG, "theme config not fetched", e);
				}
				stopSelf(startId);
			}
		}, TAG).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
