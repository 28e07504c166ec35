package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The icon pack section's way to the launcher's grid-control provider: on showing the section,
 * the applied icon back name is copied to its "_preview" twin (DispatchRunnable2 kind 26).
 */
public final class IconSource {
    public static IconSource instance;

    public final Context context;
    public final ContentResolver resolver;
    public final IconProviderClient uriBuilder;
    /** Set once the section has been shown. */
    public boolean loaded;

    public IconSource(Context context, ContentResolver resolver, IconProviderClient uriBuilder) {
        this.context = context;
        this.resolver = resolver;
        this.uriBuilder = uriBuilder;
    }

    /** Built once from the application context, so the shared instance holds no activity. */
    public static IconSource getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new IconSource(app, app.getContentResolver(), new IconProviderClient(app, 0));
        }
        return instance;
    }
}
