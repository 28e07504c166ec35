package unnamed;

import android.view.View;

/** A section of the search screen shown only when its cached list has content (TargetActionRunnable kinds 27, 28). */
public final class SearchSectionBinding {
    public View hotWordLayout;
    public View topSitesLayout;
}
