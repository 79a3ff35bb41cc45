package app.glide;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.ModelCache;

import java.io.InputStream;
import java.util.ArrayDeque;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * A {@link ModelLoader} for translating {@link GlideUrl} model into
 * the data type loaded from url.
 */
public final class GlideUrlTimeoutLoader implements ModelLoader<GlideUrl, InputStream>
{

    /**
     * The default connect and read timeout duration.
     */
    public static final Option<Integer> TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Optional cache used to reuse equal urls; may be null.
     */
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlTimeoutLoader(ModelCache<GlideUrl, GlideUrl> modelCache)
    {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                  Options options)
    {
        GlideUrl url = model;
        // With a cache, equal urls resolve to the first instance stored, so later loads share that
        // instance.
        if (modelCache != null) {
            GlideUrl cachedUrl = modelCache.get(url, 0, 0);
            if (cachedUrl == null) {
                modelCache.put(url, 0, 0, url);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl model)
    {
        // Every GlideUrl is accepted.
        return true;
    }

}
