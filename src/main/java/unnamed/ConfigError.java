package unnamed;

/**
 * A failed config fetch, with its message.
 */
public final class ConfigError extends ConfigState {
    public final String message;

    public ConfigError(String message) {
        this.message = message;
    }
}
