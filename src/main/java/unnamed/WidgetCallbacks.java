package unnamed;

/** A clock widget told of the time: date and time changes, the minute tick, and the end of its seconds updates. */
public interface WidgetCallbacks {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    void removeSecondUpdate();
}
