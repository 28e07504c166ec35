/*
 * Builds a static map from upper-case calendar names to calendar objects, filled once at class
 * load; GREGORIAN and GREGORY share one object, as do JULIAN and JULIUS.
 */
package unnamed;

import java.util.HashMap;

public abstract class CalendarTypeRegistry {
    public static final HashMap calendarTypes;
    static {
		calendarTypes = new HashMap(10);
        CalendarSystem gregorian = DateRuleFactory.GREGORIAN;
        calendarTypes.put("GREGORIAN", gregorian);
        calendarTypes.put("GREGORY", gregorian);
        CalendarSystem julian = JulianCalendar.ERA;
        calendarTypes.put("JULIAN", julian);
        calendarTypes.put("JULIUS", julian);
        calendarTypes.put("ISLAMIC-TLBA", new NamedTaskFactory("ISLAMIC-TLBA", false));
        calendarTypes.put("ISLAMIC-CIVIL", new NamedTaskFactory("ISLAMIC-CIVIL", true));
        // ISLAMICC maps to the same ISLAMIC-CIVIL instance, not a new one.
        calendarTypes.put("ISLAMICC", (BaseCalendar) calendarTypes.get("ISLAMIC-CIVIL"));
    }
}
