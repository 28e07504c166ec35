package unnamed;

/**
 * A fetched config, as its JSON text.
 */
public final class ConfigSuccess extends ConfigState {
    public final String config;

    public ConfigSuccess(String config) {
        this.config = config;
    }
}
