package callbacks;

import android.content.Context;

import app.holder.DynamicHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Receives the directory-selection result that DynamicHolder.resolveDataDirectory waits for; the
 * choice itself is stored by the selection screen, so it only ends the holder's subscription.
 */
public final class DirectoryCallback implements Consumer<Object> {
    public final int kind;
    public final DynamicHolder holder;
    public final Context context;

    public DirectoryCallback(int kind, DynamicHolder holder, Context context) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void accept(Object result) {
        if (holder.value instanceof Disposable) {
            ((Disposable) holder.value).dispose();
        }
    }
}
