package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** One result of the search screen: what it shows (title, icon) and what a tap starts (intent). */
public final class ItemIntent {
    public final CharSequence title;
    public final Drawable icon;
    public final Intent intent;

    public ItemIntent(CharSequence title, Drawable icon, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }
}
