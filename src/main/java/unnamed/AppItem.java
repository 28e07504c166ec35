package unnamed;

import android.graphics.drawable.Drawable;

/** An app offered in a list (an icon pack, an app to take an icon from): its label, package and icon. */
public final class AppItem {
    public final String label;
    public final String packageName;
    public Drawable icon;

    public AppItem(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }
}
