/*
 * Excludes a timestamp when one of its fields (hour, minute, second or month) is missing from an
 * allowed-value list read from a parsed recurrence rule. The kind set at construction picks both
 * the rule part that is loaded and the field that isExcluded tests.
 */
package unnamed;

public final class ByTimeFilter implements TimeFilter, ValueCheck {
    public final int kind;
    public int[] allowedValues;

    /**
     * Kind 1 loads BYMINUTE, kind 2 BYSECOND and kind 5 BYMONTH; any other kind, 0 included, loads
     * BYHOUR.
     */
    public ByTimeFilter(RRuleParser rRuleParser, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.allowedValues = MiscUtils.toIntArray(rRuleParser.getValues(DateBoundType.BYMINUTE));
                return;
            case 2:
                this.allowedValues = MiscUtils.toIntArray(rRuleParser.getValues(DateBoundType.BYSECOND));
                return;
            case 3:
            case 4:
            default:
                this.allowedValues = MiscUtils.toIntArray(rRuleParser.getValues(DateBoundType.BYHOUR));
                return;
            case 5:
                this.allowedValues = MiscUtils.toIntArray(rRuleParser.getValues(DateBoundType.BYMONTH));
                return;
        }
    }

    @Override
    public final boolean isExcluded(long j) {
        // A negative index from indexOfInt means the value is absent, so the time is excluded.
        // Example: kind 1 with allowed {0, 30} excludes 10:15 and keeps 10:30.
        switch (this.kind) {
            case 0:
                return MiscUtils.indexOfInt(DateValues.getHour(j), this.allowedValues) < 0;
            case 1:
                return MiscUtils.indexOfInt(DateValues.getMinute(j), this.allowedValues) < 0;
            case 2:
                return MiscUtils.indexOfInt(DateValues.getSecond(j), this.allowedValues) < 0;
            default:
                return MiscUtils.indexOfInt(DateValues.getMonth(j), this.allowedValues) < 0;
        }
    }

    /**
     * Only kind 4 gets a one-element array; any other kind leaves allowedValues null.
     */
    public ByTimeFilter(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.allowedValues = new int[1];
                return;
            default:
                return;
        }
    }
}
