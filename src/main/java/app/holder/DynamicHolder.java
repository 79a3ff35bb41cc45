/*
 * Holds an integer kind and one untyped value, and implements many unrelated library callback
 * interfaces through that single pair. Each instance method casts value to the type it expects, so
 * the constructor that built the holder decides which methods can be called without a
 * ClassCastException. Static helpers read preferences, package info and Wi-Fi data, and check
 * files and URI grants. getInstance keeps one shared kind-0 holder whose PublishSubject serves as
 * a bus. resolveDataDirectory and getDeviceId overwrite value, so later calls see what they
 * stored.
 */
package app.holder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import adapters.FactoryAdapter;

import callbacks.DirectoryCallback;

import com.google.common.io.BaseEncoding;

import com.MyApplication;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import app.core.AppSettings;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import encoding.EncoderConfig;
import encoding.json.JsonDataEncoder;

import events.AnalyticsListener;

import app.storage.DuplicateFileChecker;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.directory.DirectorySelectionLauncher;
import app.rx.SubscriptionHelper;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import loader.DelegatingLoader;

import measurement.EventLogger;
import measurement.LogEventTask;


import network.CallFuture;
import network.CallbackAdapter;

import retrofit2.Call;
import retrofit2.CallAdapter;

import app.prefs.AppPreferences;

import rpc.Headers;

import time.TimeWindow;

import token.TokenCallback;

import kotlin.text.StringsKt;

import trace.Tracer;

import transport.ClientStream;
import transport.StreamState;

import update.UpdateDialogListener;

