package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the apps of the badge screen by title as the user's language sorts it (case and accents
 * aside); apps with the same title keep a stable order by component.
 */
public final class AppInfoComparator implements Comparator<Object> {
    private final Collator collator;

    public AppInfoComparator(Context context) {
        collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public final int compare(Object a, Object b) {
        AppInfo first = (AppInfo) a;
        AppInfo second = (AppInfo) b;
        String t1 = first.title == null ? "" : first.title.toString().trim();
        String t2 = second.title == null ? "" : second.title.toString().trim();
        int byTitle = collator.compare(t1, t2);
        if (byTitle != 0 || first.componentName == null || second.componentName == null) {
            return byTitle;
        }
        return first.componentName.compareTo(second.componentName);
    }
}
