package unnamed;

/** One link of the search screen's link list; a tap opens url. */
public final class LinkItem {
    public String title;
    public String url;
}
