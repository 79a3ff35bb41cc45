package time;

import java.util.concurrent.TimeUnit;

/**
 * A span of time counted in unit.
 */
public final class TimeWindow {
    public final TimeUnit unit;

    public TimeWindow(TimeUnit unit) {
        this.unit = unit;
    }
}
