/*
 * Coroutine step that turns a one-shot event into a toast on the fragment. invoke builds a copy
 * through create that holds a CallbackHolder in pendingState, then runs invokeSuspend on it
 * directly. invokeSuspend takes the holder's target only if its flag is still false, setting the
 * flag so later deliveries of the same holder see nothing. The target is compared with four
 * ZekrCounterEvent constants, and a match shows the string resource for that event. Any other
 * event, a null holder or a consumed holder ends without a toast.
 */
package app.brisato;

import com.prilavel.babonnaeim.R;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;

import com.prilavel.base.mvvm.CallbackHolder;


import zekr.ZekrCounterEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class ZekrMessageObserver extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public Object pendingState;
    public final BrisaToFragment fragment;

    public ZekrMessageObserver(BrisaToFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        ZekrMessageObserver update = new ZekrMessageObserver(this.fragment, continuation);
        update.pendingState = value;
        return update;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> completion) {
        // Casting to CallbackHolder here means any other argument type throws ClassCastException
        // before invokeSuspend runs.
        ZekrMessageObserver update = (ZekrMessageObserver) create((CallbackHolder) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CallbackHolder eventWrapper = (CallbackHolder) this.pendingState;
        if (eventWrapper != null) {
            // each event is delivered only once
            Object content;
            // A set flag marks a holder that was already read, so content becomes null and the
            // event checks below are skipped.
            if (eventWrapper.flag) {
                content = null;
            } else {
                eventWrapper.flag = true;
                content = eventWrapper.target;
            }
            // The content is expected to be a ZekrCounterEvent, and anything else fails the
            // cast.
            ZekrCounterEvent event = (ZekrCounterEvent) content;
            if (event != null) {
                // areEqual compares with equals and tolerates null; events matching none of the
                // four branches fall through with no toast.
                if (Intrinsics.areEqual(event, ZekrCounterEvent.ADDED)) {
                    String message = this.fragment.getString(R.string.zekr_added);
                    // This check throws if getString returned null, so showToast never receives a
                    // null message.
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zekr_added)");
                    this.fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.DELETED)) {
                    String message = this.fragment.getString(R.string.zekr_deleted);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zekr_deleted)");
                    this.fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.EDITED)) {
                    String message = this.fragment.getString(R.string.zekr_edited);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zekr_edited)");
                    this.fragment.showToast(message);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.COMPLETED)) {
                    String message = this.fragment.getString(R.string.zekr_completed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zekr_completed)");
                    this.fragment.showToast(message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
