package app.download;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.http.CharsetReader;
import app.http.ContentType;
import app.http.HttpRequest;
import app.http.HttpResponseBody;

import app.notify.CheckUserPresenter;

import app.provider.ProviderLambda;

import app.reminder2.LicenseUtils;

import buffer.BufferedInput;

import callbacks.BoundHandler;
import callbacks.HandlerConfig;
import callbacks.HandlerFactory;
import callbacks.HandlerResult;
import callbacks.RequestHandler;
import callbacks.ResultCallback;
import callbacks.ValueConverter;

import charsets.CharsetDefaults;

import com.google.gson.z_2;
import com.prilavel.receiver.AlarmReceiver;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

import json.JsonFormatException;
import json.JsonSettings;
import json.TypeReader;

import jsonio.JsonSource;
import jsonio.ReadException;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenType;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.g0_2;
import okhttp3.s_2;

import okio.g_2;

import parsing.ResponseParser;

import reflect.TypeProvider;

import scheduling.PeriodicTask;

/**
 * primary and secondary hold different types depending on the constructor used. Each method casts
 * them, so an instance built for another use throws ClassCastException.
 */
public final class AppTaskHelper implements ResponseParser, ValueConverter, HandlerFactory, TypeProvider {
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
    public Lazy alarmManager;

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
                this.alarmManager = LazyKt.lazy(provider);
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

    @Override
    public final Object parse(Object response) throws ReadException, MalformedURLException, UnknownHostException {
        HttpResponseBody value = (HttpResponseBody) response;
        JsonSettings mConverter = (JsonSettings) this.primary;
        CharsetReader bodyReader = value.reader;
        // The reader is cached on the body, so it is built only once per response.
        if (bodyReader == null) {
            BufferedInput source = value.source();
            ContentType contentType = value.contentType();
            // A missing, malformed or unsupported charset name falls back to the default.
            // Charset.forName signals those with IllegalArgumentException subclasses.
            Charset charset = CharsetDefaults.DEFAULT;
            if (contentType != null) {
                try {
                    String str = contentType.charset;
                    if (str != null) {
                        charset = Charset.forName(str);
                    }
                } catch (IllegalArgumentException unused) {
                }
            }
            bodyReader = new CharsetReader(source, charset, 0);
            value.reader = bodyReader;
        }
        // Throws NullPointerException here if no converter settings were supplied.
        mConverter.getClass();
        JsonSource reader = new JsonSource(bodyReader);
        reader.lenient = mConverter.lenient;
        try {
            Object result = ((TypeReader) this.secondary).read(reader);
            return result;
        } finally {
            value.close();
        }
    }

    @Override
    public final Object convert(Object value) {
        CharsetReader bodyReader;
        g0_2 body = (g0_2) value;
        com.google.gson.j_2 mGson = (com.google.gson.j_2) this.primary;
        bodyReader = body.a;
        if (bodyReader == null) {
            g_2 source = body.l();
            s_2 mediaType = body.i();
            // Unlike parse, this path falls back to UTF-8.
            Charset UTF_8 = StandardCharsets.UTF_8;
            if (mediaType != null) {
                try {
                    String charsetName = mediaType.c;
                    if (charsetName != null) {
                        UTF_8 = Charset.forName(charsetName);
                    }
                }
                catch (IllegalArgumentException ignored) {
                }
            }
            bodyReader = new CharsetReader(source, UTF_8, 1);
            body.a = bodyReader;
        }
        mGson.getClass();
        JsonTokenReader jsonReader = new JsonTokenReader(bodyReader);
        jsonReader.lenient = false;
        Object result = null;
        try {
            result = ((z_2) this.secondary).b(jsonReader);
            // Content left after the value is rejected. The body is still closed by the finally
            // block.
            if (jsonReader.peekToken() == JsonTokenType.END_DOCUMENT) {
                return result;
            }
            throw new JsonFormatException("JSON document was not fully consumed.", 5);
        }
        finally {
            body.close();
        }
    }

    @Override
    public final Object create(RequestHandler handler) {
        return new BoundHandler(((HandlerConfig) this.secondary).value, handler);
    }


    @Override
    public final Type getType() {
        return (Type)this.primary;
    }

    /**
     * A handler failure goes to the callback in place of a result. An exception thrown while
     * delivering is only printed, never rethrown.
     */
    public final void dispatch(HttpRequest method) {
        HandlerResult o = null;
        try
        {
            o = ((RequestHandler)this.secondary).handle(method);
        }
        catch (Throwable throwable)
        {
            Throwable t2 = throwable;
            try
            {
                ((ResultCallback)this.primary).deliver(t2);
            }
            catch (Throwable throwable4)
            {
                Throwable t4 = throwable4;
                t4.printStackTrace();
            }
            return;
        }

        // Delivery sits outside the first try, so an exception from the callback is never
        // delivered again as a handler failure.
        try
        {
            ((ResultCallback)this.primary).deliver(o);
        }
        catch (Throwable throwable1)
        {
            Throwable t1 = throwable1;
            t1.printStackTrace();
        }
    }


    /**
     * The flag is set first. cancel(false) does not interrupt a run already in progress.
     */
    public final void cancelTask() {
        ((PeriodicTask) this.primary).cancelled = true;
        ((ScheduledFuture) this.secondary).cancel(false);
    }




    /**
     * The PendingIntent must match the one used to schedule: same receiver and request code. The
     * cast keeps only the low 32 bits of id. Nothing happens when the alarm manager is null.
     */
    public final void cancelAlarm(long id) {
        AlarmManager alarmManager = (AlarmManager) ((Lazy) this.secondary).getValue();
        if (alarmManager != null) {
            Intent intent = new Intent((Context) this.primary, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast((Context) this.primary, (int) id, intent, 201326592);
            alarmManager.cancel(pendingIntent);
        }
    }
}
