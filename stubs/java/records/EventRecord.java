// Stand-in for an internal class of Firebase (datatransport / installations / encoders), not
// reachable from outside its library: only the members the app's merged classes touch.
package records;

public class EventRecord {
}
