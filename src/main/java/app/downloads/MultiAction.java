/*
 * One class implements several callback interfaces, and the int kind picks how apply and toString
 * behave. It also carries unrelated static and instance helpers: a fixed retry policy, a lazily
 * shared database helper that ensures the downloadVideo table exists, recursive typeface
 * application, and a lookup for the HTTPS default port. findStorageDirs lists storage volume names
 * and passes them to findBabDirs, which returns folder paths that hold the data marker.
 * getSingleton shares one BabApiClient through that class's static field.
 */
package app.downloads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.api.BabApiClient;
import app.bundled.db.LlDatabase;
import app.factory.StringHelper;
import app.text.ArabicFormatCodes;

import handlers.ActionHandler;
import handlers.SizedItem;

import transport.BufferReader;
import transport.ItemAccessor;
import transport.RetryPolicy;
import transport.Sink;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class MultiAction implements ActionHandler, ItemAccessor, Sink, Action, Function {
    /**
     * Shared helper built by getDbHelper. It is reset to null whenever the database is missing or
     * table creation throws.
     */
    public static MultiAction instance = null;
    /**
     * Chooses the behavior: 23 makes apply an identity function, 22 and 23 give fixed toString
     * labels, and other values fall through to the defaults.
     */
    public int kind;

    public MultiAction(int kind) {
        this.kind = kind;
    }

    /**
     * Backoff starts at 1 s (1,000,000,000 ns) with a 2 min ceiling (120,000,000,000 ns), a growth
     * factor of 1.6 and a jitter of 0.2. A fresh Random is created for each policy.
     */
    public static RetryPolicy createRetryPolicy() {
        RetryPolicy retryPolicy = new RetryPolicy();
        retryPolicy.random = new Random();
        long nanos = TimeUnit.SECONDS.toNanos(1L);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        retryPolicy.maxBackoffNanos = timeUnit.toNanos(2L);
        retryPolicy.multiplier = 1.6d;
        retryPolicy.jitter = 0.2d;
        retryPolicy.initialBackoffNanos = nanos;
        return retryPolicy;
    }

    /**
     * The CREATE TABLE IF NOT EXISTS runs on every call, which is harmless once the table exists.
     * Callers must handle a null result, and the next call builds the instance again.
     */
    public static MultiAction getDbHelper() {
        if (instance == null) {
            instance = new MultiAction(15);
        }
        if (LlDatabase.getInstance().getDatabase() != null) {
            try {
                LlDatabase.getInstance().getDatabase().execSQL("create table if not exists downloadVideo (id integer PRIMARY KEY AUTOINCREMENT,idDownloadQueue long,videoId text,videoName text,seen text,date text,urlVideo text,urlPerViewImage text,duration integer,uid  text );");
                return instance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // No database or table creation failed
        instance = null;
        return instance;
    }

    public static boolean isSupported(int codePoint) {
        return ArabicFormatCodes.codePoints.contains(codePoint);
    }

    /**
     * Walks the view tree depth first, testing ViewGroup before TextView. An exception is caught
     * in the frame of the view that threw it, so the sibling views in the parent's loop are still
     * visited.
     */
    public static void applyTypeface(View view, Typeface typeface) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applyTypeface(viewGroup.getChildAt(i), typeface);
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int writeBytes(BufferReader bufferReader, int length, Object obj, int offset) {
        bufferReader.write((byte[]) obj, offset, length);
        return offset + length;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 23:
                return obj;
            default:
                return System.getProperty((String) obj);
        }
    }

    /**
     * parentPath must end with a separator. A folder qualifies if it is named BabonNaeim_Data or contains
     * .babInfo.bab. Otherwise only its direct children are checked. Null names are skipped, and
     * every result ends with a separator.
     */
    public final ArrayList findBabDirs(String parentPath, String[] names) {
        ArrayList babDirs = new ArrayList<>();
        for (String name : names) {
            String dirPath = parentPath + name + File.separator;
            String dirInfoPath = dirPath + ".babInfo.bab";
            if (name != null) {
                // Example with parentPath "/storage/" and name "A": "/storage/A/" is added when it
                // has the marker file. Otherwise each child B of A is tested at
                // "/storage/A/B/.babInfo.bab".
                if (name.equals("BabonNaeim_Data") || new File(dirInfoPath).exists()) {
                    babDirs.add(dirPath);
                } else {
                    // Look one level deeper for data folders
                    String[] list = new File(dirPath).list();
                    if (list != null) {
                        for (int i = 0; i < list.length; i++) {
                            String infoPath = dirPath + list[i] + File.separator + ".babInfo.bab";
                            if (list[i].equals("BabonNaeim_Data") || new File(infoPath).exists()) {
                                babDirs.add(dirPath + list[i] + File.separator);
                            }
                        }
                    }
                }
            }
        }
        return babDirs;
    }

    @Override
    public final void run() {
    }

    @Override
    public final boolean isReady(Object obj) {
        // obj must be a SizedItem. Both isReady and sizeOf cast without a check and throw
        // ClassCastException on any other type.
        return ((SizedItem) obj).isReady();
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((SizedItem) obj).size();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 22:
                return "EmptyAction";
            case 23:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    public final ArrayList findStorageDirs(Context context) {
        // list returns null when /storage cannot be read. In that case the volume names come from
        // the app's external file directories instead.
        String[] list = new File("/storage").list();
        if (list == null) {
            File[] externalFilesDirs2 = ContextCompat.getExternalFilesDirs(context, null);
            String[] strArr = new String[externalFilesDirs2.length];
            for (int i = 0; i < externalFilesDirs2.length; i++) {
                File file = externalFilesDirs2[i];
                if (file != null) {
                    // Takes the third segment of the absolute path: "/storage/emulated/0/..."
                    // splits into "", "storage", "emulated", so the result is "emulated". Null
                    // directories leave null entries, which findBabDirs skips.
                    strArr[i] = file.getAbsolutePath().split("/")[2];
                }
            }
            list = strArr;
        }
        return findBabDirs("/storage" + File.separator, list);
    }

    @Override
    public final int getDefaultPort() {
        // 443 is the standard HTTPS port.
        return 443;
    }

    /**
     * Creates the BabApiClient on first use and stores it in BabApiClient.instance. Later calls
     * return that stored client for as long as the field stays set.
     */
    public final BabApiClient getSingleton() {
        BabApiClient babApiClient;
        synchronized (this) {
            BabApiClient babApiClient2 = BabApiClient.instance;
            babApiClient = babApiClient2;
            if (babApiClient2 == null) {
                synchronized (this) {
                    babApiClient = BabApiClient.instance;
                    if (babApiClient == null) {
                        babApiClient = new BabApiClient();
                        BabApiClient.instance = babApiClient;
                    }
                }
            }
        }
        return babApiClient;
    }

    public MultiAction(int kind, int unused) {
        // The second argument is ignored. Only kinds 4, 5, 6, 8, 9, 11, 12 and 25 to 29 are kept,
        // and everything else becomes 3; for example, 7 becomes 3 while 27 stays 27.
        this((kind == 4 || kind == 5 || kind == 6 || kind == 8 || kind == 9 || kind == 11 || kind == 12 || (kind >= 25 && kind <= 29)) ? kind : 3);
    }

    public MultiAction(StringHelper stringHelper) {
        this(17);
    }

    public MultiAction(Object obj) {
        this();
    }

    /**
     * Both the no-argument and the Object constructors give kind 16, and the StringHelper
     * constructor gives 17.
     */
    public MultiAction() {
        this.kind = 16;
    }
}
