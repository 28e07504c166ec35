package unnamed;

/** Reads the cached hot words for the search screen (TaskRunnable3 kind 27): activity is a SearchActivity. */
public class HotWordLoader {
    public Object activity;
    public Object context;
}
