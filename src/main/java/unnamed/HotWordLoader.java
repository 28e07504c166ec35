package unnamed;

/** Reads the cached hot words for the search screen (TargetActionRunnable kind 27): activity is a SearchActivity. */
public class HotWordLoader {
    public Object activity;
    public Object context;
}
