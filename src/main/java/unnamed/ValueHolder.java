/*
 * ValueSource that returns the value set at construction; load does nothing.
 */
package unnamed;

public final class ValueHolder implements ValueSource {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /**
     * This form stores a new plain Object, so each holder built this way has a distinct value.
     */
    public ValueHolder(ValueOwner valueOwner, ValueScope valueScope) {
        this.value = new Object();
    }

    @Override // unnamed.ValueSource
    public final Object getValue() {
        return this.value;
    }

    @Override // unnamed.ValueSource
    public final void load() {
    }
}
