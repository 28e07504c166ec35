/*
 * Adapts an ActivityRule into a window-embedding Predicate. Variant 0 tests an Activity through
 * EmbeddingAdapter.f, and any other variant tests an Intent through EmbeddingAdapter.c. The
 * argument must be of that variant's type, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.extensions.core.util.function.Predicate;

public final class RulePredicate implements Predicate {
    public final int variant;
    public final ActivityRule rule;

    public RulePredicate(ActivityRule activityRule, int i) {
        this.variant = i;
        this.rule = activityRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return EmbeddingAdapter.f(this.rule, (Activity) obj);
            default:
                return EmbeddingAdapter.c(this.rule, (Intent) obj);
        }
    }
}
