/*
 * Bundles many unrelated roles behind one object: the int type tag picks, in the constructor, what
 * delegate holds, and most methods cast delegate to the one class they need. An instance therefore
 * works only for the methods that match its delegate, and the others fail with ClassCastException.
 * The write methods forward field values to a writer delegate, the listener and pool methods use a
 * set or a queue, and the setters fill a DisplaySettings. The Glide, Retrofit, Gson and Firebase
 * callbacks read a resolver, type, message or messaging delegate. dataUrlToStream is static and
 * uses no state, and migrateDatabase replaces delegate with the rows it copies.
 */
package app.data;

import com.google.gson.JsonIOException;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.bundled.db.InfoDatabase;
import app.bundled.db.LlDatabase;
import app.core.StorageHelper;
import app.factory.NewsTable;
import app.factory.StringHelper;
import app.fcm.InstanceIdJob;
import app.groupdb.GroupDatabase;
import app.http.MultiHolder;
import app.http.RequestListener;
import app.push.NotificationParams;
import app.reminder2.LicenseUtils;
import app.remind.model.Span;

import com.MyApplication;
import com.prilavel.babonnaeim.R;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zziy;
import com.google.android.gms.internal.measurement.zzjg;
import com.google.android.gms.internal.measurement.zzkh;
import com.google.android.gms.internal.measurement.zzlg;
import com.google.android.gms.measurement.internal.zzks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.ObjectConstructor;

import sinks.Sink;

import endpoint.Endpoint;
import endpoint.Scheme;


import io.reactivex.functions.Function;

import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import pool.PoolItem;


import hashing.DigestWrapper;

import metrics.Measurable;

import display.DisplaySettings;

import hashing.DataSource;

import token.TokenPair;


