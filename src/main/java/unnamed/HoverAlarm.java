package unnamed;

/** The alarms of a folder during a drag: reorder, exit and page scroll while an item hovers. */
public class HoverAlarm extends Alarm {
}
