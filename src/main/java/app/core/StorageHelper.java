/*
 * Groups the app's storage, version, package, link, sharing, network and settings helpers. Most
 * members are static, and the instance methods reached through getInstance() mostly pass straight
 * to a static twin. Folder paths come from the data path saved in AppPreferences and fall back to
 * the app's own folders. Package lookups all go through getPackageVersionCode, whose -1 result
 * means not installed. Every screen or app this class opens is started with
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity context can be passed in.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.prilavel.babonnaeim.R;
import com.prilavel.splash.SplashActivity;

import java.io.File;

import app.bundled.db.LlDatabase;
import app.prefs.AppPreferences;

/**
 * The app's storage, package, network and sharing helpers.
 */
public final class StorageHelper {
    /**
     * getFolderPath adds this name under the type 1 root, so changing it moves where the data
     * folder is looked for.
     */
    public static final String DATA_FOLDER = "BabonNaeim_Data";
    /** Store apps whose presence counts as "a market is installed". */
    public static final String[] MARKET_PACKAGES = {"com.farsitel.bazaar", "ir.mservices.market"};

    /**
     * Created lazily by getInstance() and then shared by every caller in the process.
     */
    private static StorageHelper instance;

    /**
     * The method is synchronized, so two threads making the first call at once still get the same
     * instance.
     */
    public static synchronized StorageHelper getInstance() {
        if (instance == null) {
            instance = new StorageHelper();
        }
        return instance;
    }

    // ---- folders ----

    /**
     * type 1: the root under which the data folder lives (the chosen data path, else the app's
     * external files folder); type 2: the folder the bundled databases are copied to.
     */
    public static File getStorageDirectory(Context context, int type) {
        // Only type 2 is checked; any other type takes the type 1 path below.
        if (type == 2) {
            return context.getFilesDir();
        }
        String dataPath = AppPreferences.getInstance(context).getDatapath();
        // A non-empty saved path wins; an empty one falls through to the app's external files
        // folder.
        if (dataPath.length() > 0) {
            return new File(dataPath);
        }
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files folder stands in for it.
        return external != null ? external : context.getFilesDir();
    }

    /**
     * Instance alias of getStorageDirectory.
     */
    public File getDirectory(Context context, int type) {
        return getStorageDirectory(context, type);
    }

    /**
     * Static alias of getStorageDirectory.
     */
    public static File getStorageDir(Context context, int type) {
        return getStorageDirectory(context, type);
    }

    /** Where older versions kept mth.ll. */
    public File getExternalDir(Context context) {
        // Can be null when shared storage is not available.
        return context.getExternalFilesDir(null);
    }

    /** The data folder of older versions inside the app's private files, removed after an upgrade. */
    public File getDataDirectory(Context context) {
        return new File(context.getFilesDir(), DATA_FOLDER);
    }

    public static String getStoragePath(Context context) {
        // Always the type 1 root, never the folder the bundled databases are copied to.
        return getStorageDirectory(context, 1).getAbsolutePath();
    }

    public static String getPath(Context context) {
        return getStoragePath(context);
    }

    public static String getFolderPath(Context context) {
        // For a root of /x/files this gives /x/files/BabonNaeim_Data; the folder itself is not
        // created here.
        return getStoragePath(context) + File.separator + DATA_FOLDER;
    }

    /** The device's primary shared storage. */
    public static String getMainStoragePath(Context context) {
        // context is not read; the path comes from Environment alone.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getPhoneStore(Context context) {
        return getMainStoragePath(context);
    }

    /** Whether shared storage is mounted; the app's own folder there needs no permission. */
    public boolean hasStorage(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public SQLiteDatabase getDatabase() {
        return LlDatabase.getInstance().openDatabase();
    }

    /** Whether the app checks for a new version on its own when it starts. */
    public boolean isAutoUpdateEnabled(Context context) {
        // A missing key reads as true, so a new install checks for updates.
        return AppPreferences.getInstance(context).sharedPreferences.getBoolean("autoUpdate", true);
    }

    /** Key of the locally encrypted user id: this install's unique id. */
    public String getSecretKey() {
        // Uses the application context from MyApplication, so it needs no context argument.
        return AppPreferences.getInstance(com.MyApplication.getAppContext()).getUniqueId();
    }

    // ---- permissions ----

    public static boolean hasPermission(Context context) {
        // From Android 11 only all-files access counts; below it the WRITE_EXTERNAL_STORAGE
        // runtime permission decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionGranted(Context context) {
        return hasPermission(context);
    }

    /** Opens the system screen where the storage permission is granted. */
    public static void requestPermission(Context context) {
        Intent intent;
        // Android 11 and later open this package's all-files-access screen; older versions open
        // the app details page where permissions are toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // Needed because context may be an application context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- versions and packages ----

    /** Version code of packageName, -1 when it is not installed. */
    public long getPackageVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // getLongVersionCode exists from Android 9; older versions only have the int
            // versionCode field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 is the not-installed signal that isAppInstalled tests with >= 0.
            return -1;
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        // Narrows the long from getPackageVersionCode to int; -1 stays -1.
        return (int) getInstance().getPackageVersionCode(context, packageName);
    }

    public int getVersionCode(Context context, String packageName) {
        return getAppVersionCode(context, packageName);
    }

    public static int getVersionCode(Context context) {
        // Looks up this app's own package.
        return getAppVersionCode(context, context.getPackageName());
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the package is not found.
            return "";
        }
    }

