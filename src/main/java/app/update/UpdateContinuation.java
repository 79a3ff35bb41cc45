package app.update;

import me.f_2;
import app.coroutine.c_2;

public final class UpdateContinuation extends c_2 {
    public UpdateChecker owner;
    public ActionCallback state;
    public Object result;
    public int label;
    public final UpdateChecker body;

    public UpdateContinuation(UpdateChecker updateChecker, f_2 continuation) {
        super(continuation);
        body = updateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return body.checkForUpdate(null, this);
    }
}
