/*
 * Resume state for PersonalInfoFormatter.loadFormattedInfo: on resume it records the result, sets
 * the sign bit of state and calls loadFormattedInfo again with itself.
 */
package app.personalinfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public PersonalInfoFormatter owner;
    public final PersonalInfoFormatter host;

    public SubmitContinuation(PersonalInfoFormatter owner, Continuation continuation) {
        super(continuation);
        this.host = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.loadFormattedInfo(this);
    }
}
