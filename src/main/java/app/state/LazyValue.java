/*
 * Keeps a provider value and a chain of waiting consumers. UNINITIALIZED is compared by identity
 * to mean no value yet. addWaiter hands the current provider straight to a consumer when one is
 * set, and otherwise links the consumer into the pending chain.
 */
package app.state;

import callbacks.PairedConsumer;
import providers.StorageProvider;
import providers.ValueCallback2;
import providers.ValueConsumer;

public final class LazyValue implements StorageProvider, ValueCallback2 {
    public static final androidx.constraintlayout.core.state.b_2 UNSET_MARKER = new androidx.constraintlayout.core.state.b_2(24);
    public static final EmptyValueFactory UNINITIALIZED = new EmptyValueFactory(1);
    public ValueConsumer waiters;

    /**
     * volatile lets addWaiter read the value without a lock on its fast path.
     */
    public volatile StorageProvider value;

    public LazyValue(androidx.constraintlayout.core.state.b_2 waiters, StorageProvider value) {
        this.waiters = waiters;
        this.value = value;
    }

    @Override
    public final void addWaiter(ValueConsumer valueConsumer) {
         StorageProvider provider = value;
         EmptyValueFactory unsetValue = UNINITIALIZED;
        if (provider != unsetValue) {
            valueConsumer.accept(provider);
            return;
        }
        boolean hasValue = false;
        synchronized (this) {
             provider = value;
            if (provider != unsetValue) {
                hasValue = true;
            } else {
                // No value yet: chain the consumer onto the pending ones
                ValueConsumer old = this.waiters;
                final PairedConsumer newly = new PairedConsumer(2, old, valueConsumer);
                this.waiters = newly;
            }
        }
        if (hasValue) {
            valueConsumer.accept(provider);
        }
    }

    @Override
    public final Object get() {
        // Delegates to whatever provider is stored, including the UNINITIALIZED marker.
        return this.value.get();
    }
}
