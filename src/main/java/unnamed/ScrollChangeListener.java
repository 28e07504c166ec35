package unnamed;

/**
 * Told each time an ObservableNestedScrollView scrolls: the new and the old scroll position.
 */
public interface ScrollChangeListener {
    void applyAlpha(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
