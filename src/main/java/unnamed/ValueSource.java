package unnamed;

/**
 * Supplies a value; load() makes it ready before getValue() is read.
 */
public interface ValueSource {
    Object getValue();

    void load();
}
