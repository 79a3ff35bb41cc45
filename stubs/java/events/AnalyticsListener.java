// Stand-in for a class of Firebase In-App Messaging / Analytics (not served on Maven Central):
// only the members the app's merged classes touch.
package events;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import io.reactivex.FlowableEmitter;

/** Passes the events named in a triggered message on to the emitter. */
public class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private final FlowableEmitter emitter;

    public AnalyticsListener(int kind, FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (id == 2 && extras != null && extras.getString("events") != null) {
            emitter.onNext(extras.getString("events"));
        }
    }
}
