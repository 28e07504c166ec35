/*
 * Computes its value on the first getValue call through initializer, then drops the initializer;
 * BitmapHolder.UNINITIALIZED marks a value not yet computed.
 */
package unnamed;

import java.io.Serializable;

public final class LazyImpl implements LazyValue, Serializable {
    public ActionSupplier initializer;
    public Object value;

    @Override // unnamed.LazyValue
    public final Object getValue() {
        if (this.value == BitmapHolder.UNINITIALIZED) {
            ActionSupplier operation = this.initializer;
            // Throws NullPointerException if no initializer was set.
            operation.getClass();
            this.value = operation.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Does not force the computation.
        return this.value != BitmapHolder.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
