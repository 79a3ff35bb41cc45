// Stand-in for a class of Firebase In-App Messaging / Analytics (not served on Maven Central):
// only the members the app's merged classes touch.
package update;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class UpdateDialogListener {
    public AnalyticsConnector connector;
    public AnalyticsConnector.AnalyticsConnectorHandle handle;
}