import network.CallFuture;
import network.CallbackAdapter;
import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ValueDispatcher implements Function, DataSource, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, CallAdapter, OnSuccessListener, ObjectConstructor, Sink, Measurable {

    /**
     * Created lazily by getInstance; volatile so that the unlocked first check sees a fully
     * constructed object.
     */
    public static volatile ValueDispatcher instance;
    /**
     * Set by each constructor; after construction only build(MultiModelLoaderFactory) reads it,
     * and there tag 5 selects ResourceLoader.
     */
    public int type;
    /**
     * Role-specific state whose runtime class must match the methods called, e.g. a Set for the
     * listener methods or a Queue for recycle.
     */
    public Object delegate;

    /**
     * Picks the default delegate per tag: 1 gets a LinkedHashSet, 12 a DisplaySettings, 7 an empty
     * ArrayDeque and 8 an AccelerateDecelerateInterpolator. Tags 14 and 16 leave it null, and any
     * other value, such as 0 from getInstance, gets a new PublishSubject.
     */
    public ValueDispatcher(int type)
    {
        this.type = type;
        if (type != 1) {
            if (type != 12) {
                if (type != 14) {
                    if (type != 16) {
                        if (type != 7) {
                            if (type != 8) {
                                delegate = PublishSubject.create();
                            } else {
                                delegate = new AccelerateDecelerateInterpolator();
                            }
                        } else {
                            delegate = new ArrayDeque(0);
                        }

                    }
                } else {
                    delegate = null;
                }

            } else {
                delegate = new DisplaySettings();
            }
        } else {
            delegate = new LinkedHashSet();
        }
    }

    /**
     * Stores the delegate as given, with no check that it matches the tag.
     */
    public ValueDispatcher(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Links both ways by storing this in the output's field a; writeMessage needs this form
     * because it casts delegate to p0_2.
     */
    public ValueDispatcher(p0_2 output) {
        type = 9;
        // reads the charset so zzkh gets initialized
        Charset charset = zzkh.a;
        delegate = output;
        output.a = this;
    }

    /**
     * Tag 17 with the endpoint as delegate, the form getDefaultPort needs.
     */
    public ValueDispatcher(Endpoint url) {
        this(17, url);
    }

    public ValueDispatcher(com.bumptech.glide.ModelLoaderMap modelLoaderMap) {
        type = 2;
        // The map is copied, so later changes to modelLoaderMap.loaders do not show up here.
        delegate = Collections.unmodifiableMap(new HashMap(modelLoaderMap.loaders));
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the locked recheck stops two threads from each building one. The instance uses tag 0, so its
     * delegate is a PublishSubject.
     */
    public static ValueDispatcher getInstance() {
        if (instance == null) {
            synchronized (ValueDispatcher.class) {
                if (instance == null) {
                    instance = new ValueDispatcher(0);
                }
            }
        }
        return instance;
    }

    /**
     * ZigZag-encodes before writing so that small negatives stay small: -1 gives (-1) ^ (-2) = 1,
     * and 1 gives 0 ^ 2 = 2.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        ((zzjg) delegate).n(fieldNumber, (value >> 31) ^ (value + value));
    }

    /**
     * The same ZigZag mapping on 64 bits, shifting by 63 so the sign fills every bit.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        ((zzjg) delegate).p(fieldNumber, (value >> 63) ^ (value + value));
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((zzjg) delegate).n(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((zzjg) delegate).p(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        ((zzjg) delegate).d(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, zziy value) {
        ((zzjg) delegate).e(fieldNumber, value);
    }

    /**
     * Writes the double's raw IEEE bits as a fixed 64-bit value, so NaN bit patterns pass through
     * as they are.
     */
    public final void writeDouble(int fieldNumber, double value) {
        ((zzjg) delegate).h(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((zzjg) delegate).f(fieldNumber, value);
    }

    /**
     * Shares the unsigned fixed writer because the 32 bits are written unchanged; the sign lives
     * in the two's-complement pattern.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((zzjg) delegate).f(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((zzjg) delegate).h(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, the reverse of the other writers.
     */
    public final void writeFloat(float value, int fieldNumber) {
        ((zzjg) delegate).f(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Brackets the body with a start-group tag (wire type 3) and an end-group tag (wire type 4)
     * for the same field; the body must sit between them.
     */
    public final void writeGroup(int fieldNumber, r1_2 schema, Object obj) {
        zzjg writer = (zzjg) delegate;
        zzlg message = (zzlg) obj;
        writer.m(fieldNumber, 3);
        schema.b(message, writer.a);
        writer.m(fieldNumber, 4);
    }

    /**
     * Goes through writer method j, whereas writeInt32 goes through n, so signed and unsigned
     * 32-bit values take different writer paths.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((zzjg) delegate).j(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((zzjg) delegate).p(fieldNumber, value);
    }

    /**
     * Length-delimited form: the tag (fieldNumber << 3) | 2, so field 5 gives 42, then the byte
     * size, then the body. Needs delegate to be a p0_2.
     */
    public final void writeMessage(int fieldNumber, r1_2 schema, Object obj) {
        zzjg writer = (zzjg) delegate;
        zzlg message = (zzlg) obj;
        p0_2 output = (p0_2) writer;
        output.o((fieldNumber << 3) | 2);
        zzih lite = (zzih) message;
        int size = lite.a();
        // -1 marks a size not yet computed; the schema measures it once and caches it on the
        // message, so later writes skip that work.
        if (size == -1) {
            size = schema.f(lite);
            lite.h(size);
        }
        // The size must come before the body so that a reader knows where the nested message ends.
        output.o(size);
        schema.b(message, output.a);
    }

    public final void writeEnum(int fieldNumber, int value) {
        ((zzjg) delegate).n(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((zzjg) delegate).h(fieldNumber, value);
    }

    /**
     * Synchronized on this, as removeListener is. Delegate must be a Set; tag 1 gives a
     * LinkedHashSet, which drops duplicates and keeps insertion order.
     */
    public final synchronized void addListener(RequestListener listener) {
        ((Set) delegate).add(listener);
    }

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        if (objArr.length == 2) {
            return new TokenPair((String) objArr[0], (InstallationTokenResult) objArr[1]);
        }
        throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
    }

    @Override
    public final Object createDigest() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A sync is scheduled with no delay only when isAutoInitEnabled() holds, the job's store has a pending
     * entry, and no sync is already running.
     */
    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.delegate;
        InstanceIdJob job = (InstanceIdJob) obj;
        if (firebaseMessaging.isAutoInitEnabled() && job.store.peek() != null) {
            boolean syncing;
            synchronized (job) {
                syncing = job.syncing;
            }
            if (!syncing) {
                job.scheduleSync(0L);
            }
        }
    }

    @Override
    public final DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) delegate, uri);
    }

    @Override
    public final Type responseType() {
        return (Type) delegate;
    }

    @Override
    public final Object adapt(Call call) {
        CallFuture responseFuture = new CallFuture(call);
        call.enqueue(new CallbackAdapter(0, this, responseFuture));
        return responseFuture;
    }

    @Override
    public final int getDefaultPort() {
        Endpoint url = (Endpoint) delegate;
        url.getClass();
        Scheme scheme = url.scheme;
        int port;
        switch (scheme) {
            case HTTP:
                port = 80;
                break;
            case HTTPS:
                port = 443;
                break;
            default:
                throw new AssertionError(scheme + " not handled");
        }
        return port;
    }

    @Override
    public final void logPayload(String name, int status, Throwable error, byte[] data, Map map) {
        ((zzks) this.delegate).l(name, status, error, data, map);
    }

    public final synchronized void removeListener(RequestListener listener) {
        ((Set) this.delegate).remove(listener);
    }

    /**
     * Clears both references before pooling so a parked item keeps nothing reachable. Delegate
     * must be a Queue; tag 7 gives an ArrayDeque.
     */
    public final synchronized void recycle(PoolItem e) {
        e.first = null;
        e.second = null;
        ((Queue) this.delegate).offer(e);
    }

    /**
     * This and the setters below need tag 12's DisplaySettings; the boxed arguments let null be
     * stored.
     */
    public final void setAutoRefresh(Boolean bool) {
        ((DisplaySettings) delegate).autoRefresh = bool;
    }

    public final void setLocked(Boolean bool) {
        ((DisplaySettings) delegate).locked = bool;
    }

    public final void setVisible(Boolean bool) {
        ((DisplaySettings) delegate).visible = bool;
    }

    public final void setPriority(Integer num) {
        ((DisplaySettings) delegate).priority = num;
    }

    public final void setMaxCount(Integer num) {
        ((DisplaySettings) delegate).maxCount = num;
    }

     public final void setScaleX(Float x) {
        ((DisplaySettings) delegate).scaleX = x;
    }

    public final void setScaleY(Float y) {
        ((DisplaySettings) delegate).scaleY = y;
    }

    public final void setMinSize(Integer num) {
        ((DisplaySettings) delegate).minSize = num;
    }

    public final void setMaxSize(Integer num) {
        ((DisplaySettings) delegate).maxSize = num;
    }

    public final void setPaddingTop(Integer num) {
        ((DisplaySettings) delegate).paddingTop = num;
    }

    public final void setPaddingBottom(Integer num) {
        ((DisplaySettings) delegate).paddingBottom = num;
    }

    /**
     * Accepts only text that starts with data:image and whose part before the first comma ends in
     * ;base64. For example, data:image/png;base64,AAAA decodes everything after the comma. The
     * checks run in order (prefix, then comma, then base64 marker), and each failure has its own
     * message.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        IllegalArgumentException illegalArgumentException;
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex != -1) {
                if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT));
                }
                illegalArgumentException = new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                illegalArgumentException = new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            illegalArgumentException = new IllegalArgumentException("Not a valid image data URL.");
        }
        throw illegalArgumentException;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.type) {
            case 5:
                return new ResourceLoader((Resources) this.delegate, registry.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final Object construct() {
        throw new JsonIOException((String) delegate);
    }

     /**
      * Upgrade routine: it moves an old mth.ll from external storage and adds the news columns. It
      * then rebuilds the info database while keeping the registe_tbl rows, writes the app version,
      * and for newVersion up to 16 renames the last group. Afterwards delegate holds the copied
      * rows.
      */
     public final void migrateDatabase(Context context, int newVersion) {
        StorageHelper helper = StorageHelper.getInstance();
        File extDir = helper.getExternalDir(context);
        if (extDir != null) {
            String oldDb = StringHelper.appendTwo(new StringBuilder().append(extDir.getPath()), File.separator, "mth.ll");
            File file = new File(oldDb);
            if (file.exists()) {
                helper = StorageHelper.getInstance();
                String extDb = helper.getDirectory(MyApplication.getAppContext(), 2).getPath() + File.separator + "mth.ll";
                // Keeps closing until the handle is null or reports closed, so the file is not in
                // use while it is copied.
                while (true) {
                    LlDatabase ldb = LlDatabase.getInstance();
                    if (ldb.database == null || !ldb.database.isOpen()) {
                        break;
                    }
                    LlDatabase.getInstance().closeDatabase();
                }
                // The old file is deleted only after a successful copy, so a failed copy leaves
                // the data in place; the database is reopened either way.
                if (LicenseUtils.copyFile(oldDb, extDb)) {
                    file.delete();
                }
                LlDatabase.getInstance().openDatabase();
            }
        }
        // makes sure the news table singleton exists before its columns are added
        NewsTable.getInstance();
        // SQLite's ALTER TABLE ADD takes one column per statement, so each definition gets its own
        // call.
        String[] newsColumns = {"idnew  integer NOT NULL", "title  text NOT NULL", "imagelink1 TEXT", "content text NOT NULL", "imagelink2  TEXT", "content2 TEXT", "imagelink3  TEXT", "comment text", "read_st integer DEFAULT(0)", "send_st integer DEFAULT(0)", "date text", "likeCount  integer DEFAULT(0)", "likeST integer DEFAULT(-1)", "countVisitor  integer DEFAULT(0)", "titleNotify text", "isNotify integer DEFAULT (0)", "ShowNotify integer DEFAULT(0)", "source TEXT", "statusIc TEXT", "repeated  INTEGER  DEFAULT(0)", "timerepeated  INTEGER", "backColor TEXT(6)", "fontColor TEXT(6)", "countRepeated  INTEGER DEFAULT(0) ", "groupType  INTEGER DEFAULT(1) ", "poll  TEXT ", "item INTEGER DEFAULT(-1)"};
        SQLiteDatabase newsDb = LlDatabase.getInstance().openDatabase();
        for (String column : newsColumns) {
            // columns that already exist make the statement fail, which is ignored
            try {
                newsDb.execSQL("ALTER TABLE TABALE_NEWS ADD " + column);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SQLiteDatabase db2 = InfoDatabase.getInstance().openDatabase();
        // Created first so that the query below works even on a database that lacks the table.
        db2.execSQL("create table if not exists registe_tbl (id integer primary key autoincrement,imei text not null,Register_Id text not null,Equation  text not null)");
        // Reads the newest rows first (id DESC). A null Register_Id or Equation becomes the text
        // "null" through string concatenation, while a null imei stays null.
        Cursor cursor = db2.query("registe_tbl", new String[]{"imei", "Register_Id", "Equation"}, null, null, null, null, "id DESC");
        MultiHolder[] holders = new MultiHolder[cursor.getCount()];
        cursor.moveToFirst();
        for (int i = 0; i < holders.length; i++) {
            holders[i] = new MultiHolder(16, 0);
            holders[i].payload = cursor.getString(cursor.getColumnIndex("imei"));
            holders[i].source = "" + cursor.getString(cursor.getColumnIndex("Register_Id"));
            holders[i].data = "" + cursor.getString(cursor.getColumnIndex("Equation"));
            cursor.moveToNext();
        }
        cursor.close();
        delegate = holders;
        // The same close loop as above; after the file is deleted and reopened, the registe_tbl
        // rows survive only through holders.
        while (true) {
            InfoDatabase idb = InfoDatabase.getInstance();
            if (idb.database == null || !idb.database.isOpen()) {
                break;
            }
            InfoDatabase.getInstance().closeDatabase();
        }
        String dbPath = InfoDatabase.getInstance().databasePath;
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            dbFile.delete();
        }
        InfoDatabase.getInstance().openDatabase();
        helper = StorageHelper.getInstance();
        int ver = StorageHelper.getVersion(context);
        NotificationParams notificationParams;
        // Creates the NotificationParams singleton under its class lock and attaches the info
        // database; if opening returns null, the singleton is reset to null.
        synchronized (NotificationParams.class) {
            if (NotificationParams.instance == null) {
                NotificationParams.instance = new NotificationParams();
            }
            NotificationParams current = NotificationParams.instance;
            if ((current.database = InfoDatabase.getInstance().openDatabase()) == null) {
                NotificationParams.instance = null;
            }
            notificationParams = NotificationParams.instance;
        }
        // The update's empty where clause writes ver into every row of the version table.
        ContentValues versionValues = new ContentValues();
        versionValues.put("ver", Integer.valueOf(ver));
        ((SQLiteDatabase) notificationParams.database).update("version", versionValues, "", new String[0]);
        db2 = InfoDatabase.getInstance().openDatabase();
        // Rows are reinserted in the order read, newest first, so if the table starts empty, old
        // ids 3, 2, 1 become new ids 1, 2, 3 and the original order flips.
        for (MultiHolder newRow : holders) {
            String imei = (String) newRow.payload;
            String regId = (String) newRow.source;
            String equation = (String) newRow.data;
            db2.execSQL("create table if not exists registe_tbl (id integer primary key autoincrement,imei text not null,Register_Id text not null,Equation  text not null)");
            ContentValues row = new ContentValues();
            row.put("imei", imei);
            row.put("Register_Id", regId);
            row.put("Equation", equation);
            db2.insert("registe_tbl", null, row);
        }
        // Versions above 16 skip the group rename.
        if (newVersion > 16) return;
        String newGroupName = StringHelper.newBuilderTwo(context.getString(R.string.gp_add_group), " ").append(context.getString(R.string.gp_main_group)).toString();
        GroupDatabase.getInstance(context);
        // Takes the last group returned and renames it, by its start value, to the localized
        // add-group text and main-group text joined by a space.
        Span[] groups = GroupDatabase.getGroups(GroupDatabase.getDatabase(), 0);
        Span group = groups[groups.length - 1];
        GroupDatabase.renameGroup(group.start, newGroupName);
    }



}
