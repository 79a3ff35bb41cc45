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

/**
 * Coroutine block that shows a toast for each one-time zekr event. Null holders, already handled
 * holders and events other than the four listed produce nothing.
 */
public final class ZekrMessageObserver extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public Object pendingState;
    public final BrisaToFragment fragment;

    public ZekrMessageObserver(BrisaToFragment brisaToFragmentR1, Continuation continuation) {
        super(2, continuation);
        this.fragment = brisaToFragmentR1;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each emission gets a fresh instance, so pendingState belongs to one delivery only.
        ZekrMessageObserver initObservers$4 = new ZekrMessageObserver(this.fragment, continuation);
        initObservers$4.pendingState = obj;
        return initObservers$4;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        ZekrMessageObserver initObservers$4 = (ZekrMessageObserver) create((CallbackHolder) obj, (Continuation) obj2);
        Unit movingStorageImageCreator = Unit.INSTANCE;
        initObservers$4.invokeSuspend(movingStorageImageCreator);
        return movingStorageImageCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallbackHolder eventWrapper = (CallbackHolder) this.pendingState;
        if (eventWrapper != null) {
            // each event is delivered only once
            Object content;
            // The flag lives on the shared holder. Once any collector has taken the content, later
            // deliveries of the same holder yield null.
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
                if (Intrinsics.areEqual(event, ZekrCounterEvent.ADDED)) {
                    // Fragment.getString needs an attached fragment and throws otherwise, so this
                    // must run only while the fragment is attached.
                    String string = this.fragment.getString(R.string.zekr_added);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zekr_added)");
                    this.fragment.showToast(string);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.DELETED)) {
                    String string2 = this.fragment.getString(R.string.zekr_deleted);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.zekr_deleted)");
                    this.fragment.showToast(string2);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.EDITED)) {
                    String string3 = this.fragment.getString(R.string.zekr_edited);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.zekr_edited)");
                    this.fragment.showToast(string3);
                } else if (Intrinsics.areEqual(event, ZekrCounterEvent.COMPLETED)) {
                    String string4 = this.fragment.getString(R.string.zekr_completed);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.zekr_completed)");
                    this.fragment.showToast(string4);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
