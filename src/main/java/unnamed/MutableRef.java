package unnamed;

/**
 * A variable a lambda or a task shares with its caller (Kotlin's captured local): one value, read
 * and written through value.
 */
public final class MutableRef<T> {
    public T value;

    public MutableRef() {
    }

    public MutableRef(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
