/*
 * Packs many unrelated small objects into one class. Each constructor records an int type tag and
 * fills the untyped slots data, source and payload with objects of its own kinds. Methods cast
 * those slots back, so a method only works on an instance built by a matching constructor and
 * otherwise fails with a ClassCastException or NullPointerException. The multipart builder, for
 * example, keeps the boundary in source, the MediaType in payload and the parts in data, and needs
 * addPart or addFormPart before buildMultipart. Only the image tags 3, 4 and 5 are told apart by
 * methods switching on type.
 */
package app.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import app.factory.StringHelper;
import app.prefs.AppPreferences;

import auth.AuthToken;
import auth.TokenStatus;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import okio.ByteString;

import retrofit2.CallAdapter;
import calls.ExecutorCall;
import retrofit2.Call;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import encoding.ProtoWriter;

import com.bumptech.glide.load.engine.Resource;


import com.airbnb.lottie.model.content.Mask;

import app.reminder.AddEditZekrListener;

import com.bumptech.glide.load.Options;


import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import records.EventRecord;

import rpc.AttributeSet;
import rpc.CallStatus;
import rpc.ConfigHolder;
import rpc.PayloadDecoder;
import rpc.ResolutionResult;
import rpc.ResolvedTargets;
import rpc.Trailers;

import scheduling.ScheduleConfig;


import tasks.RequestTask;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import transport.BufferCloser;
import transport.BufferTask;
import transport.ClosingTask;
import transport.ForwardingListener;
import transport.FrameListener;
import transport.FrameReader;
import transport.GuardedListener;
import transport.InboundBuffer;
import transport.MessageReader;
import transport.ReaderAction;
import transport.TaskRunner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

// Shared holder; what data, source and payload contain depends on the type tag set by the constructor.
public final class MultiHolder implements ResourceTranscoder, OnCompleteListener, FrameReader, CallAdapter {
    /**
     * decodeBitmap and getImageType switch on this tag; every other method relies on the caller
     * having used the right constructor.
     */
    public int type;
    /**
     * Contents depend on type. For example, type 4 keeps the parser list here, an
     * InputStreamRewinder in source and the ArrayPool in payload, while type 5 swaps source and
     * payload.
     */
    public Object data;
    public Object source;
    public Object payload;

    /**
     * The second argument is ignored and all three slots stay null until assigned, which
     * buildToken and buildDelta detect and report.
     */
    public MultiHolder(int type, int unused) {
        this.type = type;
    }

    /**
     * Delegates to the status constructor and ends with type 17; the int argument is ignored.
     */
    public MultiHolder(CallStatus status, Object value, Trailers trailers, int unused) {
        this(status, value, trailers);
    }

    /**
     * Results in type 10 with all slots null, since the delegated constructor already sets that
     * tag.
     */
    public MultiHolder() {
        this(10, 0);
        this.type = 10;
    }

