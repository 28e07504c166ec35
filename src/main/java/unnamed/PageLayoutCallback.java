package unnamed;

/** A page of a paged view, as the paged view clears and counts it. */
public interface PageLayoutCallback {
    void removeAllViewsOnPage();

    int getPageChildCount();
}
