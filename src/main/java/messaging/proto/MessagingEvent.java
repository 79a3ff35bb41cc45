/*
 * Immutable record of one messaging event: timestamp, message identifiers and labels, kind,
 * platform, package, SDK version, priority, instance id and event type, all set once by the
 * constructor.
 */
package messaging.proto;

public final class MessagingEvent {
    public static final int UNSET_VALUE;
    public final MessageKind messageKind;
    public final MessageEventType eventType;
    public final PlatformType platform;
    public final String packageName;
    public final String sdkVersion;
    public final String instanceId;
    public final String analyticsLabel;
    public final String messageId;
    public final String collapseKey;
    public final String messageLabel;
    public final int priority;
    public final long eventTime;

    /**
     * Arguments are positional and ordered differently from the field declarations, starting with
     * eventTime and ending with messageLabel; no argument is null-checked.
     */
    public MessagingEvent(long eventTime, String messageId, String collapseKey, MessageKind messageKind, PlatformType platform, String packageName, String sdkVersion, int priority, String instanceId, MessageEventType eventType, String analyticsLabel, String messageLabel) {
        this.eventTime = eventTime;
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.messageKind = messageKind;
        this.platform = platform;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.priority = priority;
        this.instanceId = instanceId;
        this.eventType = eventType;
        this.analyticsLabel = analyticsLabel;
        this.messageLabel = messageLabel;
    }

    static {
        // UNSET_VALUE is 0, the same number that UNKNOWN, UNKNOWN_OS and UNKNOWN_EVENT return from
        // getNumber. Reading those constants here initializes the three enum classes along with
        // this one.
        UNSET_VALUE = 0;
        MessageKind defaultKind = MessageKind.UNKNOWN;
        PlatformType defaultPlatform = PlatformType.UNKNOWN_OS;
        MessageEventType defaultEventType = MessageEventType.UNKNOWN_EVENT;
    }
}
