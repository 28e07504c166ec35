/*
 * One Predicate class whose kind picks the test. Kind 0 matches a map entry through ColorOption.
 * Kinds 1 and 2 match a node whose resource tag is "back" or "dec". Kind 3 matches a Person with a
 * key, kind 4 matches any non-null object, and any other kind matches a widget item that has
 * widget info. and, or and negate use the interface defaults for every kind.
 */
package unnamed;

import android.app.Person;
import android.text.TextUtils;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;
import com.gardera.launcher.widget.model.WidgetItem;

import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(final int kind) {
        this.kind = kind;
    }

    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        // Each kind gets the default negation, a predicate that inverts test.
        switch (this.kind) {
            default: {
                return Predicate.super.negate();
            }
            case 4: {
                return Predicate.super.negate();
            }
            case 3: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 0: {
                return Predicate.super.negate();
            }
        }
    }

    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        // The cast in each case must match the type of the elements being filtered, or test throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                return ColorOption.matchesEntry((Map.Entry)o);
            }
            case 1: {
                // TextUtils.equals treats two nulls as equal, so a null tag never equals "back"
                // here.
                return TextUtils.equals(((IconMarkBean)((NodeBean)o).getResources()).tag, "back");
            }
            case 2: {
                return TextUtils.equals("dec", ((IconMarkBean)((NodeBean)o).getResources()).tag);
            }
            case 3: {
                return ((Person)o).getKey() != null;
            }
            case 4: {
                return Objects.nonNull(o);
            }
            default: {
                return ((WidgetItem)o).widgetInfo != null;
            }
        }
    }
}
