package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A sequence that starts with what seed gives and goes on with next applied to the element before,
 * until a value is null (kotlin's generateSequence). Each iterator() starts again from seed.
 */
public final class GeneratorSequence implements IterableSource {
    public final Function0 seed;
    public final Function1 next;

    public GeneratorSequence(Function0 seed, Function1 next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // -2: nothing computed yet, 0: nextItem was handed out, -1: the sequence ended, 1: nextItem is ready.
            int state = -2;
            Object nextItem;

            void compute() {
                nextItem = state == -2 ? seed.invoke() : next.invoke(nextItem);
                state = nextItem == null ? -1 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state == -2 || state == 0) {
                    compute();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = 0;
                return nextItem;
            }
        };
    }
}
