package unnamed;

/** The links list of the search screen; host holds the search activity (ClickHandler3 kind 11). */
public final class LinkAdapter {
    public final ActivityHost host;

    public LinkAdapter(ActivityHost host) {
        this.host = host;
    }
}
