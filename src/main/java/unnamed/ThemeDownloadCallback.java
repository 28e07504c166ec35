/*
 * Handles the result of a theme-list download to a file. On success it joins the file's lines into
 * one string, saves that string in the default shared preferences and parses its "theme" JSON
 * array into names. If those names differ from the ones the spinner was built with, a refresh is
 * posted to the spinner. The downloaded file is deleted after an error or after processing, and
 * progress reports are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.lib.request.Request;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.io.TextStreamsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThemeDownloadCallback implements Request.DownloadCallback {
    public final ThemeFragment host;
    public final File file;
    public final Context context;
    /**
     * The theme names already offered, compared with the downloaded list to decide whether a
     * refresh is needed.
     */
    public final String[] themes;
    public final Spinner spinner;

    public ThemeDownloadCallback(ThemeFragment host, File file, Context context, String[] themes, Spinner spinner) {
        this.host = host;
        this.file = file;
        this.context = context;
        this.themes = themes;
        this.spinner = spinner;
    }

    @Override
    public final void onError() {
        String rootDir = KKStoreTabHostActivity.storageRoot;
        try {
            file.delete();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onProgress(long total, long current) {
    }

    @Override
    public final void onSuc() {
        // If reading fails, configContent is null. It is not saved, and JSON parsing then
        // throws and is only logged.
        try {
            String rootDir = KKStoreTabHostActivity.storageRoot;
            BufferedReader fis = null;
            String configContent = "";
            try {
                fis = new BufferedReader(new FileReader(file));
                StringBuilder configBuilder = new StringBuilder();
                // Lines are joined with no separator, so lines {"theme": and ["a"]} become
                // {"theme":["a"]}.
                for (String line : TextStreamsKt.readLines(fis)) {
                    configBuilder.append(line);
                }
                configContent = configBuilder.toString();
            } catch (Exception ignored) {
                configContent = null;
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (configContent != null) {
                // apply() saves the raw config asynchronously. An empty file still saves an empty
                // string.
                prefs.edit().putString("test_themes_dir_cfg", configContent).apply();
            }
            try {
                JSONObject config = new JSONObject(configContent);
                JSONArray themeArray = config.optJSONArray("theme");
                List<String> themeList = new ArrayList<String>();
                if (themeArray != null) {
                    for (int i = 0; i < themeArray.length(); i++) {
                        themeList.add(themeArray.optString(i));
                    }
                }
                String[] themes = themeList.toArray(new String[0]);
                // The spinner refresh is posted only when the theme names differ.
                if (!Arrays.equals(themes, this.themes)) {
                    // Posting runs the refresh on the thread that owns the spinner, and it happens
                    // only after a change, so an unchanged list causes no refresh.
                    spinner.post(new MultiTaskRunnable(this, context, themes, spinner, 7));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            rootDir = KKStoreTabHostActivity.storageRoot;
            try {
                // The file is deleted after parsing whether or not the JSON was valid, and any
                // error from the delete is swallowed.
                file.delete();
            } catch (Throwable ignored) {
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from close(), pass through unchanged even
            // though onSuc cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
