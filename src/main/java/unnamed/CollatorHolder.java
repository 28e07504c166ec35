package unnamed;

/**
 * The one instance MiscHelpers.getCollatorForLocale builds: whether java.text.Collator offers a
 * Chinese locale on this device.
 */
public final class CollatorHolder {
    public static CollatorHolder instance;

    public final boolean hasChineseLocale;

    public CollatorHolder(boolean hasChineseLocale) {
        this.hasChineseLocale = hasChineseLocale;
    }
}
