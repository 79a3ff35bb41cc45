package com.hbb20;

/**
 * One of the app's own merged callbacks (not part of the country code picker library): told when
 * the push token request ends.
 */
public interface PersianDateUtils {
    void onTokenReceived(String token, boolean successful);
}
