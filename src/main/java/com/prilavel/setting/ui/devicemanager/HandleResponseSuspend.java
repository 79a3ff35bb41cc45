/*
 * Handles a successful API reply inside the view model's coroutine scope, launched from
 * DeviceManagerViewModel.onSuccess with the raw response and its request type. It follows the
 * usual SuspendLambda shape: create copies the captured fields into a new instance, invoke runs
 * that copy and invokeSuspend does the work without suspending. It hides any open dialogs first.
 * It then passes the response to the view model handler that matches the request type.
 */
package com.prilavel.setting.ui.devicemanager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import okio.UiHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

public final class HandleResponseSuspend extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String requestType;
    public final Object response;
    public final DeviceManagerViewModel viewModel;


    public HandleResponseSuspend(DeviceManagerViewModel viewModel, String requestType, Object response, Continuation completion)
    {
        super(2,completion);
        this.viewModel=viewModel;
        this.requestType=requestType;
        this.response=response;
    }

    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new HandleResponseSuspend(this.viewModel,this.requestType,this.response, completion);
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((HandleResponseSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        String type;

        kotlin.ResultKt.throwOnFailure($result);
        // Dialogs are hidden for every reply, including one with an unknown or null request type,
        // which gets no further handling.
        UiHelpers.update(this.viewModel._uiState,UiStateTransition.hideDialogsState);
        type = this.requestType;
        // "getDevice" goes to handleGetDevice and "removeDevice" goes to handleRemoveDevice. Both
        // checks read the same captured requestType value.
        if (Intrinsics.areEqual(requestType, "getDevice")) {
            this.viewModel.handleGetDevice(response);
        } else if (Intrinsics.areEqual(type, "removeDevice")) {
            this.viewModel.handleRemoveDevice(response);
        }

        return Unit.INSTANCE;
    }
}
