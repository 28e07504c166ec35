package com.sp.launcher.theme.store.download;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sp.launcher.R;
import com.sp.launcher.theme.store.ThemeOnlineView;
import com.welrovan.lib.theme.config.ThemeConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.FileUtils;

/**
 * Downloads a theme of the store: the zip at url (a path on the config server or a full url) is
 * saved as installDir/Name.zip and unpacked into installDir/Name, the folder the store's lists look
 * for. Then the store's pages are told to reload (ThemeOnlineView.uninstalledThemeAction); a failure
 * is toasted and leaves no zip behind.
 */
public class ThemeDownloadTask extends AsyncTask<Void, Void, Boolean> {

	private static final String TAG = "ThemeDownloadTask";

	private final String url;
	private final String installDir;
	private final Context context;

	public ThemeDownloadTask(String url, String installDir, Context context) {
		this.url = ThemeConfigService.resolveUrl(url);
		this.installDir = installDir;
		this.context = context.getApplicationContext();
	}

	/** "Neon" for ".../Neon.zip". */
	static String themeName(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		return name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (url == null || url.length() == 0) {
			return false;
		}
		String name = themeName(url);
		File zip = new File(installDir, name + ".zip");
		try {
			zip.getParentFile().mkdirs();
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new java.io.IOException("HTTP " + connection.getResponseCode());
				}
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
					ThemeConfigService.copyStream(in, out);
				}
			} finally {
				connection.disconnect();
			}
			FileUtils.unzip(zip, new File(installDir, name).getPath());
			return !isCancelled();
		} catch (Exception e) {
			Log.e(TAG, "download failed: " + url, e);
			zip.delete();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		if (ok) {
			Intent intent = new Intent(ThemeOnlineView.uninstalledThemeAction);
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		} else {
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}
}
