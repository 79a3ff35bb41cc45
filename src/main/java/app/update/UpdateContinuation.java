/*
 * Resumption object for UpdateChecker.checkForUpdate, holding its result and label between
 * suspensions.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import listener.UpdateCheckListener;

public final class UpdateContinuation extends ContinuationImpl {
    public UpdateChecker owner;
    public UpdateCheckListener state;
    public Object result;
    public int label;
    public final UpdateChecker body;

    public UpdateContinuation(UpdateChecker updateChecker, Continuation continuation) {
        super(continuation);
        body = updateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label is set before re-entering checkForUpdate with this object and a
        // null first argument.
        label |= Integer.MIN_VALUE;
        return body.checkForUpdate(null, this);
    }
}
