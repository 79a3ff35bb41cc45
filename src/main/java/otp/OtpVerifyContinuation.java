/*
 * Holds the resumption state for a suspended handleVerifyOtpCodeSuccess call, storing the resumed
 * result and re-entering that method with itself as the continuation.
 */
package otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.prilavel.payment.login.ui.otp.OtpViewModel;

import kotlin.coroutines.Continuation;

public final class OtpVerifyContinuation extends ContinuationImpl {
    public int state;
    public OtpViewModel viewModel;
    public Object result;
    public final OtpViewModel model;

    public OtpVerifyContinuation(OtpViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override // app.coroutine.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state marks the call as a resumption, the Kotlin coroutine
        // convention for telling it apart from a fresh call.
        this.state |= Integer.MIN_VALUE;
        // The other arguments go in as null; the method continues from the result and state kept
        // in this object.
        return this.model.handleVerifyOtpCodeSuccess(null, null, null, this);
    }
}
