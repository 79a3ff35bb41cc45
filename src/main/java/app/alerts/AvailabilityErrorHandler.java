/*
 * Handles messages on the looper of the constructing thread, or the main looper if that thread has
 * none. A message with what 1 asks the stored GoogleApiAvailability for a status code through b.
 * For codes 1, 2, 3 or 9 it takes an intent from a, wraps it in a PendingIntent and passes the
 * code and PendingIntent to g. Any other what value is only logged.
 */
package app.alerts;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.common.zzd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityErrorHandler extends zaq {
    public final GoogleApiAvailability availability;
    public final Context appContext;

    public AvailabilityErrorHandler(GoogleApiAvailability availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the caller's, so a handler on a long-lived
        // looper does not hold on to an Activity or another short-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            int what = message.what;
            Log.w("GoogleApiAvailability", (new StringBuilder(50)).append("Don't know how to handle this message: ").append(what).toString());
            return;
        }

        int availableCode = GoogleApiAvailabilityLight.a;
        GoogleApiAvailability av = this.availability;
        Context context = this.appContext;
        int googlePlayServicesAvailable = av.b(context, availableCode);
        AtomicBoolean atomicBoolean = GooglePlayServicesUtilLight.a;
        // Only user-resolvable error codes get a notification.
        if (googlePlayServicesAvailable == 1 || googlePlayServicesAvailable == 2 || googlePlayServicesAvailable == 3 || googlePlayServicesAvailable == 9) {
            Intent errorResolutionIntent = av.a(context, googlePlayServicesAvailable, "n");
            // A null intent from a gives a null PendingIntent, and g is still called with it.
            PendingIntent intent = errorResolutionIntent == null ? null : PendingIntent.getActivity(context, 0, errorResolutionIntent, zzd.a | 134217728);

            av.g(context, googlePlayServicesAvailable, intent);
        }
    }
}
