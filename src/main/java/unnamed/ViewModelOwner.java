package unnamed;

/**
 * A reference to a class whose instances a ViewModelProvider.Factory can create.
 */
public interface ViewModelOwner {
    Class getTargetClass();
}
