/*
 * Stand-in for the app-store billing library: result of connecting to the store.
 */
package billingcallback;

public interface IabSetupListener {
    void onSetupFinished(boolean ok);

    void onSetupFailed(Exception exception);

    void onDisconnected();
}
