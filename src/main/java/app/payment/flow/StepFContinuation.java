/*
 * Continuation that resumes SubscriptionRepository.checkExpiryEligibility: invokeSuspend keeps the
 * resumed value in result, sets label's sign bit as a resume flag, then calls
 * checkExpiryEligibility again with itself; L$0 and L$1 are slots for a repository and a
 * SubscriptionInfo.
 */
package app.payment.flow;

import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;

public final class StepFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SubscriptionRepository L$0;
    public SubscriptionInfo L$1;

    public Object result;
    public int label;

    public StepFContinuation(
        final SubscriptionRepository repository,
        final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    public final SubscriptionRepository repository;

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return repository.checkExpiryEligibility(this);
    }
}
