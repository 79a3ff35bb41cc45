/*
 * Maps a client name to one lazily created Retrofit client, kept in the static instance field of
 * that client's class, and also formats device models. client is synchronized on this class, so
 * concurrent first calls for the same name still create one instance; the lock covers only access
 * that goes through this method.
 */
package com.bumptech.glide;

import app.api.BabApiClient;
import app.api.BabRetrofitClient;
import app.api.BabSecondaryApiClient;
import app.api.SupportApiClient;

/**
 * Registry of the app's Retrofit clients by name; each client is made once.
 */
public final class ApiClientRegistry {

    public static synchronized ApiClientBase client(String key) {
        // Names match exactly and are case-sensitive; an unknown name throws
        // IllegalArgumentException rather than returning null.
        switch (key) {
            case "old_retrofit_client":
                if (BabRetrofitClient.instance == null) {
                    BabRetrofitClient.instance = new BabRetrofitClient();
                }
                return BabRetrofitClient.instance;
            case "payment_retrofit_client":
                if (BabApiClient.instance == null) {
                    BabApiClient.instance = new BabApiClient();
                }
                return BabApiClient.instance;
            case "support_retrofit_client":
                if (SupportApiClient.instance == null) {
                    SupportApiClient.instance = new SupportApiClient();
                }
                return SupportApiClient.instance;
            case "GENERAL_RETROFIT_CLIENT":
                if (BabSecondaryApiClient.instance == null) {
                    BabSecondaryApiClient.instance = new BabSecondaryApiClient();
                }
                return BabSecondaryApiClient.instance;
            default:
                throw new IllegalArgumentException("No retrofit client named " + key);
        }
    }

    /** Formats a device model for display (device manager): its first letter in upper case. */
    public static String capitalizeFirst(String model) {
        // An empty string is returned as is, since charAt(0) would throw on it; e.g. "abc x"
        // becomes "Abc x".
        return model.isEmpty() ? model : Character.toUpperCase(model.charAt(0)) + model.substring(1);
    }
}