public final class DynamicHolder implements ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, zzr,
        EventLogger, FlowableOnSubscribe, Continuation, ObjectConstructor, Predicate, CallAdapter {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * holder to other threads.
     */
    public static volatile DynamicHolder instance;
    /**
     * Fixed at construction; only the constructor, build(MultiModelLoaderFactory) and toString
     * switch on it, while other methods rely solely on value having the right type.
     */
    public int kind;
    /**
     * Each method casts this to what it needs (PublishSubject, ByteBuffer, ClientStream,
     * Constructor, EncoderConfig and so on); a mismatch shows up only when the method runs.
     */
    public Object value;

    public DynamicHolder(int kind) {
        this.kind = kind;
        // the initial value depends on the kind of holder
        if (kind == 3) {
            // Kind 3 pairs with build(MultiModelLoaderFactory), which wraps this adapter in a
            // DelegatingLoader.
            value = new FactoryAdapter(4, this);
        } else if (kind == 19) {
            value = new TimeWindow(TimeUnit.MINUTES);
        } else if (kind == 6) {
            value = new Rect();
        } else if (kind == 7) {
            value = null;
        } else if (kind == 15) {
            value = "";
        } else if (kind != 16) {
            value = PublishSubject.create();
        }
    }

    /** Kind 0 (getInstance) is the permission-result bus: the consumer gets each result emitted on value. */
    @SuppressWarnings("unchecked")
    public final <T> io.reactivex.disposables.Disposable subscribeTo(io.reactivex.functions.Consumer<T> consumer) {
        return ((PublishSubject<T>) value).subscribe(consumer);
    }

    /**
     * Returns true when path is empty or no file exists there, false when the file exists but the
     * flag is unset, and otherwise whether the duplicate scan found duplicates.
     */
    public static boolean handleUpdateDirectory(Context context, String path) {
        if (!path.isEmpty()) {
            File file = new File(path);
            boolean exists;
            try {
                exists = file.exists();
            } catch (Exception e) {
                e.printStackTrace();
                exists = false;
            }

            if (exists) {
                if (AppPreferences.getInstance(MyApplication.getAppContext()).sharedPreferences.getBoolean("updateDirectoryKey", false)) {
                    // The flag is cleared before the scan, so a second call with the same existing
                    // path returns false without scanning again.
                    SharedPreferences.Editor editor = AppPreferences.getInstance(MyApplication.getAppContext()).sharedPreferences.edit();
                    editor.putBoolean("updateDirectoryKey", false);
                    editor.apply();
                    DuplicateFileChecker checker = new DuplicateFileChecker(context);
                    checker.checkDuplicates();
                    return checker.duplicatesFound;
                }
                return false;
            }
        }

        // Reached for an empty path or a missing file; the flag is cleared and true is returned.
        SharedPreferences.Editor editor = AppPreferences.getInstance(MyApplication.getAppContext()).sharedPreferences.edit();
        editor.putBoolean("updateDirectoryKey", false);
        editor.apply();
        return true;
    }

    public final void sendRequest(Headers headers, byte[] payload) {
        Tracer.begin();

        String path = "/" + ((ClientStream) this.value).method.fullName;
        if (payload != null) {
            ((ClientStream) this.value).useGet = true;
            // With payload bytes 0x01 0x02 0x03 the Base64 text is AQID, giving "/" + fullName +
            // "?AQID"; useGet is set only in this branch.
            path = new StringBuilder(path).append("?").append(BaseEncoding.base64().encode(payload)).toString();
        }

        try {
            // start runs under the stream state's lock so it cannot interleave with other code
            // holding that same lock.
            synchronized (((ClientStream) this.value).state.lock) {
                StreamState.start(((ClientStream) this.value).state, headers, path);
            }
        } finally {
            // Placed in finally so Tracer.end always pairs with Tracer.begin, even when start
            // throws.
            Tracer.end();
        }
    }

    /**
     * Matches on the exact URI string, so an equivalent URI spelled differently is not found; the
     * loop checks every persisted grant.
     */
    public static boolean hasPersistedUriPermission(Context context, String uri) {
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        boolean found = false;

        for (int index = 0; index < permissions.size(); index++) {
            if (permissions.get(index).getUri().toString().equals(uri)) {
                found = true;
            }
        }

        return found;
    }

    /**
     * The fetch runs on the messaging executor, and the callback is delivered through the
     * main-thread executor, also when the task finished before the listener was added.
     */
    public static void requestFirebaseToken(TokenCallback callback) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Task<String> task = messaging.getToken();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback::onToken);
    }

    public static DynamicHolder getInstance() {
        // The outer check skips locking once the holder exists; the inner check stops two threads
        // that both saw null from creating two holders.
        if (instance == null) {
            synchronized (DynamicHolder.class) {
                if (instance == null) {
                    instance = new DynamicHolder(0);
                }
            }
        }

        return instance;
    }

    public DynamicHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public DynamicHolder(TimeUnit unit) {
        // Same state as the int constructor with kind 19, but with the caller's time unit instead
        // of minutes.
        this.kind = 19;
        this.value = new TimeWindow(unit);
    }

    public static int getVersionCode(Context context) {
        String packageName = context.getPackageName();
        int versionCode = 1;

        // Any lookup failure leaves the default of 1.
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
        }

        return versionCode;
    }

    /**
     * Returns "" when there is no Wi-Fi service, when the lookup throws, or when the reported
     * address is null, so callers never get null.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String fallback = "";
        String macAddress;
        if (wifiManager != null) {
            try {
                macAddress = wifiManager.getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
                macAddress = "";
            }
        } else {
            macAddress = "";
        }
        return macAddress != null ? macAddress : fallback;
    }

    public final int read(int byteCount, byte[] buffer) {
        // With 5 bytes remaining and byteCount 8, count is 5 and buffer[0..4] is filled; buffer
        // must hold at least count bytes.
        int count = Math.min(byteCount, ((ByteBuffer) this.value).remaining());
        // Zero comes from an exhausted buffer or from byteCount 0, and both report -1.
        if (count == 0) {
            return -1;
        }
        ((ByteBuffer) this.value).get(buffer, 0, count);
        return count;
    }

    public final long skip(long total) {
        // With 10 bytes remaining, total 100 skips 10 and total 4 skips 4; the min keeps the value
        // within int range for a non-negative total.
        int count = (int) Math.min(((ByteBuffer) this.value).remaining(), total);
        ByteBuffer buffer = (ByteBuffer) this.value;
        ((Buffer) buffer).position(buffer.position() + count);
        return count;
    }

    public final short readUInt8() throws EOFException {
        if (((ByteBuffer) this.value).remaining() < 1) {
            throw new EOFException();
        }
        // The mask turns the signed byte into 0..255, so 0xF0 reads as 240, not -16.
        return (short) (((ByteBuffer) this.value).get() & 0xff);
    }

    // big-endian: the first byte read is the high byte
    public final int readUInt16() throws EOFException {
        // Java evaluates the left operand first, so bytes 0x12 0x34 give 0x1234 (4660). If only
        // one byte remains, that byte is consumed before EOFException is thrown.
        return readUInt8() << 8 | readUInt8();
    }

    public DynamicHolder(ByteBuffer buffer) {
        this.kind = 5;
        this.value = buffer;
        // Changes the order of the caller's own buffer; readUInt16 assembles bytes by hand, so
        // this only affects other multi-byte reads on that buffer.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final DataFetcher build(Uri uri) {
        // Reached from the UriLoader that build(MultiModelLoaderFactory) creates for other kinds,
        // so value must be a ContentResolver.
        return new StreamLocalUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public final DataFetcher buildFetcher(AssetManager manager, String path) {
        // Ignores kind and value; the asset manager comes from the caller.
        return new StreamAssetPathFetcher(manager, path);
    }

    @Override
    public final Type responseType() {
        return (Type) this.value;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // The registry is not used; kind 2 needs an AssetManager value, and every other kind but 3
        // passes this as the fetcher factory, which needs a ContentResolver value.
        switch (this.kind) {
            case 2:
                return new AssetUriLoader((AssetManager) this.value, this);
            case 3:
                return new DelegatingLoader(1, (FactoryAdapter) this.value);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                // Kind 13 holds a Field, so the text is the field's own description.
                return ((Field) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void j(int level, String message, List args, boolean isService, boolean isRemote) {
        // Levels 1 to 5 map to cases 0 to 4; any other level falls into the default, which shares
        // the branch used for level 3.
        int index = level - 1;
        zzej target;
        switch (index) {
            case 0: {
                zzel log = ((zzfv) ((zzfm) this.value).b).i;
                zzfv.j(log);
                target = log.n;
                break;
            }
            case 1: {
                zzel log = ((zzfv) ((zzfm) this.value).b).i;
                zzfv.j(log);
                // isService is tested first, so it wins whatever isRemote is.
                if (isService) {
                    target = log.h;
                } else if (!isRemote) {
                    target = log.i;
                } else {
                    target = log.g;
                }
                break;
            }
            case 2:
            default: {
                zzel log = ((zzfv) ((zzfm) this.value).b).i;
                zzfv.j(log);
                target = log.m;
                break;
            }
            case 3: {
                zzel log = ((zzfv) ((zzfm) this.value).b).i;
                zzfv.j(log);
                target = log.o;
                break;
            }
            case 4: {
                zzel log = ((zzfv) ((zzfm) this.value).b).i;
                zzfv.j(log);
                if (isService) {
                    target = log.k;
                } else if (!isRemote) {
                    target = log.l;
                } else {
                    target = log.j;
                }
                break;
            }
        }

        // One argument calls b(arg0, message), two call c(arg0, message, arg1), three call d with
        // message first; zero or more than three call a(message) and drop the arguments.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    target.a(message);
                } else {
                    target.d(message, args.get(0), args.get(1), args.get(2));
                }
            } else {
                target.c(args.get(0), message, args.get(1));
            }
        } else {
            target.b(args.get(0), message);
        }
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        // A null or empty name is reported under "_err" only when l is non-null, and the event is
        // then dropped.
        if (TextUtils.isEmpty(name)) {
            zzfv service = ((zzks) this.value).l;
            if (service != null) {
                zzel log = service.i;
                zzfv.j(log);
                log.g.b("_err", "AppId not known when logging event");
            }
            return;
        }
        ((zzks) this.value).a().z(new LogEventTask(this, name, bundle));
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        Log.d("FIAM.Headless", "Subscribing to analytics events.");
        UpdateDialogListener listener = (UpdateDialogListener) this.value;
        // Each subscription registers again under origin "fiam" and overwrites listener.handle
        // with the newest handle; events reach the emitter through the AnalyticsListener.
        listener.handle = listener.connector.registerAnalyticsConnectorListener("fiam", new AnalyticsListener(10, emitter));
    }

    @Override
    public final Object construct() {
        try {
            // value must be a no-argument Constructor; any arguments make newInstance fail.
            return ((Constructor) this.value).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.value) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the exception thrown inside the constructor becomes the
            // cause rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.value) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    public final void writeJson(Object payload, BufferedWriter writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.value;
        // A new encoder is built per call from the shared config, so encoder state does not carry
        // over between writes.
        JsonDataEncoder encoder = new JsonDataEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        encoder.encodeValue(payload);
        encoder.checkActive();
        // Flushes but does not close, so the caller keeps ownership of the writer.
        encoder.writer.flush();
    }

    /**
     * Returns the app data path when AppSettings.enabled, otherwise the saved data path; with
     * storage permission and no saved path it starts directory selection and returns "".
     */
    public final String resolveDataDirectory(Context context) {
        if (AppSettings.enabled) {
            StringBuilder builder = new StringBuilder();
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                // No external files directory is available, so the result is "".
                return "";
            }
            if (!externalFilesDir.exists()) {
                // Only the external files directory is created; the SampleApp_Data folder inside
                // it is not created here.
                externalFilesDir.mkdirs();
            }

            return builder.append(externalFilesDir.getAbsolutePath()).append(File.separator).append("SampleApp_Data").toString();
        }
        // Without storage permission nothing is prompted and the result is "".
        if (!com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(context)) {
            String dataPath = AppPreferences.getInstance(context).getDatapath();
            if (dataPath.length() > 0) {
                return dataPath;
            }
            // value is replaced by the subscription, and the chosen directory reaches
            // DirectoryCallback later, so this call still returns "".
            this.value = SubscriptionHelper.defaultPriority.getValue().subscribe(new DirectoryCallback(3, this, context));
            DirectorySelectionLauncher launcher = new DirectorySelectionLauncher();
            launcher.context = context;
            launcher.action = "searchAndSelectDirect";
            launcher.openSelectDirectory();
        }
        return "";
    }

    public final String getDownloadPath(Context context) {
        String downloadPath = AppPreferences.getInstance(context).sharedPreferences.getString("downloadpath", "");
        // resolveDataDirectory runs even when downloadpath is set, so its prompt can still open; a
        // stored "/x" returns "/x".
        String dataDirectory = this.resolveDataDirectory(context);
        return downloadPath.length() == 0 ? dataDirectory : downloadPath;
    }

    @Override
    public final boolean test(Object other) {
        Object current = this.value;
        // Null-safe equality: a null value matches only null, and value "a" matches any string
        // equal to "a".
        return other == current || other != null && other.equals(current);
    }

    public final String getDeviceId(Context context) {
        String current = (String) this.value;
        // "12345" is returned as cached, while "12a", "", "null" or null fall through to a reload.
        if (current != null && !current.isEmpty() && !current.equalsIgnoreCase("null")) {
            boolean allDigits = true;
            for (int index = 0; index < current.length(); index++) {
                if (!Character.isDigit(current.codePointAt(index))) {
                    allDigits = false;
                    break;
                }
            }
            if (allDigits) {
                return (String) this.value;
            }
        }
        String savedId = AppPreferences.getInstance(context).getSavedDeviceId();
        // The saved id is stored even if it is not all digits; such an id is returned now but
        // reloaded on the next call.
        this.value = savedId;
        if (savedId == null || savedId.isEmpty() || savedId.equalsIgnoreCase("null")) {
            // Falls back to the MAC address, which is "" when unavailable.
            this.value = getMacAddress(context);
        }
        return (String) this.value;
    }

    public final Disposable subscribe(Consumer consumer) {
        // Work subscribes on the IO scheduler and results arrive on the main thread. The returned
        // subscription is the handle to cancel it.
        return ((PublishSubject) this.value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    @Override
    public final Object adapt(Call call) {
        // The future is returned before the call finishes; CallbackAdapter receives this holder
        // and the future so it can complete the future when the response arrives.
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallbackAdapter(1, this, future));
        return future;
    }

    @Override
    public final Object then(Task task) {
        try {
            // getResult throws if the task failed, and that failure goes to the catch below.
            BaseBundle bundle = (Bundle) task.getResult();
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String result = bundle.getString("registration_id");
            // A missing registration_id falls back to "unregistered"; if both are missing, the
            // error field decides which IOException is thrown.
            if (result == null) {
                result = bundle.getString("unregistered");
                if (result == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    String text = String.valueOf(bundle);
                    int length = text.length();
                    // The capacity adds 21 because "Unexpected response: " is 21 characters long.
                    Log.w("FirebaseMessaging", new StringBuilder(length + 21).append("Unexpected response: ").append(text).toString(),
                            new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions above, leaves unchanged and unwrapped
            // even though then declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no check
        // happens; the method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
