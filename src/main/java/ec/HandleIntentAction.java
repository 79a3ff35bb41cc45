/*
 * Coroutine body run for ZekrViewModel. It creates the fragment for $page, gives it a copy of the
 * intent's extras as arguments, and sends it on the view model's _navigation channel. label tracks
 * progress: 0 on first entry, and 1 once the send has started, so a resume after suspension ends
 * at once. create makes a fresh instance with the same captured view model, page and intent, and
 * invoke runs that instance from label 0.
 */
package ec;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavel.zekrCounter.ui.activity.ZekrViewModel;
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment;
import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the first page of ZekrActivity to its navigation channel: 0 the list, 1 add, 2 the
 * completed history, 3 the counter. The intent's extras (zekrTelralorId) become the page's
 * arguments.
 */
public final class HandleIntentAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means not yet run; 1 means the navigation send was started.
     */
    public int label;
    public final ZekrViewModel this$0;
    public final int $page;
    public final Intent $intent;

    /**
     * Arity 2: the scope and the continuation.
     */
    public HandleIntentAction(ZekrViewModel zekrViewModel, int page, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = zekrViewModel;
        this.$page = page;
        this.$intent = intent;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new HandleIntentAction(this.this$0, this.$page, this.$intent, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((HandleIntentAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Returning this sentinel tells the caller the coroutine suspended and will be resumed
        // later.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                // Rethrows if the coroutine was started with a failure.
                ResultKt.throwOnFailure(result);
                Fragment fragment;
                switch (this.$page) {
                    case ZekrViewModel.ADD_FRAGMENT:
                        fragment = new AddEditZekrFragment();
                        break;
                    case ZekrViewModel.ARCHIVE_FRAGMENT:
                        fragment = new ZekrHistoryListFragment();
                        break;
                    case ZekrViewModel.COUNTER_FRAGMENT:
                        fragment = new ZekrCounterFragment();
                        break;
                    // Any page value that matches none of the three constants, for example an
                    // unknown 7, opens BrisaToFragment.
                    default:
                        fragment = new BrisaToFragment();
                        break;
                }
                Bundle extras = this.$intent.getExtras();
                if (extras != null) {
                    // The fragment gets a new Bundle with the same entries as the extras. When the
                    // intent has no extras, the fragment gets no arguments at all.
                    fragment.setArguments(new Bundle(extras));
                }
                // Set before the send, so a resume after suspension enters case 1 instead of
                // building a second fragment.
                this.label = 1;
                // If send suspends, the sentinel is passed up; when send finishes, invokeSuspend
                // runs again with label 1.
                if (this.this$0._navigation.send(fragment, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Reached on resume after a suspended send; a failure from the send is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any label other than 0 or 1 means resume was called on an instance that was
                // never started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
