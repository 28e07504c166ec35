package unnamed;

/** Told when an Alarm goes off. */
public interface AlarmListener {
    void onAlarm();
}
