/*
 * Decides which ".MTH" files named "<a>_<b>.MTH" are present in the data directory, and returns
 * per-id flags or counts for sound ids and zalvolio ids. It also keeps a stored list of names and
 * resets stored preferences. getInstance creates one shared instance and loads fileNames through
 * DownloadConfirmDialog. matchFilesWithPrefix and matchFilesWithSuffix build file names, list the
 * directory and pass both to matchExistingFiles, which does the case-insensitive comparison.
 * saveUnregisterList writes or merges a count-prefixed byte record into the private file
 * "LastUnregisterDawnload", then reloads fileNames; clearAll and resetUserToken clear stored
 * state.
 */
package app.content;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.KindRepository;

import app.database2.ZalvolioDatabase;
import app.bundled.db.InfoDatabase;
import app.holder.DynamicHolder;
import app.fcm.DownloadConfirmDialog;
import app.prefs.AppPreferences;
import app.core.AppSettings;
import app.core.StorageHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadRegistry {
    public Context context;
    public final AppPreferences prefs;
    public String[] fileNames;
    public static DownloadRegistry instance = null;

    public DownloadRegistry(Context context) {
        this.context = context;
        prefs = AppPreferences.getInstance(context);
    }

    /**
     * The first call creates the instance and loads fileNames with the context passed in, since
     * the constructor stored it. Every call then replaces context with that argument's application
     * context.
     */
    public static DownloadRegistry getInstance(Context mContext) {
        if (instance == null) {
            instance = new DownloadRegistry(mContext);
            if (instance.fileNames == null) {
                instance.fileNames =
                        new DownloadConfirmDialog(instance.context, 10)
                                .readFileNames();
            }
        }
        instance.context = mContext.getApplicationContext();
        return instance;
    }


    /**
     * Sets result[i] to true when requestedFiles[i] equals, ignoring case, any entry of
     * existingFiles. A null existingFiles, which File.list returns for a missing directory, leaves
     * every flag false. Example with AppSettings.enabled false: requested "3_7.MTH" and existing
     * {"3_7.mth"} gives true.
     */
    public final boolean[] matchExistingFiles(String[] existingFiles, String[] requestedFiles) {
        boolean[] resultBool = new boolean[requestedFiles.length];
        if (existingFiles != null) {
            for (int i = 0; i < resultBool.length; i++) {
                for (int j = 0; j < existingFiles.length; j++) {
                    String file = existingFiles[j];
                    if (requestedFiles[i].equalsIgnoreCase(file)) {
                        if (AppSettings.enabled) {
                            boolean isOldTopicName = false;
                            // When AppSettings.enabled is set, a match also needs the existing
                            // name to equal some fileNames entry plus ".MTH". This relies on
                            // fileNames having been loaded by getInstance or saveUnregisterList.
                            // Example: with fileNames {"3_7"} the match above counts; with {"4_1"}
                            // it does not.
                            for (String oldFile : fileNames) {
                                if ((oldFile + ".MTH").equalsIgnoreCase(file)) {
                                    isOldTopicName = true;
                                    break;
                                }
                            }
                            if (!isOldTopicName) {
                                // Moves on to the next existing entry and leaves result[i]
                                // unchanged, so a later entry can still set it.
                                continue;
                            }
                        }
                        resultBool[i] = true;
                    }
                }
            }
        }
        return resultBool;
    }

    /**
     * A single zalvolio id takes precedence: count the sound ids that have that file. A single sound
     * id counts the zalvolio ids that have it. Otherwise count the sound pages whose every zalvolio
     * file is present.
     */
    public final int countRegistered(int[] soundIds, int[] zalvolioIds) {
        int registeredCount = 0;
        // A single zalvolio id is tested first, so when both arrays have length 1 this branch
        // wins. Example: zalvolioIds {5} and soundIds {1,2} check "1_5.MTH" and "2_5.MTH".
        if (zalvolioIds.length == 1) {
            boolean[] registered = matchFilesWithSuffix(zalvolioIds[0], soundIds);
            for (boolean b : registered) {
                if (b) {
                    registeredCount++;
                }
            }
        } else if (soundIds.length == 1) {
            boolean[] registered = matchFilesWithPrefix(soundIds[0], zalvolioIds);
            for (boolean b : registered) {
                if (b) {
                    registeredCount++;
                }
            }
        } else {
            ZalvolioDatabase zalvolioDatabase = ZalvolioDatabase.getInstance(context);
            for (int soundId : soundIds) {
                // Despite the name, this holds the zalvolio ids of the given sound page. They
                // become the second number in each file name.
                int[] mSoundIds = zalvolioDatabase.getZalvolioIdsBySoundPage(soundId);
                boolean[] registered = matchFilesWithPrefix(soundId, mSoundIds);
                boolean noDownloadedFile = true;
                for (boolean b : registered) {
                    if (!b) {
                        noDownloadedFile = false;
                        break;
                    }
                }
                // True only when no file of the page is missing, so a page with no zalvolio ids also
                // counts.
                if (noDownloadedFile) {
                    registeredCount++;
                }
            }
        }
        return registeredCount;
    }

    /**
     * Builds "prefix_id.MTH" for each id; for example, prefix 3 and files {7,9} give "3_7.MTH" and
     * "3_9.MTH". The data directory is resolved and listed again on every call.
     */
    public final boolean[] matchFilesWithPrefix(int prefix, int[] files) {
        final String baseDownloadPath = new DynamicHolder(16).resolveDataDirectory(context);
        String[] downloaded = new File(baseDownloadPath).list();
        boolean[] resultBool;
        String[] requestedFiles = new String[files.length];
        for (int i = 0; i < requestedFiles.length; i++) {
            requestedFiles[i] = prefix + "_" + files[i] + ".MTH";
        }
        resultBool = matchExistingFiles(downloaded, requestedFiles);
        return resultBool;
    }

    /**
     * Puts each id first and the suffix second; for example, files {1,2} and suffix 5 give
     * "1_5.MTH" and "2_5.MTH".
     */
    public final boolean[] matchFilesWithSuffix(int suffix, int[] files) {
        final String baseDownloadPath = new DynamicHolder(16).resolveDataDirectory(context);
        String[] downloaded = new File(baseDownloadPath).list();
        boolean[] resultBool;
        String[] requestedFiles = new String[files.length];
        for (int i = 0; i < requestedFiles.length; i++) {
            requestedFiles[i] = files[i] + "_" + suffix + ".MTH";
        }
        resultBool = matchExistingFiles(downloaded, requestedFiles);
        return resultBool;
    }

    /**
     * Picks its case the same way as countRegistered. The first two cases return one flag per id.
     * The third returns a one-element array that is true only when every sound page has all of its
     * zalvolio files. Empty soundIds leaves it {true}.
     */
    public final boolean[] checkRegistered(int[] soundIds, int[] zalvolioIds) {
        boolean[] result;
        if (zalvolioIds.length == 1) {
            result = matchFilesWithSuffix(zalvolioIds[0], soundIds);
        } else if (soundIds.length == 1) {
            result = matchFilesWithPrefix(soundIds[0], zalvolioIds);
        } else {
            ZalvolioDatabase zalvolioDatabase = ZalvolioDatabase.getInstance(context);
            result = new boolean[]{true};
            for (int i = 0; i < soundIds.length; i++) {
                int[] mSoundIds = zalvolioDatabase.getZalvolioIdsBySoundPage(soundIds[i]);
                boolean[] registered = matchFilesWithPrefix(soundIds[i], mSoundIds);
                boolean allRegistered = true;
                for (boolean b : registered) {
                    if (!b) {
                        allRegistered = false;
                        break;
                    }
                }
                // Once any page misses a file this stays false. The loop still queries the
                // remaining pages.
                result[0] &= allRegistered;
            }
        }
        return result;
    }

    /**
     * Builds display text whose parts are separated by "</br>". The "downloadpath" preference
     * being empty or not chooses between the two message forms.
     */
    public final String buildDownloadMessage() {
        String externalStorage = StorageHelper.getPath(context)
                + File.separator;

        String downloadPath = prefs.sharedPreferences.getString("downloadpath", "");
        String appDataDir = new DynamicHolder(16).resolveDataDirectory(context);

        String message;

        if (downloadPath.length() == 0) {
            message = context.getString(R.string.txt_download_storage_zalvolio) + "</br>";

            // The path test comes first. A non-empty external storage prefix cannot occur in an
            // empty appDataDir, so the empty case still reaches its own branch.
            if (appDataDir.contains(externalStorage)) {
                // Removes every occurrence of the storage prefix, not only a leading one. Example:
                // "/storage/emulated/0/" removed from "/storage/emulated/0/X/data" leaves
                // "X/data".
                String remainPath = appDataDir.replace(externalStorage, "");
                message = message + context.getString(R.string.title_sdcard) + "</br>" + remainPath;
            } else if (appDataDir.length() == 0) {
                // Replaces the whole message, dropping the text built above.
                message = context.getString(R.string.download_idle_access_external_storage);
            } else message += appDataDir;
        } else {
            message = context.getString(R.string.txt_download_limited_storage_zalvolio) + "</br>"
                    + context.getString(R.string.title_sdcard) + " ExampleApp_Data"
                    + "</br>"
                    + context.getString(R.string.internal_storage)
                    + "</br>"
                    + appDataDir
                    + "</br>"
                    + context.getString(R.string.auto_satrteddownloading);
        }
        return message;
    }

    /**
     * A null list is treated as empty. An empty list is written as-is through
     * DownloadConfirmDialog.writeBytes, while a non-empty one is merged into
     * "LastUnregisterDawnload".
     */
    public final void saveUnregisterList(String[] unregister) {
        if (unregister == null)
            unregister = new String[0];

        DownloadConfirmDialog dcd = new DownloadConfirmDialog(context, 10);
        byte[] new_old_dawnloads = DownloadConfirmDialog.encodeNames(unregister);

        if (unregister.length == 0) {
            dcd.writeBytes(new_old_dawnloads);
        } else {
            try {
                merge:
                {
                    byte[] all_old_data;
                    try (FileInputStream fis = context.openFileInput("LastUnregisterDawnload")) {
                        //file exist
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = fis.read(buffer)) != -1) {
                            baos.write(buffer, 0, bytesRead);
                        }
                        all_old_data = baos.toByteArray();
                    } catch (FileNotFoundException fe) {
                        //file not exist
                        try (FileOutputStream fos = context.openFileOutput("LastUnregisterDawnload", Context.MODE_PRIVATE)) {
                            fos.write(new_old_dawnloads);
                        }
                        break merge;
                    }

                    // Append the new names unless they are already stored
                    int length1 = 0;
                    byte[] _names1 = new byte[0];
                    // The stored data is parsed as a 4-byte big-endian count followed by name
                    // bytes. Data shorter than 4 bytes counts as zero names with an empty body.
                    if (all_old_data.length >= 4) {
                        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(all_old_data)) {
                            try (DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream)) {
                                length1 = dataInputStream.readInt();
                                _names1 = new byte[all_old_data.length - 4];
                                dataInputStream.readFully(_names1);
                            }
                        }
                    }

                    int length2 = 0;
                    byte[] _names2 = new byte[0];
                    try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(new_old_dawnloads)) {
                        try (DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream)) {
                            // Parses the newly encoded list the same way. If it is shorter than 4
                            // bytes, readInt throws EOFException, which the IOException handler
                            // below catches.
                            length2 = dataInputStream.readInt();
                            _names2 = new byte[new_old_dawnloads.length - 4];
                            dataInputStream.readFully(_names2);
                        }
                    }

                    // A byte-level substring search: the new body is appended only if it is not
                    // already present in the old one. Example: old body "abcd" and new body "bc"
                    // match at offset 1.
                    boolean isContainSubName = false;
                    if (_names2.length > 0) {
                        for (int i = 0; i <= _names1.length - _names2.length; i++) {
                            boolean match = true;
                            for (int j = 0; j < _names2.length && i + j < _names1.length; j++) {
                                if (_names1[i + j] != _names2[j]) {
                                    match = false;
                                    break;
                                }
                            }
                            if (match) {
                                isContainSubName = true;
                                break;
                            }
                        }
                    }

                    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                         DataOutputStream dataOutputStream = new DataOutputStream(outputStream)) {

                        // If the names are already present or the new count is 0, the old bytes
                        // are written back unchanged.
                        if (isContainSubName || length2 == 0) {
                            try (FileOutputStream fos = context.openFileOutput("LastUnregisterDawnload", Context.MODE_PRIVATE)) {
                                fos.write(all_old_data);
                            }
                        } else {
                            // The counts are summed and the bodies concatenated; for example, a
                            // stored count of 2 plus a new count of 1 gives a header of 3.
                            dataOutputStream.writeInt(length1 + length2);
                            dataOutputStream.write(_names1);
                            dataOutputStream.write(_names2);

                            try (FileOutputStream fos = context.openFileOutput("LastUnregisterDawnload", Context.MODE_PRIVATE)) {
                                fos.write(outputStream.toByteArray());
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // I/O failures are only printed, and the method still reloads fileNames
                // afterwards.
                e.printStackTrace();
            }
        }
        // Reloading here keeps the AppSettings.enabled filter in matchExistingFiles in step with
        // what was just saved.
        fileNames = dcd.readFileNames();
    }

    /**
     * Saves an empty list, blanks the expiry date and deletes every row of "registe_tbl". It then
     * calls loadLicence, sets AppSettings.enabled and clears the subscription info. Because
     * enabled becomes true, matchExistingFiles afterwards only accepts files named in the reloaded
     * fileNames.
     */
    public final void clearAll() {
        saveUnregisterList(null);
        prefs.saveExpireDate("");
        KindRepository registrationStore = new KindRepository(context, 27);
        InfoDatabase db = InfoDatabase.getInstance();
        db.getWritableDatabase().delete("registe_tbl", null, null);
        registrationStore.loadLicence();
        AppSettings.enabled = true;
        prefs.saveSubscriptionInfo(null);
    }

    /**
     * Blanks the token and mobile, clears the subscription info and resets the last update time to
     * 0. It then flags "is_userToken_update" as true; apply commits that flag asynchronously.
     */
    public final void resetUserToken() {
        prefs.saveToken("");
        prefs.saveMobile("");
        prefs.saveSubscriptionInfo(null);
        prefs.saveLastProfileSubscriptionUpdateTime(0L);
        final SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putBoolean("is_userToken_update", true);
        editor.apply();
    }
}
