/*
 * Walks a boolean array in order, returning one element per nextBoolean call.
 */
package unnamed;

import kotlin.collections.BooleanIterator;

public final class BooleanArrayIterator extends BooleanIterator{
    public int position;
    public final boolean[] values;

    public BooleanArrayIterator(boolean[] values) {
        this.values = values;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.values.length;
    }

    @Override
    public final boolean nextBoolean() {
        try {
            boolean[] values = this.values;
            int i = this.position;
            this.position = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so a failed read leaves position unchanged: with a 2-element
            // array, position stays 2 and hasNext stays false.
            this.position--;
            InsetsInterpolator.throwNoSuchElementMessage(e.getMessage());
            return false;
        }
    }
}
