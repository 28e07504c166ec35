package unnamed;

import android.content.Context;

import java.io.File;

/** Files the program caches under its cache folder, by relative path. */
public final class AppCache {
    private AppCache() {
    }

    /** The cache file at this relative path (its folders are made if missing). */
    public static File fileFor(Context context, String path) {
        File file = new File(context.getCacheDir(), path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