    /** False for a version type this device can't use (a Myket build on Android 6.0 or below). */
    public boolean isValidVersion(Context context) {
        // Only version type 5 on SDK 23 or lower gives false; every other type or SDK level gives
        // true.
        return !(AppSettings.getVersionType() == 5 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A package with version code 0 still counts as installed, because only -1 signals
        // absence.
        return getInstance().getPackageVersionCode(context, packageName) >= 0;
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public boolean isPackageExisted(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public boolean isMarketInstalled(Context context) {
        // Checks the stores in array order and stops at the first one installed.
        for (String market : MARKET_PACKAGES) {
            if (isAppInstalled(context, market)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInstalled(Context context) {
        return isMarketInstalled(context);
    }

    public void openApp(Context context, String packageName) {
        // Null when the package is missing or has no launcher activity; nothing is started then.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens this app's page in the installed store so the user can rate it. */
    public void openCommentPage(Context context) {
        // Uses the bazaar: scheme with ACTION_EDIT; if no installed app handles it, startActivity
        // throws ActivityNotFoundException and the toast below is shown.
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.no_market_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** Installs the APK at path (self-update). */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- links and sharing ----

    public static void openInBrowser(Context context, String url) {
        // A URL no app can open throws on startActivity and ends in the no-browser toast instead
        // of a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.no_browser_app, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openLink(Context context, String url) {
        openInBrowser(context, url);
    }

    /** Query value telling the site which app and version opened the link. */
    public static String getDeviceData(Context context) {
        // Joins package, version code and SDK level with underscores; version 120 on SDK 33 gives
        // "<package>_120_33".
        return context.getPackageName() + "_" + getVersionCode(context) + "_" + Build.VERSION.SDK_INT;
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is what is started, so it is the intent that needs the new-task flag.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_with));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void share(Context context, String text) {
        shareText(context, text);
    }

    /** Shares a link that opens page in the reader. */
    public static void share(Context context, int page, String title) {
        shareText(context, title + "\n" + "babonnaeim://doa?page=" + page);
    }

    public void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show();
        }
    }

    /** Puts a launcher shortcut that opens page in the reader. */
    public static void createShortcut(Context context, int page, String name) {
        // The link is aimed at SplashActivity explicitly, so the app opens it even if another app
        // also handles the scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=" + page), context, SplashActivity.class);
        // The id "page_" + page makes a second pin of the same page reuse one shortcut id.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "page_" + page)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        // requestPinShortcut returns false when the launcher cannot pin shortcuts; the user is
        // told so.
        if (!ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
            Toast.makeText(context, R.string.shortcut_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- network ----

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service reads as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which also gives false.
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public boolean isInternetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * The message resource is error_not_found_network.
     */
    public void showNoConnectionMessage(Context context) {
        Toast.makeText(context, R.string.error_not_found_network, Toast.LENGTH_SHORT).show();
    }

    // ---- numbers ----

    /** The number in text (surrounding spaces ignored), or 0 when it is not a number. */
    public int convertToInt(String text) {
        try {
            // " 42 " gives 42; "4.5", "" or a value beyond int range throws NumberFormatException
            // and gives 0; null text throws NullPointerException, which is caught too and gives 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A numeric field of a server list row. */
    public int parseField(String text) {
        return convertToInt(text);
    }

    // ---- setting screens ----

    /** Tells where the data folder is. */
    public void showStorage(Context context) {
        // Shown for long because the whole path has to be read.
        Toast.makeText(context, context.getString(R.string.data_folder_is) + " " + getFolderPath(context), Toast.LENGTH_LONG).show();
    }

    /** Confirms that the changed settings are kept. */
    public static void saveChanges(Context context) {
        Toast.makeText(context, R.string.changes_saved, Toast.LENGTH_SHORT).show();
    }

    /** Puts the display settings back to their defaults. */
    public void clearStorage(Context context) {
        // Removing the four font and colour keys lets their readers fall back to defaults; apply()
        // writes in the background, so the toast can show before the write ends.
        AppPreferences.getInstance(context).sharedPreferences.edit()
                .remove("FontSize").remove("FontSizeArabi").remove("ColorArabi").remove("ColorErabArabi").apply();
        Toast.makeText(context, R.string.settings_restored, Toast.LENGTH_SHORT).show();
    }

    /** Opens the app's page in the system settings. */
    public void performDefaultAction(Context context) {
        // The same settings page that requestPermission opens below Android 11.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
