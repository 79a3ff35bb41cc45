/*
 * Runs a coroutine body that starts the app update check for a HomeActivity. invoke creates a
 * fresh instance bound to the same activity and runs invokeSuspend on it at once, so the work
 * happens on the calling dispatcher with no suspension.
 */
package home;

import kotlinx.coroutines.CoroutineScope;

import com.prilavel.home.ui.activity.HomeActivity;

import app.update.UpdateManager;

public final class FetchVersionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public FetchVersionCoroutine(HomeActivity homeActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FetchVersionCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FetchVersionCoroutine coroutine = (FetchVersionCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HomeActivity homeActivity = this.activity;
        // The flag is set before UpdateManager starts. A second launch on the same activity
        // therefore finds it true and skips the update check, so the update runs at most once per
        // activity instance.
        if (!homeActivity.isGetVersionCalled) {
            homeActivity.isGetVersionCalled = true;
            new UpdateManager(homeActivity).startUpdate();
        }
        return kotlin.Unit.INSTANCE;
    }
}
