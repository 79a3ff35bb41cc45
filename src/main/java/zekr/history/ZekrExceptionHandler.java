package zekr.history;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler of the history load: the failure is printed and the list stays as it was.
 */
public final class ZekrExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public ZekrExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
