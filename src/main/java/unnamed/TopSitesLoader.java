package unnamed;

import com.example.search.SearchActivity;

/** Reads the cached top sites for the search screen (TargetActionRunnable kind 28). */
public class TopSitesLoader {
    public SearchActivity activity;
}
