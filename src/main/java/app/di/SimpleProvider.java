package app.di;

import viewmodel.MainThreadSet;

/**
 * Returns a new MainThreadSet on every call; the caching comes from the DoubleCheck wrapper.
 */
public final class SimpleProvider implements injection.ApplicationHolderContract {
    @Override
    public final Object get() {
        return new MainThreadSet();
    }
}
