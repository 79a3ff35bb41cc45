package app.download;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.notify.CheckUserPresenter;

import app.provider.ProviderLambda;

import app.reminder2.LicenseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.prilavel.receiver.AlarmReceiver;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * primary and secondary hold different types depending on the constructor used. Each method casts
 * them, so an instance built for another use throws ClassCastException.
 */
public final class AppTaskHelper implements Converter<ResponseBody, Object> {
    public Object primary;
    public Object secondary;
    /** The context of the helpers built with one (the same object as primary). */
    public Context context;
    /** The single-thread executor of the modes other than 2 (the same object as primary). */
    public Object executor;
    /** The dialog a caller shows through this helper (the 402 subscription prompt). */
    public Object dialog;
    /** The callback of an HTTP call dispatched through this helper. */
    public Object callback;
    /** Mode 5: the alarm manager, resolved on first use (the same object as secondary). */
    public Lazy<AlarmManager> alarmManager;

    /**
     * Mode 2 holds two maps. Any other mode holds a single-thread executor and a Handler on the
     * main looper.
     */
    public AppTaskHelper(int mode) {
        if (mode != 2) {
            this.primary = Executors.newSingleThreadExecutor();
            this.executor = this.primary;
            this.secondary = new Handler(Looper.getMainLooper());
            return;
        }
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    /**
     * Mode 3 adds a CheckUserPresenter, mode 4 a LicenseUtils and mode 5 a lazy value. Any other
     * mode leaves secondary null.
     */
    public AppTaskHelper(Context context, int mode) {
        this.context = context;
        if (mode != 3) {
            if (mode != 4) {
                if (mode != 5) {
                    this.primary = context;
                    return;
                }
                this.primary = context;
                ProviderLambda provider = new ProviderLambda(18, this);
                this.alarmManager = (Lazy) LazyKt.lazy(provider);
                this.secondary = this.alarmManager;
                return;
            }
            this.primary = context;
            this.secondary = new LicenseUtils(1);
            return;
        }
        this.primary = context;
        this.secondary = new CheckUserPresenter(context);
    }

    public AppTaskHelper(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the two-argument form with the arguments in the other order. The int is ignored.
     */
    public AppTaskHelper(Object secondary, Object primary, int unused) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public AppTaskHelper(){}

    // parse: an older copy of convert's Gson response converter below; nothing calls it.

    /** Retrofit's Gson response converter: primary is the Gson, secondary the TypeAdapter. */
    @Override
    public final Object convert(ResponseBody body) throws IOException {
        JsonReader jsonReader = ((Gson) this.primary).newJsonReader(body.charStream());
        try {
            Object result = ((TypeAdapter) this.secondary).read(jsonReader);
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    // create: Retrofit's executor call adapter wraps the call in its package-private
    // ExecutorCallbackCall, which the public API does not reach; nothing calls it.

    public final Type getType() {
        return (Type) this.primary;
    }

    // dispatch: OkHttpCall's response callback needs its package-private parseResponse; only the
    // OkHttp AsyncCall copy called it. cancelTask read private OkHttp task fields; nothing calls it.

    /**
     * The PendingIntent must match the one used to schedule: same receiver and request code. The
     * cast keeps only the low 32 bits of id. Nothing happens when the alarm manager is null.
     */
    public final void cancelAlarm(long id) {
        AlarmManager alarmManager = (AlarmManager) ((Lazy) this.secondary).getValue();
        if (alarmManager != null) {
            Intent intent = new Intent((Context) this.primary, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast((Context) this.primary, (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pendingIntent);
        }
    }
}
