package unnamed;

/** The hot words list of the search screen; host holds the search activity (ClickHandler3 kind 3). */
public final class HotWordAdapter {
    public final ActivityHost host;

    public HotWordAdapter(ActivityHost host) {
        this.host = host;
    }
}
