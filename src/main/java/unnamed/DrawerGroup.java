package unnamed;

/**
 * A drawer group as the setting "pref_drawer_groups_enable" stores it: four fields, id; name;
 * status; keep-apps. The fixed all-apps group ("APPS") is not editable.
 */
public final class DrawerGroup {
    public final String id;
    public final String name;
    public final String title;
    /** 1 shown in the drawer, 0 hidden. */
    public int status;
    /** 1 the group's apps stay in the all-apps list too. */
    public int keepApps;
    /** Whether the group can be edited (its apps chosen, shown or hidden). */
    public final boolean clickable;
    public final boolean showControls;

    public DrawerGroup(String id, String name, int status, int keepApps, boolean editable) {
        this.id = id;
        this.name = name;
        this.title = name;
        this.status = status;
        this.keepApps = keepApps;
        this.clickable = editable;
        this.showControls = editable;
    }
}
