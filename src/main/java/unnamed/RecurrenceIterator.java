/*
 * Produces the occurrence times of a single recurrence rule starting at dtstart, stepping by the
 * rule's INTERVAL part (1 when absent). Any time held by one of the inherited exception sets is
 * skipped. nextSet wraps each time in one reused PressStateHelper, so callers must read it before
 * asking for the next.
 */
package unnamed;

public final class RecurrenceIterator extends RecurrenceSet2 {
	public final RecurrenceRule mRule;
	public final int mInterval;
	public final PressStateHelper mResultSet = new PressStateHelper(1);

	public final AbstractCalendar mChronology;
	public long mCurrentTime;

	public RecurrenceIterator(RRuleParser parser, AbstractCalendar defaultChronology, long dtstart) {
		super(null, defaultChronology, dtstart);
		mRule = parser.getRule();
		Integer interval = (Integer) parser.parts.get(DateBoundType.INTERVAL);
		mInterval = interval != null ? interval : 1;
		mChronology = defaultChronology;
		mCurrentTime = dtstart;
	}

	@Override
	public final void fastForward(long dtstart) {
		long currentTime = mCurrentTime;
		int interval = mInterval;
		mCurrentTime = mRule.fastForward(mChronology, currentTime, interval, dtstart);
	}

	@Override
	public final void limitRange(long v1, long v2) {
	}

	@Override
	public final long nextMillis() {
		// Skip instances matched by an exception set, giving up after a bounded number of attempts
		int remaining = 4320;
		// The current time is returned before it is advanced, so the first call yields dtstart
		// itself without checking it against the rule. The loop tries 4320 times in all.
		outer: while (--remaining >= 0) {
			long current = mCurrentTime;
			RecurrenceRule rule = mRule;
			int interval = mInterval;
			mCurrentTime = rule.nextInstance(mChronology, current, interval);
			int count = this.mExceptionCount;
			if (count <= 0)
				return current;
			for (int idx = 0; idx < count; idx++) {
				if (mExceptions[idx].contains(current)) {
					continue outer;
				}
			}
			return current;
		}
		// After 4320 excluded times in a row, this throws IllegalArgumentException, so the return
		// below never runs.
		CompatHelper.throwIllegalArgument("too many empty recurrence sets");

		return 0;
	}

	@Override
	public final PressStateHelper nextSet() {
		PressStateHelper result = mResultSet;
		result.reset();
		result.add(nextMillis());
		return result;
	}
}
