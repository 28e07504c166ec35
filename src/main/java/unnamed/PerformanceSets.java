package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The options each performance level allows. Every level honours the user's choice to hide the
 * all-apps drawer.
 */
public final class PerformanceSets {
    public static final LinkedHashSet high = new LinkedHashSet(Arrays.asList("disable_all_apps"));
    public static final LinkedHashSet medium = new LinkedHashSet(Arrays.asList("disable_all_apps"));
    public static final LinkedHashSet low = new LinkedHashSet(Arrays.asList("disable_all_apps"));

    private PerformanceSets() {
    }
}
