/*
 * Holds one payload whose meaning depends on the constructor. The Bundle constructor keeps a copy
 * of push data and sets kind 11. The int constructor keeps a CountDownLatch of one, which any task
 * success, failure or cancel releases, and sets kind 8. The no-argument constructor leaves the
 * payload unset with kind 0, and apply sorts a list using the payload as a Comparator. Most
 * methods cast the payload to Bundle. getRawString resolves a key, falling back from the "gcm.n."
 * to the "gcm.notification." spelling. The typed getters build on it and log a warning and return
 * null for missing or malformed values instead of throwing.
 */
package app.push;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;


import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;


import org.json.JSONArray;
import org.json.JSONException;




import app.factory.StringHelper;

public final class NotificationParams implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public static NotificationParams instance;
    public Object database;
    /**
     * Set once per constructor: 11 for a Bundle, 8 for a latch, 0 for none, or the value the
     * caller passes.
     */
    public final int kind;

    public Object payload;


    public NotificationParams(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Null input fails fast with "data"; otherwise a new Bundle copy is stored, so later changes
     * to the caller's top-level keys do not reach this payload.
     */
    public NotificationParams(Bundle bundle) {
        kind = 11;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        payload = new Bundle(bundle);
    }

    /**
     * The int argument is not read; a count of one means the first task callback releases any
     * thread awaiting the latch, and later countdowns have no further effect.
     */
    public NotificationParams(int i) {
        kind = 8;
        this.payload = new CountDownLatch(1);
    }

    /**
     * Success, cancel and failure all count down the same latch; these callbacks need the int
     * constructor, since any other payload fails the cast.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) payload).countDown();
    }

    /**
     * Sorts the caller's list in place with the payload as Comparator and returns that same list,
     * so the payload must be a Comparator.
     */
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (Comparator) payload);
        return list;
    }

    public NotificationParams() {
        kind = 0;
    }

    /**
     * True when either "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1"; "true"
     * or "01" does not count.
     */
    public static boolean hasEnabledFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Missing or empty values give null without logging; only a present but non-numeric value,
     * such as "12a", is logged and mapped to null.
     */
    public final Integer getInteger(String key) {
        String rawString = getRawString(key);
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return Integer.parseInt(rawString);
        } catch (NumberFormatException e) {
            String strippedKey = stripPrefix(key);
            int keyLength = strippedKey.length();
            int valueLength = rawString.length();
            // The added constant only sizes the builder's initial capacity; the builder grows if
            // the message turns out longer.
            StringBuilder sb = new StringBuilder(keyLength + 38 + valueLength);
            StringHelper.appendFour(sb, "Couldn't parse value of ", strippedKey, "(", rawString);
            sb.append(") into an int");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Same pattern as getInteger: absent or empty gives null silently, while unparseable JSON is
     * logged and gives null.
     */
    public final JSONArray getJsonArray(String key) {
        String rawString = getRawString(key);
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return new JSONArray(rawString);
        } catch (JSONException e) {
            String strippedKey = stripPrefix(key);
            int keyLength = strippedKey.length();
            int valueLength = rawString.length();
            StringBuilder sb = new StringBuilder(keyLength + 50 + valueLength);
            StringHelper.appendFour(sb, "Malformed JSON for key ", strippedKey, ": ", rawString);
            sb.append(", falling back to default");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * True for "1" or any casing of "true"; a missing key yields a null string, which parseBoolean
     * treats as false. For example, "TRUE" gives true and "yes" gives false.
     */
    public final boolean getBoolean(String key) {
        String rawString = getRawString(key);
        return "1".equals(rawString) || Boolean.parseBoolean(rawString);
    }

    /**
     * Expects exactly three entries: a color string and two ints. For example, ["#FF0000",100,200]
     * gives {0xFFFF0000,100,200}. Non-numeric second or third entries become 0 through optInt.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] lightSettings = new int[3];
        try {
            if (jsonArray.length() == 3) {
                // An unknown color string makes parseColor throw IllegalArgumentException, which
                // lands in the same catch as the black rejection below.
                int parseColor = Color.parseColor(jsonArray.optString(0));
                // A parsed Color.BLACK is rejected with the transparent-color message.
                if (parseColor != Color.BLACK) {
                    lightSettings[0] = parseColor;
                    lightSettings[1] = jsonArray.optInt(1);
                    lightSettings[2] = jsonArray.optInt(2);
                    return lightSettings;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            // A wrong length goes to the JSONException catch, which logs the array without a
            // message.
            throw new JSONException("lightSettings don't have all three fields");
        } catch (IllegalArgumentException e) {
            String arrayText = jsonArray.toString();
            String message = e.getMessage();
            int arrayLength = arrayText.length();
            // String.valueOf turns a null exception message into "null", so taking the length
            // cannot throw.
            int messageLength = String.valueOf(message).length();
            StringBuilder sb = new StringBuilder(arrayLength + 60 + messageLength);
            StringHelper.appendFour(sb, "LightSettings is invalid: ", arrayText, ". ", message);
            sb.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb.toString());
            return null;
        } catch (JSONException e) {
            String arrayText = jsonArray.toString();
            int arrayLength = arrayText.length();
            StringBuilder sb = new StringBuilder(arrayLength + 58);
            sb.append("LightSettings is invalid: ");
            sb.append(arrayText);
            sb.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Reads the key with "_loc_args" appended and converts each element to text. For example,
     * [3,"a"] becomes {"3","a"}, and a null element becomes an empty string through optString.
     */
    public final Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    /**
     * Same parsing as getInteger but fixed to the event time key and widened to long, so values
     * beyond int range parse.
     */
    public final Long getEventTime() {
        String rawString = getRawString("gcm.n.event_time");
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return Long.parseLong(rawString);
        } catch (NumberFormatException e) {
            String strippedKey = stripPrefix("gcm.n.event_time");
            int keyLength = strippedKey.length();
            int valueLength = rawString.length();
            StringBuilder sb = new StringBuilder(keyLength + 38 + valueLength);
            StringHelper.appendFour(sb, "Couldn't parse value of ", strippedKey, "(", rawString);
            sb.append(") into a long");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Tries three sources in order. For key "gcm.n.title", it first returns a non-empty
     * "gcm.n.title" value. Otherwise it resolves the resource named by "gcm.n.title_loc_key" in
     * the given package and formats it with "gcm.n.title_loc_args" when those are present. A
     * missing name, an unknown resource or missing format arguments each give null.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String rawString = getRawString(key);
        if (!TextUtils.isEmpty(rawString)) {
            return rawString;
        }
        String locKey = getRawString(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource of that name exists in the package,
        // which is the not-found case handled next.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            String strippedKey = stripPrefix(key.concat("_loc_key"));
            int keyLength = strippedKey.length();
            int nameLength = key.length();
            StringBuilder sb = new StringBuilder(keyLength + 49 + nameLength);
            sb.append(strippedKey);
            sb.append(" resource not found: ");
            sb.append(key);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(key);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            // Fewer arguments than format specifiers throws MissingFormatArgumentException; extra
            // arguments are ignored by the formatter.
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            String arrays = Arrays.toString(localizationArgs);
            String strippedKey = stripPrefix(key);
            int keyLength = strippedKey.length();
            int argsLength = arrays.length();
            StringBuilder sb = new StringBuilder(keyLength + 58 + argsLength);
            StringHelper.appendFour(sb, "Missing format argument for ", strippedKey, ": ", arrays);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString(), e);
            return null;
        }
    }

    /**
     * Requires a Bundle payload. A missing "gcm.n." key is retried under its long form only if
     * that form exists. For example, with only "gcm.notification.title" stored, asking for
     * "gcm.n.title" returns its value. The suffixed "_loc_key" and "_loc_args" keys fall back the
     * same way.
     */
    public final String getRawString(String key) {
        Bundle bundle = (Bundle) payload;
        // A missing "gcm.n." key may be stored under its "gcm.notification." form
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String longKey;
            if (!key.startsWith("gcm.n.")) {
                longKey = key;
            } else {
                longKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) payload).containsKey(longKey)) {
                key = longKey;
            }
        }
        // getString returns null when the key is absent or its value is not a String.
        return bundle.getString(key);
    }

    /**
     * Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.body" becomes "body";
     * other keys, including "gcm.notification.body", come back unchanged.
     */
    public static String stripPrefix(String key) {
        if (!key.startsWith("gcm.n.")) {
            return key;
        }
        return key.substring(6);
    }

    /**
     * Needs at least two entries, so [500] is rejected and logged while [0,200,100] becomes
     * {0,200,100}; non-numeric entries become 0 through optLong.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            } else {
                long[] timings = new long[jsonArray.length()];
                for (int i = 0; i < timings.length; i++) {
                    timings[i] = jsonArray.optLong(i);
                }
                return timings;
            }
        } catch (JSONException | NumberFormatException e) {
            String arrayText = jsonArray.toString();
            int arrayLength = arrayText.length();
            StringBuilder sb = new StringBuilder(arrayLength + 74);
            sb.append("User defined vibrateTimings is invalid: ");
            sb.append(arrayText);
            sb.append(". Skipping setting vibrateTimings.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Returns a copy keeping only "from" and keys starting with "google.c.a.". It iterates the
     * original payload's keys while removing from the copy, so the set being looped over is never
     * modified.
     */
    public final Bundle stripNonSystemKeys() {
        Bundle bundle = new Bundle((Bundle) payload);
        for (String next : ((Bundle) payload).keySet()) {
            if (!next.startsWith("google.c.a.") && !next.equals("from")) {
                bundle.remove(next);
            }
        }
        return bundle;
    }
}
