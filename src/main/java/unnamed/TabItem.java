package unnamed;

/** One tab of the theme store: the name an intent asks for ("THEME", "WALLPAPER") and its page. */
public final class TabItem {
    public final String name;
    public final Class<? extends TabFragment> fragmentClass;

    public TabItem(String name, Class<? extends TabFragment> fragmentClass) {
        this.name = name;
        this.fragmentClass = fragmentClass;
    }
}
