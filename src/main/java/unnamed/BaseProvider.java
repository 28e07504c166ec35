package unnamed;

/**
 * A declaration container: the base of the providers that report a class (TypedProvider).
 */
public interface BaseProvider {
}
