package unnamed;

/**
 * An image decoder the service loader may provide (ServiceFactory kind 7). The program declares
 * none, so the list it loads is empty.
 */
public interface ImageRegistrar {
}
