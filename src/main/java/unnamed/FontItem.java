package unnamed;

/**
 * One font of the theme page's font list (FontListPreference): its shown name and what
 * ItemSelection.createThemeTypeface needs to load it. type "system" names a built-in family in
 * path; other types name a file or an app's asset.
 */
public final class FontItem {
    public final String name;
    public final String path;
    public final String styleName;
    public final String packageName;
    public final String assetName;
    public final String type;

    public FontItem(String name, String path, String styleName, String type, String packageName, String assetName) {
        this.name = name;
        this.path = path;
        this.styleName = styleName;
        this.type = type;
        this.packageName = packageName;
        this.assetName = assetName;
    }

    /**
     * The stored form ItemSelection.loadThemeFont splits: family;style;type;package;path;
     */
    public final String toPrefValue() {
        return path + ";" + styleName + ";" + type + ";" + packageName + ";" + assetName + ";";
    }
}
