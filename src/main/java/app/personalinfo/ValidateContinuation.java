/*
 * Resume state for PersonalInfoUpdater.updatePersonalInfo: on resume it stores the result, sets
 * the sign bit of state and calls updatePersonalInfo again with null and itself.
 */
package app.personalinfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public PersonalInfoUpdater cachedService;
    public final PersonalInfoUpdater service;

    public ValidateContinuation(PersonalInfoUpdater updater, Continuation context) {
        super(context);
        this.service = updater;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.service.updatePersonalInfo(null, this);
    }
}
