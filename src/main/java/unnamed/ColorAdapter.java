package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A theme's icon colour adapter (icon_color_adapter.json in the theme's folder): how the theme's
 * icons follow the wallpaper's colours. A file that cannot be read leaves config null.
 */
public final class ColorAdapter {
    public final Context context;
    public JSONObject config;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void loadConfig(File file) {
        try {
            config = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("ColorAdapter", "cannot read " + file, e);
            config = null;
        }
    }

    public void loadFromFile(File file) {
        loadConfig(file);
    }
}