    /**
     * Builds per-mask animations in parallel: index i of data is the path animation of mask i and
     * index i of source its opacity animation. Both lists therefore match the length of the input
     * list kept in payload, and an empty input gives two empty lists.
     */
    public MultiHolder(List list) {
        this.type = 2;
        this.payload = list;
        this.data = new ArrayList<>(list.size());
        this.source = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) this.data).add(new ShapeKeyframeAnimation((List) ((Mask) list.get(i)).getMaskPath().getKeyframes()));
            ((List) this.source).add(((Mask) list.get(i)).getOpacity().createAnimation());
        }
    }

    /**
     * Type 15 keeps the context in source, the preferences instance for that context in payload
     * and a new resolver in data.
     */
    public MultiHolder(Context context) {
        this.type = 15;
        this.source = context;
        this.payload = AppPreferences.getInstance(context);
        this.data = new common.LocationIndexResolver();
    }

    /**
     * The guarded wrapper is built first because the forwarding listener takes it. Pointing
     * reader.listener at the forwarding listener makes events the reader sends to its listener go
     * through it. The reader is kept in data for setPriority, addResponse and close.
     */
    public MultiHolder(FrameListener listener, FrameListener executorListener, MessageReader reader) {
        this.type = 21;
        GuardedListener guarded = new GuardedListener(listener);
        this.source = guarded;
        ForwardingListener forwarding = new ForwardingListener(guarded, executorListener);
        this.payload = forwarding;
        reader.listener = forwarding;
        this.data = reader;
    }

    /**
     * Only status is checked, so value and trailers may be null.
     */
    public MultiHolder(CallStatus status, Object value, Trailers trailers) {
        this.type = 17;
        com.google.common.base.Preconditions.checkNotNull(status, "status");
        this.source = status;
        this.payload = value;
        this.data = trailers;
    }

    /**
     * The StringHelper argument is never read.
     */
    public MultiHolder(StringHelper ignored) {
        this.type = 23;
        this.data = new ArrayList<>();
        this.source = new ArrayList<>();
        this.payload = null;
    }

    /**
     * Pool and parser list must be non-null. The stream is wrapped with the same pool so that
     * getImageType and decodeBitmap can each rewind it and read from the start.
     */
    public MultiHolder(ArrayPool arrayPool, RecyclableBufferedInputStream stream, List list) {
        this.type = 4;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.payload = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.data = list;
        this.source = new InputStreamRewinder(stream, arrayPool);
    }

    /**
     * Places the pool in source and the rewinder in payload, the reverse of type 4; the default
     * branches of getImageType and decodeBitmap read this layout.
     */
    public MultiHolder(ParcelFileDescriptor descriptor, List list, ArrayPool arrayPool) {
        this.type = 5;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.source = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.data = list;
        this.payload = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * No null checks are made here, so a null buffer only fails when getImageType or decodeBitmap
     * rewinds it.
     */
    public MultiHolder(ArrayPool arrayPool, ByteBuffer buffer, List list) {
        this.type = 3;
        this.source = buffer;
        this.data = list;
        this.payload = arrayPool;
    }

    /**
     * Tags 7 and 14 leave every slot null, and 18 to 20 start from an empty attribute set. A tag
     * without a case becomes a type 0 multipart builder, so MultiHolder(99) ends with type 0.
     */
    public MultiHolder(int type) {
        this.type = type;
        switch (type) {
            case 7:
            case 14:
                return;
            case 18: {
                this.source = AttributeSet.EMPTY;
                int[] dimensions = {0, 2};
                // Creates an Object[0][2]: no rows yet, each row of length two, the shape
                // buildRequestBody passes on.
                this.payload = (Object[][]) Array.newInstance(Object.class, dimensions);
                return;
            }
            case 19:
                this.source = AttributeSet.EMPTY;
                return;
            case 20:
                this.data = Collections.emptyList();
                this.source = AttributeSet.EMPTY;
                return;
            case 23:
                // same state as MultiHolder(StringHelper)
                this.data = new ArrayList<>();
                this.source = new ArrayList<>();
                this.payload = null;
                return;
            case 24:
                // same state as MultiHolder(String, 24) with a random boundary
                this.payload = MultipartBody.MIXED;
                this.data = new ArrayList<>();
                // A random UUID string makes a boundary collision between two builders unlikely.
                this.source = ByteString.encodeUtf8(UUID.randomUUID().toString());
                return;
            default:
                // same state as MultiHolder(String, 0) with a random boundary
                this.type = 0;
                this.payload = MultipartBody.MIXED;
                this.data = new ArrayList<>();
                this.source = ByteString.encodeUtf8(UUID.randomUUID().toString());
                return;
        }
    }

    /**
     * The caller supplies the boundary; both branches set the same state, so the type argument
     * only changes the stored tag.
     */
    public MultiHolder(String boundary, int type) {
        this.type = type;
        if (type != 24) {
            this.payload = MultipartBody.MIXED;
            this.data = new ArrayList<>();
            this.source = ByteString.encodeUtf8(boundary);
        } else {
            this.payload = MultipartBody.MIXED;
            this.data = new ArrayList<>();
            this.source = ByteString.encodeUtf8(boundary);
        }
    }

    /**
     * The response type in source is what responseType returns, and the executor in payload may be
     * null, which adapt handles.
     */
    public MultiHolder(CallAdapter.Factory factory, Type responseType, Executor executor) {
        this.type = 25;
        this.data = factory;
        this.source = responseType;
        this.payload = executor;
    }

    /**
     * Performs no checks. It is one way to build the layouts read by transcode, encode and
     * onComplete, since no tagged constructor fills those.
     */
    public MultiHolder(Object source, Object payload, int type, Object data) {
        this.type = type;
        this.source = source;
        this.payload = payload;
        this.data = data;
    }

    /**
     * Type 3 rewinds the buffer to position 0 before wrapping it in a stream, and type 4 rewinds
     * the buffered stream, so a decode after getImageType still sees the whole image. Every other
     * tag is treated as the type 5 file-descriptor layout.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (type) {
            case 3: {
                ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) source);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(byteBuffer), null, options);
            }
            case 4: {
                return BitmapFactory.decodeStream(((InputStreamRewinder) source).rewindAndGet(), null, options);
            }
            default:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.payload).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override
    public final Object adapt(Call callback) {
        // A null payload means no executor was given to the type 25 constructor, so the call is
        // returned unchanged.
        Executor executor = (Executor) this.payload;
        if (executor == null) {
            return callback;
        }
        return new ExecutorCall(executor, callback);
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resource bitmap;
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            bitmap = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) source);
            return ((ResourceTranscoder) payload).transcode(bitmap, options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) data).transcode(resource, options);
        }
        return null;
    }

    /**
     * Creates a form-data part with no filename, whose body is the value with no content type, and
     * adds it through addPart so the null check applies.
     */
    public final void addFormPart(String name, String value) {
        addPart(MultipartBody.Part.createFormData(name, null, RequestBody.create(value, null)));
    }

    public final void addPart(MultipartBody.Part part) {
        if (part == null) {
            throw new NullPointerException("part == null");
        }
        ((List) this.data).add(part);
    }

    /**
     * Only the top-level type is compared: multipart/form-data replaces the default MIXED type,
     * while text/plain throws.
     */
    public final void setMediaType(MediaType mediaType) {
        if (mediaType == null) {
            throw new NullPointerException("type == null");
        }
        String str = mediaType.type();
        if (str.equals("multipart")) {
            this.payload = mediaType;
        } else {
            throw new IllegalArgumentException("multipart != " + mediaType);
        }
    }

    /**
     * Needs the boundary in source, a multipart type in payload and at least one part; an empty
     * builder throws rather than produce an empty body.
     */
    public final MultipartBody buildMultipart() {
        if (!((List) this.data).isEmpty()) {
            return new MultipartBody((ByteString) this.source, (MediaType) this.payload, (List) this.data);
        }
        throw new IllegalStateException("Multipart body must have at least one part.");
    }

    @Override
    public final void scheduleRetry(int delay) {
        ((TaskRunner) this.source).runTask(new com.bumptech.glide.manager.OwnerTaskRunnable(this, new RequestTask(delay, 1, this), 0));
    }

    @Override
    public final Type responseType() {
        return (Type) this.source;
    }

    @Override
    public final void setPriority(int priority) {
        ((MessageReader) this.data).maxSize = priority;
    }

    @Override
    public final void dispatchResponse(InboundBuffer buffer) {
        BufferTask task = new BufferTask(1, this, buffer);
        ((TaskRunner) this.source).runTask(new ClosingTask(this, task, new BufferCloser(buffer)));
    }

    public final ResolvedTargets buildRequestBody() {
        // Reads the type 18 layout: the attribute set in source and the row array in payload, with
        // a list expected in data.
        return new ResolvedTargets((List) this.data, (AttributeSet) this.source, (Object[][]) this.payload);
    }

    @Override
    public final void close() {
        ((MessageReader) this.data).closeRequested = true;
        final ReaderAction action = new ReaderAction(this, 1);
        ((TaskRunner) this.source).runTask(new com.bumptech.glide.manager.OwnerTaskRunnable(this, action, 0));
    }

    @Override
    public final void cancelAll() {
        ((TaskRunner) this.source).runTask(new com.bumptech.glide.manager.OwnerTaskRunnable(this, new ReaderAction(this, 0), 0));
    }

    public final ResolutionResult buildCall() {
        // Reads the type 20 layout: address list in data, which setAddresses may replace, and
        // attributes in source, with a ConfigHolder expected in payload.
        return new ResolutionResult((List) this.data, (AttributeSet) this.source, (ConfigHolder) this.payload);
    }

    @Override
    public final void addResponse(PayloadDecoder decoder) {
        ((MessageReader) this.data).addResponse(decoder);
    }

    /**
     * Only the expiration in payload is required; a null source or data passes through. With
     * payload null the message reads "Missing required properties: tokenExpirationTimestamp".
     */
    public final AuthToken buildToken() {
        String missing = "";
        if (this.payload == null) {
            StringBuilder builder = new StringBuilder();
            missing = builder.append(missing).append(" tokenExpirationTimestamp").toString();
        }

        if (!missing.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            throw new IllegalStateException(builder.append("Missing required properties:").append(missing).toString());
        } else {
            return new AuthToken((String) this.source, (Long) this.payload, (TokenStatus) this.data);
        }
    }

    /**
     * The pending entry is removed under the lock on the pending map in source, and only then is the timeout
     * cancelled. Passing false means a timeout that is already running is not interrupted.
     */
    @Override
    public final void onComplete(Task completedTask) {
        SimpleArrayMap pending = (SimpleArrayMap) this.source;
        String messageKey = (String) this.payload;
        ScheduledFuture timeoutFuture = (ScheduledFuture) this.data;

        synchronized (pending) {
            pending.remove(messageKey);
        }
        timeoutFuture.cancel(false);
    }

    /**
     * An empty list throws IllegalArgumentException and a null one NullPointerException. The copy
     * is wrapped read-only, so later changes to the caller's list do not show.
     */
    public final void setAddresses(List list) {
        com.google.common.base.Preconditions.checkArgument(!list.isEmpty(), "addrs is empty");
        this.data = Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * Collects the name of every missing value before failing, so one exception lists them all.
     * With source and data null the message is "Missing required properties: delta flags".
     */
    public final ScheduleConfig buildDelta() {
        String str = "";
        if (this.source == null) {
            str = str + " delta";
        }
        if (this.payload == null) {
            str = str.concat(" maxAllowedDelay");
        }
        if (this.data == null) {
            str = StringHelper.concatTwo(str, " flags");
        }
        if (str.isEmpty()) {
            return new ScheduleConfig((Long) this.source, (Long) this.payload, (Set) this.data);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * The writer receives both maps and the encoder in data. The record itself needs an encoder
     * registered under EventRecord.class in the source map, or EncodingException is thrown before
     * anything is written.
     */
    public final void encode(ByteArrayOutputStream outputStream, EventRecord record) throws IOException {
        Map encoders = (Map) source;
        ProtoWriter writer = new ProtoWriter(outputStream, encoders, (Map) payload, (ObjectEncoder) data);
        ObjectEncoder encoder = (ObjectEncoder) encoders.get(EventRecord.class);
        if (encoder != null) {
            encoder.encode(record, writer);
        } else {
            StringBuilder sb = new StringBuilder();
            throw new EncodingException(sb.append("No encoder for ").append(EventRecord.class).toString());
        }
    }

    /**
     * Mirrors decodeBitmap's dispatch: tag 3 rewinds the buffer and tag 4 the stream before
     * parsing, and any other tag uses the type 5 layout, pool in source and rewinder in payload.
     */
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (type) {
            case 3: {
                List lst = (List) data;
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return ImageHeaderParserUtils.getType(lst, ByteBufferUtil.rewind(byteBuffer));
            }
            case 4: {
                List lst = (List) data;
                InputStreamRewinder rewinder = (InputStreamRewinder) source;
                return ImageHeaderParserUtils.getType(lst, rewinder.rewindAndGet(), (ArrayPool) payload);
            }
            default: {
                List<ImageHeaderParser> parsers = (List<ImageHeaderParser>) data;
                ParcelFileDescriptorRewinder fetcher = (ParcelFileDescriptorRewinder) payload;
                ArrayPool pool = (ArrayPool) source;

                // first parser that recognises the image wins
                return ImageHeaderParserUtils.getType(parsers, fetcher, pool);
            }
        }
    }
}
