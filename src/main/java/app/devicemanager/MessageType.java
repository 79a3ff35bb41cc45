/*
 * Lists the three kinds of dialog message a MessageModel can carry.
 */
package app.devicemanager;

public enum MessageType {
    REMOVE_DEVICE_TYPE,
    RETRY_TYPE,
    CONFIRM_TYPE
}
