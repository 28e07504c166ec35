/*
 * Turns the text of a single recurrence rule part into a value, with kind choosing which part:
 * UNTIL dates, FREQ, months, calendar scales, SKIP, weekdays and numbered weekdays. Kind 0 rejects
 * the part outright. Rejected values are reported as RRuleParseException, except month errors,
 * which raise IllegalArgumentException. appendObject reverses the month case by writing the
 * zero-based value back as one-based text, and hands every other kind to the parent.
 */
package unnamed;

public final class RecurrencePartParser extends LayoutMetrics {
  public final int kind;

  public RecurrencePartParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object resolveChild(String childName_, AbstractCalendar calendar, AbstractCalendar dtstart, boolean white) {
    switch(this.kind) {
      case 0:
        throw new RRuleParseException("part not allowed in an RRULE");
      case 1:
        try {
          EpochDateTime lastValue = EpochDateTime.parse(calendar, childName_);
          // When calendar is not the same calendar as dtstart, the parsed value is wrapped
          // together with dtstart before it is returned.
          if(!calendar.isSameCalendar(dtstart)) {
            lastValue = new EpochDateTime(dtstart, lastValue);
          }

          return lastValue;
        } catch (Exception origExcp) {
          // Leniently accept a doubled trailing 'Z'
          if (white && childName_ != null && childName_.endsWith("ZZ")) {
            try {
              // Only in lenient mode is one trailing character dropped and parsing retried; if the
              // retry also fails, the first exception is kept as the cause.
              String oSubValue = childName_.substring(0, childName_.length() - 1);
              EpochDateTime oValue = EpochDateTime.parse(calendar, oSubValue);
              return !calendar.isSameCalendar(dtstart) ? new EpochDateTime(dtstart, oValue) : oValue;
            } catch (Exception ignored) {
            }
          }
          throw new RRuleParseException(ViewUtils2.concatStrings("Invalid UNTIL date: ", childName_), origExcp);
        }
      case 2:
        try {
          return RecurrenceRule.valueOf(childName_);
        } catch (IllegalArgumentException e) {
          throw new RRuleParseException(ViewUtils2.concatStrings("Unknown FREQ value ", childName_));
        }
      case 3: {
        int month = 0;
        dtstart.getClass();
        try {
          // Months are one-based in the text and zero-based in the result: "1" gives 0, "12" gives
          // 11, and "13" is out of range.
          month = Integer.parseInt(childName_) - 1;
          if (month < 0 || month >= 12) {
            // This exception is not a NumberFormatException, so it passes the catch below
            // unchanged.
            throw new IllegalArgumentException("month " + childName_ + " is out of range 1..12");
          }
        } catch (NumberFormatException e) {
          throw new IllegalArgumentException(ViewUtils2.concatStrings("illegal month string ", childName_), (Throwable) e);
        }

        return month;
      }
      case 4:
        // The scale is looked up by its exact name and then bound to the calendar's first day of
        // the week.
        CalendarScale cal = (CalendarScale) CalendarTypeRegistry.SCALES.get(childName_);
        if (cal == null) {
          throw new RRuleParseException(CommonUtils.concatTripleBuilder("unknown calendar scale '", childName_, "'"));
        }
        return cal.forFirstDay(calendar.firstDayOfWeek);
      case 5:
        try {
          return SkipValue.valueOf(childName_);
        } catch (IllegalArgumentException e) {
          throw new RRuleParseException(ViewUtils2.concatStrings("Unknown SKIP value ", childName_));
        }
      case 6:
        try {
          return WeekdayValue.valueOf(childName_);
        } catch (IllegalArgumentException e) {
          throw new RRuleParseException(ViewUtils2.concatStrings("illegal weekday: ", childName_));
        }
      default:
        try {
          int length = childName_.length();
          WeekdayNum weeknum;
          // A number prefix exists only when the text is longer than the two-letter weekday:
          // "-2MO" gives -2 and MO, "+10FR" skips the plus and gives 10 and FR, and "TU" gives 0
          // and TU.
          if (length > 2) {
            int start = 0;
            if (childName_.charAt(0) == '+') {
              start = 1;
            }

            int oValue = Integer.parseInt(childName_.substring(start, length - 2));
            // Numbers outside ±1..53, including 0, are refused unless lenient mode is on; that
            // error is caught below and rethrown wrapped.
            if (!white && (oValue == 0 || oValue < -53 || oValue > 53)) {
              throw new RRuleParseException("invalid weeknum: '" + childName_ + "'");
            }

            WeekdayValue weekday = WeekdayValue.valueOf(childName_.substring(length - 2));
            weeknum = new WeekdayNum(oValue, weekday);
          } else {
            WeekdayValue weekday = WeekdayValue.valueOf(childName_);
            weeknum = new WeekdayNum(0, weekday);
          }

          return weeknum;
        } catch (Exception e) {
          throw new RRuleParseException(CommonUtils.concatTripleBuilder("invalid weeknum: '", childName_, "'"), e);
        }
    }
  }

  @Override
  public void appendObject(StringBuilder builder, Object value, AbstractCalendar ctx) {
    switch(this.kind) {
      case 3:
        int val = (Integer)value;
        // Throws NullPointerException on a null context. The value is written one-based, so 0
        // becomes "1".
        ctx.getClass();
        builder.append(String.valueOf(val + 1));
        return;
      default:
        super.appendObject(builder, value, ctx);
        return;
    }
  }
}
