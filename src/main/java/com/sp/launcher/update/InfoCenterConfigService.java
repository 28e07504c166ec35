/*
 * Fetches an information-center config from the charging service host, saves it under the storage
 * base directory, and downloads the image it names. requestInfoCenterConfig starts the service
 * with the caller's known version. onHandleIntent fetches message_config.txt, parses it as JSON,
 * and stops if the caller's version is newer than message_version. Otherwise the raw response
 * overwrites the config file, and a non-empty content_image is saved as a PNG at the icon path.
 * IntentService handles intents one at a time on a worker thread, so this network and file work
 * stays off the UI thread.
 */
package com.sp.launcher.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lib.ch.ChargingVersionService;
import com.sp.launcher.util.HttpFetcher;
import com.sp.launcher.util.StorageUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class InfoCenterConfigService extends IntentService {
    private static final String ACTION_GET_INFORMATION_CONFIG = "com.sp.launcher.ACTION_GET_INFORMATION_CONFIG";

    private static final String EXTRA_INFORMATION_VERSION = "extra_information_version";

    public InfoCenterConfigService() {
        super("InfoCenterConfigService" );
    }


    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_INFORMATION_CONFIG.equals(action)) {
                final Context context = getApplicationContext();
                final String chargingServiceIP = ChargingVersionService.getServiceIP(context);
                try {
                    // A missing extra reads as 0, so the caller then gets the file rewritten
                    // whenever message_version is zero or more.
                    int version = intent.getIntExtra(EXTRA_INFORMATION_VERSION, 0);  // version判断是否需要更新
                    // An empty Bundle is passed; a fetch or JSON failure goes to the catch below
                    // before the file is opened, so the saved config stays as it was.
                    String httpResponse = HttpFetcher.fetch(
                            "http://" + chargingServiceIP + "/kklauncher/message_notify/message_config.txt",
                            new Bundle());
                    final JSONObject configs = new JSONObject(httpResponse);

                    // Equal versions still refresh: with version 5 and message_version 5 the file
                    // is rewritten, while version 6 writes nothing.
                    if (version > configs.getInt("message_version")){
                        return;
                    }

                    BufferedWriter writer = null;
                    File configFile = new File(getConfigFilePath());

                    if (!configFile.exists()) {
                        configFile.getParentFile().mkdirs();  //配置文件存在就不用创建了
                        configFile.createNewFile();
                    }

                    try {
                        // FileWriter replaces the existing content, so the file holds only the
                        // latest response.
                        writer = new BufferedWriter(new FileWriter(configFile));
                        writer.write(httpResponse);
                        writer.flush();
                    } finally {
                        writer.close();
                    }

                    // optString gives an empty string for a missing key, so a config without
                    // content_image skips the download.
                    String iconUrl = configs.optString("content_image");
                    if (!iconUrl.equals(""))  {
                        downloadIcon(iconUrl);
                    }
                }catch (Exception e){
                    // failures are ignored
                }
            }
        }
    }

    /**
     * Decodes the response into a Bitmap and re-encodes it as PNG at getIconImagePath, so the
     * image is stored as PNG whatever format was sent. Returns null, and writes nothing, when
     * decoding fails or any step throws.
     */
    private static Bitmap downloadIcon(String urlStr){
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        Bitmap bitmap = null;

        try{
            File file = new File(getIconImagePath());
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }

            if (urlStr.equals("")){
                return null;
            }

            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            is = conn.getInputStream();

            bitmap = BitmapFactory.decodeStream(is);
            if (bitmap != null) {
                os = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Cleanup runs whether or not the download worked, and close errors are swallowed so
            // one stream failing to close does not stop the other.
            if (conn != null){
                conn.disconnect();
            }
            try {
                is.close();
            }catch (Exception e) { }
            try {
                os.close();
            }catch (Exception e){ }
        }

        return  bitmap;
    }

    /**
     * Returns only the first line of the saved file, so the whole config comes back only if the
     * saved JSON has no line breaks; opening a file that was never written throws.
     */
    public static String readConfigFile() throws IOException {
        String file = getConfigFilePath();
        String config = "";
        BufferedReader reader = null;

        try{
            reader = new BufferedReader(new FileReader(new File(file)));
            config = reader.readLine();
        }finally {
            if (reader != null) {
                reader.close();
            }
        }

        return config;
    }

    public static void requestInfoCenterConfig(Context context, int version) {
        Intent intent = new Intent(context, InfoCenterConfigService.class);
        intent.setAction(ACTION_GET_INFORMATION_CONFIG);
        intent.putExtra(EXTRA_INFORMATION_VERSION, version);
        context.startService(intent);
    }

    /**
     * Reads pref_information_center_new, which is false when unset; clearNewInformation below
     * resets it.
     */
    public static boolean hasNewInformation(Context context) {
        SharedPreferences preferences = AppPreferences.getInstance(context).getPreferences();
        return preferences.getBoolean("pref_information_center_new", false);
    }

    /**
     * Both saved paths sit in the hidden .info folder under StorageUtils.getBaseDir(), and the
     * image goes in its icon subfolder.
     */
    public static String getIconImagePath(){
        return getInfoDirectory() + "icon/contain_image";
    }

    public static void clearNewInformation(Context context) {
        AppPreferences.getInstance(context).getPreferences().edit().putBoolean("pref_information_center_new", false).apply();


    }

    public static String getConfigFilePath() {
        return getInfoDirectory() + "information_center_config";
    }



    private static String getInfoDirectory() {
        return StorageUtils.getBaseDir() + "/.info/";
    }
}
