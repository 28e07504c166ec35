package unnamed;

/**
 * What the application offers the rest of the program: the cached items and callbacks it holds.
 */
public interface AppCallbacks {
    void replaceCache(java.util.ArrayList list);
}
