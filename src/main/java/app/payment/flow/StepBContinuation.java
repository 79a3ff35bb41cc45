/*
 * Continuation that resumes SubscriptionRepository.refreshSubscription: invokeSuspend keeps the
 * resumed value in result, sets label's sign bit as a resume flag, then calls refreshSubscription
 * again with itself.
 */
package app.payment.flow;

public final class StepBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SubscriptionRepository L$0;
    public Object result;
    public int label;

    public StepBContinuation(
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
        return repository.refreshSubscription(this);
    }
}
