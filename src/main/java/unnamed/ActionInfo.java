package unnamed;

/**
 * What a search-result popup acts on: type 23 comes from the search screen's list (host an
 * ActivityHost), type 24 from the app list (host an AppResultAdapter); item is the ItemIntent long
 * pressed and context the screen that shows the popup.
 */
public final class ActionInfo {
    public final Object host;
    public final int type;
    public final Object item;
    public final Object context;

    public ActionInfo(Object host, int type, Object item, Object context) {
        this.host = host;
        this.type = type;
        this.item = item;
        this.context = context;
    }
}
