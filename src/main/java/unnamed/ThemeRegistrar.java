package unnamed;

/**
 * A theme source the service loader may provide (ServiceFactory kind 6). The program declares
 * none, so the list it loads is empty.
 */
public interface ThemeRegistrar {
}
