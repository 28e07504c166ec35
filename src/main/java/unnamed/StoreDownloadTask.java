package unnamed;

import android.os.AsyncTask;

import java.io.File;

/**
 * The 3D wallpaper store's task over its download folder (ClickDispatcher's default kind, which
 * nothing constructs): callback is the store's downloadCallback, task the folder (unset without
 * external storage). What it did in the folder is not in the code, so it does nothing there.
 */
public final class StoreDownloadTask extends AsyncTask<Void, Void, Object> {
    public final int kind;
    public Object callback;
    public File task;

    public StoreDownloadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        return null;
    }
}
