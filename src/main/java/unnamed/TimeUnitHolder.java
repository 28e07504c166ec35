package unnamed;

import java.util.concurrent.TimeUnit;

/** The time unit a duration value is given in. */
public final class TimeUnitHolder {
    public final TimeUnit timeUnit;

    public TimeUnitHolder(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
