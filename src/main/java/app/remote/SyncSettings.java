/*
 * Mutable settings holder with two flags, a Gson JsonObject payload and an int version.
 */
package app.remote;

import com.google.gson.JsonObject;
public final class SyncSettings {
    public boolean enabled;
    public boolean forced;
    public JsonObject payload;
    public int version;
}
