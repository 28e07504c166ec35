package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Where the colour pickers' settings live: the launcher's grid-control provider
 * ("&lt;package&gt;.grid_control"), one path per setting, as "color_cfg" and its "_preview" twin.
 */
public final class ColorRecord {
    /** content://&lt;package&gt;.grid_control */
    public final Uri baseUri;

    public ColorRecord(Context context) {
        this.baseUri = new Uri.Builder().scheme("content").authority(context.getPackageName() + ".grid_control").build();
    }

    /** The URI of one setting. */
    public Uri uriFor(String path) {
        return baseUri.buildUpon().appendPath(path).build();
    }

    public Uri buildUri(String path) {
        return uriFor(path);
    }
}
