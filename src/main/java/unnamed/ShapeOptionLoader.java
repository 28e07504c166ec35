package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;

/**
 * Stores the icon shapes chosen in the shape picker through the launcher's provider: while preview
 * is set they go to the preview entry, else to the applied one. The shapes' keys are joined with
 * commas; "none" means the default round icons.
 */
public final class ShapeOptionLoader implements OptionsSaver {
    private static ShapeOptionLoader instance;

    public final Context context;
    public final ContentResolver resolver;
    public final IconProviderClient client;
    public boolean preview;

    public ShapeOptionLoader(Context context, ContentResolver resolver, IconProviderClient client) {
        this.context = context;
        this.resolver = resolver;
        this.client = client;
    }

    /** The process's loader, made on first use with the application's context. */
    public static ShapeOptionLoader getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new ShapeOptionLoader(applicationContext, applicationContext.getContentResolver(),
                    new IconProviderClient(applicationContext, 0));
        }
        return instance;
    }

    /** The stored value of a selection: its keys joined with commas, "none" when empty. */
    public static String toShapeName(ArrayList selected) {
        StringBuilder name = new StringBuilder();
        for (Object o : selected) {
            if (name.length() > 0) {
                name.append(',');
            }
            name.append(((IconShapeOption) o).shapeString);
        }
        return name.length() == 0 ? "none" : name.toString();
    }

    /** Writes the selection; the callback hears success only when the provider took it. */
    public final void applyOptions(ArrayList selected, ResultCallback callback) {
        ContentValues values = new ContentValues();
        values.put("name", toShapeName(selected));
        int update = resolver.update(client.uriFactory.getUri(preview ? "icon_shape_name_preview" : "icon_shape_name"), values, null, null);
        if (update == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
