/*
 * Predicate whose behavior is chosen by an integer kind applied to a stored target. Kind 0
 * delegates to a java.util.function.Predicate on a ClipData.Item, kind 1 tests equality with a
 * ComponentName, and kind 2 inverts another androidx Predicate. Any other kind passes a UriMatcher
 * and the Uri to UriMatcherCompat.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class KindPredicate implements Predicate
{
    public final int kind;
    public final Object target;

    public KindPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate other) {
        int i = this.kind;
        // Combining is handed to ViewUtils2 for every kind.
        return ViewUtils2.andPredicate(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        int i = this.kind;
        // Makes this predicate the target of a kind 2 instance, so negating twice nests two
        // wrappers rather than returning the original.
        return new KindPredicate(this, 2);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate other) {
        int i = this.kind;
        return ViewUtils2.orPredicate(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object t) {
        switch (kind) {
            // Targets and arguments are cast according to the kind, so a target of the wrong type
            // fails with ClassCastException when tested.
            case 0:
                return ((java.util.function.Predicate) this.target).test((ClipData.Item) t);
            case 1:
                return ((ComponentName) this.target).equals((ComponentName) t);
            case 2:
                return !((Predicate) this.target).test(t);
            default:
                return UriMatcherCompat.a((UriMatcher) this.target, (Uri) t);
        }
    }
}
