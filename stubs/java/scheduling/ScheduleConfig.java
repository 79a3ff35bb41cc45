// Stand-in for an internal class of Firebase (datatransport / installations / encoders), not
// reachable from outside its library: only the members the app's merged classes touch.
package scheduling;

import java.util.Set;

public class ScheduleConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public ScheduleConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
