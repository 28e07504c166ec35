package unnamed;

/** An app of the drawer's grid pages. */
public class AppInfo2 extends AppInfo {
    public AppInfo2() {
    }

    public AppInfo2(AppInfo info) {
        super(info);
    }

    public AppInfo2(android.content.Context context, ActivityEntry entry, UserHandles user, IconCache iconCache) {
        super(context, entry, user, iconCache);
    }
}
