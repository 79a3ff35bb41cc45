/*
 * Wraps one private SharedPreferences file, hablePrefs, behind a process-wide singleton. It stores
 * the token, ids, display settings, ticket lists and subscription data under fixed keys.
 * getInstance creates the instance on first use and refreshes its application context on every
 * call. That context supplies resource-backed defaults such as font sizes, colors and ticket
 * labels. Structured values are kept as JSON through Gson or as comma-separated integers. The user
 * id is kept AES-encrypted and Base64-encoded: saveEncryptedUi writes it and getDecryptedUi reads
 * it back with the same key derivation.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prilavel.home.data.model.InitialAppConfigModel;
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;
import com.prilavel.ticket.data.models.TicketTypeModel;

import java.security.Key;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.prilavel.babonnaeim.R;
import app.core.StorageHelper;
import kotlin.random.Random;
import app.profileform.ProfileForm;
import app.reflect.TypeCapture;
import app.ulid.UlidFactory;
import app.ulid.UlidIds;
import app.ulidcore.CrockfordEncoder;
import app.ulidcore.UlidGenerator;

public final class AppPreferences {

    /**
     * Application context, replaced on every getInstance call and used for resource lookups.
     */
    @Nullable
    public Context context;

    @Nullable
    public static AppPreferences instance;
    /**
     * Backing store for every key, opened from the context passed to the first getInstance call.
     */
    public SharedPreferences sharedPreferences;
    /** The same preferences as sharedPreferences, under the name other callers read. */
    public SharedPreferences preferences;

    /**
     * The instance is created lazily on the first call and reused afterwards; later calls only
     * swap in their own application context.
     */
    public static AppPreferences getInstance(final Context context) {
        if (AppPreferences.instance == null) {
            AppPreferences created = new AppPreferences();
            created.sharedPreferences = context.getSharedPreferences("hablePrefs", Context.MODE_PRIVATE);
            created.preferences = created.sharedPreferences;
            created.context = context.getApplicationContext();
            AppPreferences.instance = created;
        }

        AppPreferences current = AppPreferences.instance;
        current.context = context.getApplicationContext();
        return current;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public final boolean saveToken(String token) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        return editor.commit();
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public final String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public final boolean saveMobile(String mobile) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mobile", mobile);
        return editor.commit();
    }

    public final String getMobile() {
        return sharedPreferences.getString("mobile", "");
    }

    /**
     * The commit result is discarded, so callers cannot tell whether the write failed.
     */
    public final void saveUriSD(String uri) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uriSD", uri);
        editor.commit();
    }

    public final String getUriSD() {
        return sharedPreferences.getString("uriSD", "");
    }

    /**
     * Returns the stored id if there is one. Otherwise it builds a 26-character ULID from the
     * current time and two random longs and saves it with apply. Reading it back with newId as the
     * default returns the new value even before apply has reached disk.
     */
    public final String getUniqueId() {
        String uniqueId = sharedPreferences.getString("unique_id", null);
        if (uniqueId == null) {
            UlidFactory factory = UlidIds.DEFAULT;
            long currentTimeMillis = System.currentTimeMillis();
            UlidGenerator generator = factory.generator;
            // A ULID only holds a 48-bit timestamp
            if ((~0xffffffffffffL & currentTimeMillis) != 0L) {
                throw new IllegalArgumentException("ULID does not support timestamps after +10889-08-02T05:31:50.655Z!"
                        .toString());
            }
            // The buffer is split into 10 timestamp characters at offset 0 and two 8-character
            // random blocks at offsets 10 and 18, 26 in all.
            char[] chars = new char[26];
            CrockfordEncoder.write(chars, currentTimeMillis, 10, 0);
            Random random = generator.random;
            CrockfordEncoder.write(chars, random.nextLong(), 8, 10);
            CrockfordEncoder.write(chars, random.nextLong(), 8, 18);
            String newId = new String(chars);
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("unique_id", newId);
            editor.apply();
            return sharedPreferences.getString("unique_id", newId);
        }
        return uniqueId;
    }

    /**
     * The device id stored for this install, or null when none was stored.
     */
    public final String getSavedDeviceId() {
        return sharedPreferences.getString("deviceId", null);
    }

    /**
     * Encrypts ui with AES/CBC/PKCS5Padding under a 256-bit key derived from StorageHelper's
     * secret key and the salt over 200 iterations by the named SecretKeyFactory. The ciphertext is
     * Base64-encoded and stored under ui. An empty ui stores nothing and returns false.
     */
    public final boolean saveEncryptedUi(String ui) {
        if (ui.length() > 0) {
            final byte[] iv = "1234567890asdfgh".getBytes();
            final byte[] salt = "dfghjklpoiuytgftgyhj".getBytes();
            final StorageHelper storage = StorageHelper.getInstance();
            final String password = storage.getSecretKey();
            byte[] result = null;
            try {
                final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 200, 256);
                Key key = SecretKeyFactory.getInstance("PBCQohuQJA076Ddo992UnhNDE-GGL-SY").generateSecret(pbeKeySpec);
                final SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
                keySpec.getEncoded();
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                final IvParameterSpec ivSpec = new IvParameterSpec(iv);
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, keySpec, ivSpec);
                result = cipher.doFinal(ui.getBytes());
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Any exception in key derivation or encryption is printed and leaves result null, so
            // the method returns false without touching the stored value.
            if (result == null) return false;

            final String encoded = Base64.encodeToString(result, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ui", encoded);
            editor.commit();
            final String encodedAgain = Base64.encodeToString(result, 0);
            editor = sharedPreferences.edit();
            editor.putString("ui", encodedAgain);
            final boolean committed = editor.commit();
            return committed;
        } else {
            return false;
        }
    }

    /**
     * Reverses saveEncryptedUi with the same IV, salt and key derivation; on any exception it
     * returns an empty string.
     */
    public final String getDecryptedUi() {
        final byte[] iv = "1234567890asdfgh".getBytes();
        final byte[] salt = "dfghjklpoiuytgftgyhj".getBytes();
        final StorageHelper storage = StorageHelper.getInstance();
        final String password = storage.getSecretKey();
        final byte[] encryptedUi = Base64.decode(sharedPreferences.getString("ui", ""), 0);
        String decryptedUi = "";
        try {
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 200, 256);
            final Key key = SecretKeyFactory.getInstance("PBCQohuQJA076Ddo992UnhNDE-GGL-SY").generateSecret(pbeKeySpec);
            final SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, ivSpec);
            final byte[] decoded = cipher.doFinal(encryptedUi);
            decryptedUi = new String(decoded);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return decryptedUi;
    }

    /**
     * The nine built-in subjects, ids 1 to 9, are serialized only to serve as the default when no
     * ticket_subject is stored. A stored non-empty JSON list replaces them entirely, and a stored
     * empty string yields null.
     */
    public final List<TicketTypeModel> getTicketSubjects() {
        final List<TicketTypeModel> subjects = new ArrayList<>();
        subjects.add(new TicketTypeModel(1, context.getString(R.string.account_issue)));
        subjects.add(new TicketTypeModel(2, context.getString(R.string.subject_add_space)));
        subjects.add(new TicketTypeModel(3, context.getString(R.string.subject_obligation)));
        subjects.add(new TicketTypeModel(4, context.getString(R.string.account_activation)));
        subjects.add(new TicketTypeModel(5, context.getString(R.string.gift_account)));
        subjects.add(new TicketTypeModel(6, context.getString(R.string.buy_space)));
        subjects.add(new TicketTypeModel(7, context.getString(R.string.renewal_space)));
        subjects.add(new TicketTypeModel(8, context.getString(R.string.software_issue)));
        subjects.add(new TicketTypeModel(9, context.getString(R.string.gift_space)));

        final String defaultJson = (new Gson()).toJson(subjects);
        final String stored = sharedPreferences.getString("ticket_subject", defaultJson);
        if (stored.length() > 0) {
            final Gson gson = new Gson();
            final TypeCapture token = new TicketSubjectListToken();
            // TicketSubjectListToken supplies the generic List<TicketTypeModel> type that Gson
            // needs to build typed elements.
            return (List<TicketTypeModel>) gson.fromJson(stored, token.type);
        } else {
            return null;
        }
    }

    /**
     * Same scheme as getTicketSubjects, with five built-in types, ids 1 to 5, under the key
     * ticket_type.
     */
    public final List<TicketTypeModel> getTicketTypes() {
        final List<TicketTypeModel> types = new ArrayList<>();

        types.add(new TicketTypeModel(1, this.context.getString(R.string.subject_basic)));
        types.add(new TicketTypeModel(2, this.context.getString(R.string.subject_specialist)));
        types.add(new TicketTypeModel(3, this.context.getString(R.string.expert)));
        types.add(new TicketTypeModel(4, this.context.getString(R.string.subject_others)));
        types.add(new TicketTypeModel(5, this.context.getString(R.string.subject_server)));
        // Creating Json String For Defualt Values
        String stored = (new Gson()).toJson(types);
        final SharedPreferences preferences = this.sharedPreferences;
        stored = preferences.getString("ticket_type", stored);

        if (stored.length() > 0) {
            final Gson gson = new Gson();
            final TypeCapture token = new TicketTypeListToken();
            return (List<TicketTypeModel>) gson.fromJson(stored, token.type);
        } else {
            return null;
        }
    }


    /**
     * Saved asynchronously with apply, so no success result is available.
     */
    public final void saveSubscriptionInfo(final SubscriptionInfo subscriptionInfo) {
        final String jsonContent = (new Gson()).toJson(subscriptionInfo);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("subscriptionInfo", jsonContent);
        editor.apply();
    }

    /**
     * A missing or unparsable value yields a fresh SubscriptionInfo instead of an exception.
     */
    public final SubscriptionInfo getSubscriptionInfo() {
        try {
            final String jsonContent = sharedPreferences.getString("subscriptionInfo", null);
            if (jsonContent == null) {
                return new SubscriptionInfo();
            }
            return (new Gson()).fromJson(jsonContent, SubscriptionInfo.class);
        } catch (final Exception  e) {
            return new SubscriptionInfo();
        }
    }

    public final String getDatapath() {
        return sharedPreferences.getString("datapath", "");
    }


    public final String getCountryCode() {
        return sharedPreferences.getString("countryCode", "");
    }


    /**
     * counter is 1-based: counter 3 on the default list turns the third entry from 0 to 1 and
     * stores -1,0,1,0,… Counter 0 or a counter above the list length throws
     * ArrayIndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
     */
    public final void updateHintKey(final int counter) {
        final SharedPreferences preferences = sharedPreferences;
        // Comma separated counters; the one at position counter - 1 is incremented
        final String counters = preferences.getString("hint_key", "-1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
        final String[] splittedHintKeyList = counters.split(",");
        final int size = splittedHintKeyList.length;
        final int[] hintKeysList = new int[size];
        // An empty stored string splits into one empty element, which stays 0 instead of being
        // parsed.
        final boolean isNotEmpty = (counters.length() > 0);
        if (isNotEmpty) {
            for (int index = 0; index < size; index++) {
                hintKeysList[index] = Integer.parseInt(splittedHintKeyList[index]);
            }
        }
        hintKeysList[counter - 1] += 1;
        String temp = "";
        int count = 0;
        // Rejoins the values with commas between entries and none after the last.
        if (size != 0) {
            for (; count < size - 1; count++) {
                temp = new StringBuilder(temp).append(hintKeysList[count]).append(",").toString();
            }
            temp = new StringBuilder(temp).append(hintKeysList[count]).toString();
        }
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("hint_key", temp);
        editor.commit();
    }


    /**
     * Stores the keys comma-separated without a trailing comma, so {4,7,2} becomes 4,7,2; an empty
     * array stores an empty string.
     */
    public final void saveShortCutKeys(int[] keys) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length - 1; i++) {
            builder.append(keys[i]);
            builder.append(",");
        }
        if (keys.length > 0) builder.append(keys[keys.length - 1]);

        String stringkey = builder.toString();
        editor.putString("shortCutKey", stringkey);
        editor.commit();

    }

    /**
     * Inverse of saveShortCutKeys: a missing or empty value gives a zero-length array.
     * StringTokenizer skips empty tokens, and a non-numeric token throws NumberFormatException.
     */
    public final int[] getShortCutKeys() {
        String stringKey = sharedPreferences.getString("shortCutKey", "");
        boolean isNotEmpty = stringKey != null && stringKey.length() != 0;
        int listSize = 0;
        int tokenIndex = 0;
        int[] keys;
        int count;
        if (isNotEmpty) {
            StringTokenizer splitKeys = new StringTokenizer(stringKey, ",");
            count = splitKeys.countTokens();
            keys = new int[count];
            if (count > 0) {
                while (tokenIndex < count) {
                    keys[tokenIndex++] = Integer.parseInt(splitKeys.nextToken().trim());
                }
            }
        } else {
            keys = new int[listSize];
        }
        return keys;
    }

    /**
     * Every value is followed by a comma, so {3,5} is stored as 3,5, with a trailing comma that
     * getLastView's tokenizer ignores.
     */
    public final void saveLastView(int[] lastView) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int length = lastView.length; index < length; index++) {
            builder.append("").append(lastView[index]);
            builder.append(",");
        }

        String result = builder.toString();
        editor.putString("LastView", result);
        editor.commit();
    }

    /**
     * Reads exactly two values and defaults to 1,1; extra stored values are ignored, and fewer
     * than two make nextToken throw NoSuchElementException.
     */
    public final int[] getLastView() {
        int generalLVNum = 2;
        String lastViewPref = sharedPreferences.getString("LastView", "1,1");
        StringTokenizer splitLastView = new StringTokenizer(lastViewPref, ",");
        int[] lastView = new int[generalLVNum];
        int i = 0;
        for (generalLVNum = 2; i < generalLVNum; i++) {
            lastView[i] = Integer.parseInt(splitLastView.nextToken().trim());
        }

        return lastView;
    }

    public final void saveIsMasraf(boolean isMasraf) {
        sharedPreferences.edit().putBoolean("isMasraf", isMasraf).apply();
    }

    public final int getFontSize() {
        // getDimension returns pixels as a float, truncated here; this default applies only while
        // FontSize has never been saved.
        int defaultSize = (int) this.context.getResources().getDimension(R.dimen.entry_textfont);
        return sharedPreferences.getInt("FontSize", defaultSize);
    }

    public final int getFontSizeArabi() {
        int defaultSize = (int) this.context.getResources().getDimension(R.dimen.callLog_textDestinationSize);
        return sharedPreferences.getInt("FontSizeArabi", defaultSize);
    }

    public final int getColorArabi() {
        int defaultColor = this.context.getResources().getColor(R.color.hintColorArabi);
        return sharedPreferences.getInt("ColorArabi", defaultColor);
    }

    public final int getColorErabArabi() {
        int defaultColor = this.context.getResources().getColor(R.color.ColorErabArabi);
        return sharedPreferences.getInt("ColorErabArabi", defaultColor);
    }

    public final void saveProId(final String proId) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("proId", proId);
        editor.commit();
    }

    public final boolean hasProfileInfo() {
        return sharedPreferences.getBoolean("has_profile_info", false);
    }

    /**
     * Missing fields default to an empty name and -1 for both the city and state indexes.
     */
    public final ProfileForm getUserInfo() {
        final String userName = sharedPreferences.getString("userName", "");
        final int cityIndex = sharedPreferences.getInt("cityIndex", -1);
        final int stateIndex = sharedPreferences.getInt("stateIndex", -1);
        ProfileForm profileForm = new ProfileForm();
        profileForm.name = userName;
        profileForm.cityIndex = cityIndex;
        profileForm.stateIndex = stateIndex;
        return profileForm;
    }

    /**
     * A missing or unparsable value yields a fresh InitialAppConfigModel instead of an exception.
     */
    public final InitialAppConfigModel getInitialAppConfig() {
        try {
            final String jsonContent = sharedPreferences.getString("initialAppConfig", null);
            if (jsonContent == null) {
                return new InitialAppConfigModel();
            }
            return (new Gson()).fromJson(jsonContent, InitialAppConfigModel.class);
        } catch (final Exception  e) {
            return new InitialAppConfigModel();
        }
    }

    public final void saveLastProfileSubscriptionUpdateTime(long time) {

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("last_time_profile_subscription_update", time);
        editor.apply();

    }
    public final void saveExpireDate(String expireDate) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("expire_date", expireDate);
        editor.commit();
    }
    /**
     * Writes versionType 1; checkUserId calls this when a type 5 or 7 version fails
     * StorageHelper's validity check.
     */
    public final void resetVersionType() {
        sharedPreferences.edit().putInt("versionType", 1).apply();
    }

}
