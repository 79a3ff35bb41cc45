/*
 * Callback with a single no-argument method for implementers to handle.
 */
package com.prilavel.download.ui.queue;

public interface QueueLongPressListener {
    void manageLongPressed();
}
