package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme picker's own saved choices (for example whether themed icons were last previewed on),
 * in the picker's "wallpaper" preferences file. One instance is shared through SharedComponents.
 */
public final class CustomizationPreferences {
    public final SharedPreferences preferences;

    public CustomizationPreferences(Context context) {
        this.preferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }
}
