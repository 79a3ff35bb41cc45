// Stand-in for a class of Firebase In-App Messaging (not served on Maven Central): only the
// members the app's merged classes touch.
package inappproto;

public class ActionProto {
    private final String actionUrl;

    public ActionProto(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() { return actionUrl; }
}
