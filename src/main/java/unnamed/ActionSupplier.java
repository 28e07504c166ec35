package unnamed;

/** A function of no arguments (Kotlin's () -> R): callbacks and lazy values. */
public interface ActionSupplier {
    Object invoke();
}
