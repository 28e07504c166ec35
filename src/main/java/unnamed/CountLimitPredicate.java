/*
 * Enforces the COUNT limit parsed from a recurrence rule. Each isExhausted call adds one to count
 * and reports true once count passes limit; advance does nothing.
 */
package unnamed;

public final class CountLimitPredicate extends DateRangeFilter {
    public int count = 0;
    public final int limit;

    public CountLimitPredicate(RRuleParser rRuleParser, AnimationPool obj) {
        super(obj);
        this.limit = ((Integer) rRuleParser.parts.get(DateBoundType.COUNT)).intValue();
    }

    @Override
    public final void advance(long j) {
    }

    @Override
    public final boolean isExhausted(long j) {
        this.count++;
        return this.count > this.limit;
    }
}
