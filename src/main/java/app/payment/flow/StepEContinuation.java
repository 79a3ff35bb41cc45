/*
 * Continuation that resumes SubscriptionRepository.checkTrialEligibility: invokeSuspend keeps the
 * resumed value in result, sets label's sign bit as a resume flag, then calls
 * checkTrialEligibility again with itself; L$0 is a slot typed SubscriptionInfo.
 */
package app.payment.flow;

import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;

public final class StepEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SubscriptionInfo L$0;
    public Object result;
    public int label;

    public StepEContinuation(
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
        return repository.checkTrialEligibility(this);
    }
}
