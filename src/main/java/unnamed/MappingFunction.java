/*
 * One Function1 whose mapping is chosen by kind: the argument is type-checked and returned, turned
 * into Unit, a boolean, a hash string or a dispatcher. Any kind without a case maps its argument
 * to true when it is null and to false otherwise.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(final Object o) {
        final int n = this.kind;
        final Unit instance = Unit.INSTANCE;
        final boolean b = false;
        switch (n) {
            // Kinds 4 and 5 only cast the argument to AppEntry and touch it, which throws for a
            // null or a wrong type, and then return Unit.
            case 5: {
                ((AppEntry)o).getClass();
                return instance;
            }
            case 4: {
                ((AppEntry)o).getClass();
                return instance;
            }
            case 3: {
                // Any nonzero Integer gives true and 0 gives false; a null argument throws when it
                // is unboxed.
                return ((Integer)o).intValue() != 0 || b;
            }
            case 2: {
                final ColorCustomOption.ColorCustomInfo colorCustomInfo = (ColorCustomOption.ColorCustomInfo) o;
                colorCustomInfo.getClass();
                // Keys the option info by the decimal string of its hashCode, so a hash of 42
                // becomes "42".
                return String.valueOf(colorCustomInfo.hashCode());
            }
            case 1: {
                final ContextElement obj = (ContextElement) o;
                CoroutineDispatcher organizer;
                // Anything that is not a CoroutineDispatcher maps to null.
                if (obj instanceof CoroutineDispatcher) {
                    organizer = (CoroutineDispatcher) obj;
                } else {
                    organizer = null;
                }
                return organizer;
            }
            case 0: {
                // Identity on strings, except that a null argument throws.
                final String s = (String) o;
                s.getClass();
                return s;
            }
        }
        final boolean b2 = true;
        boolean b3;
        if (o == null) {
            b3 = b2;
        } else {
            b3 = false;
        }
        return b3;
    }
}
