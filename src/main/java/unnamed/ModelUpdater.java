package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Finds the media store thumbnail of an image or video: a cursor whose first column is its path. */
public interface ModelUpdater {
    Cursor query(Uri uri);
}
