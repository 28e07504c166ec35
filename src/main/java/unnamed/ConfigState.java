package unnamed;

/**
 * State of an online config fetch (FetchConfigCoroutine): DefaultInstance while loading, then
 * ConfigSuccess or ConfigError.
 */
public abstract class ConfigState {
}
