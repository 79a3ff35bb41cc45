package app.glide;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import e.t_2;

import java.io.InputStream;
import java.util.ArrayDeque;

import m0.Option;
import m0.Options;

import s0.GlideUrl;
import s0.LoadData;
import s0.ModelLoader;

/**
 * A {@link ModelLoader} for translating {@link GlideUrl} model into
 * the data type loaded from url.
 */
public final class GlideUrlTimeoutLoader implements ModelLoader<GlideUrl, InputStream>
{

    /**
     * The default connect and read timeout duration.
     */
    public static final Option<Integer> TIMEOUT = Option.a(2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * Optional cache used to reuse equal urls; may be null.
     */
    public final t_2 modelCache;

    public GlideUrlTimeoutLoader(t_2 modelCache)
    {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> a(GlideUrl model, int width, int height,
                                  Options options)
    {
        GlideUrl url = model;
        // With a cache, equal urls resolve to the first instance stored, so later loads share that
        // instance.
        if (modelCache != null) {
            s0.t_2 key = s0.t_2.a(url);
            Object cached = ((f1.j_2) modelCache.b).a(key);
            ArrayDeque keyPool = s0.t_2.d;
            // Hand the lookup key back to the shared pool.
            synchronized (keyPool) {
                // The lookup key goes back to the pool here, so a fresh key is taken for the
                // insert below.
                keyPool.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                s0.t_2 newKey = s0.t_2.a(url);
                ((f1.j_2) modelCache.b).d(newKey, url);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = (Integer) options.c(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean b(GlideUrl model)
    {
        // Every GlideUrl is accepted.
        return true;
    }

}
