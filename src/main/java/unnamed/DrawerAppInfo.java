package unnamed;

/** An app of the drawer's grid pages. */
public class DrawerAppInfo extends AppInfo {
    public DrawerAppInfo() {
    }

    public DrawerAppInfo(AppInfo info) {
        super(info);
    }

    public DrawerAppInfo(android.content.Context context, ActivityEntry entry, UserHandles user, IconCache iconCache) {
        super(context, entry, user, iconCache);
    }
}
