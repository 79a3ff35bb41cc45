/*
 * Holds an integer kind and offers a static check of the device's active network.
 */
package f5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import repository.MediaRepository;

public final class NetworkUtils implements MediaRepository {
    public final int kind;

    public NetworkUtils(int kind) {
        this.kind = kind;
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, as when every network is off, gives false.
        return info != null && info.isConnected();
    }
}
