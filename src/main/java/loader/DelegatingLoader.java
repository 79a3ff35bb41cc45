package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import adapters.FactoryAdapter;

/**
 * Model loader built from a FactoryAdapter; it handles no model, so Glide passes every model on
 * to the next registered loader.
 */
public final class DelegatingLoader implements ModelLoader {
    public final int kind;
    public final FactoryAdapter adapter;

    public DelegatingLoader(int kind, FactoryAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
