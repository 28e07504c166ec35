package unnamed;

/** The theme section's shared way to the launcher's provider, made once per process. */
public final class ThemeCacheHolder {
    public static ThemeCacheHolder instance;

    public final IconProviderClient client;

    public ThemeCacheHolder(IconProviderClient client) {
        this.client = client;
    }
}
