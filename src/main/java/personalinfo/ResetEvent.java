/*
 * Stateless PersonalInfoEvent exposed as a single shared INSTANCE.
 */
package personalinfo;

public final class ResetEvent extends PersonalInfoEvent {

    public static final ResetEvent INSTANCE = new ResetEvent();

}
