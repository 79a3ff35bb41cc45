/*
 * Removes one device, launched by DeviceManagerViewModel.removeDevice as a Kotlin SuspendLambda
 * that finishes without suspending. create and invoke build a fresh instance holding the same view
 * model and device before invokeSuspend runs. It records the device and "removeDevice" on the view
 * model so retry can repeat the call. It then sends the removal through the view model's
 * deviceWebService when the network is connected. The reply later reaches the view model's
 * response handling.
 */
package com.prilavel.setting.ui.devicemanager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prilavel.setting.model.DeviceModelResponse;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okio.UiHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

public final class RemoveDeviceSuspend extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DeviceManagerViewModel viewModel;
    public final DeviceModelResponse device;
    public RemoveDeviceSuspend(DeviceManagerViewModel viewModel, DeviceModelResponse device, Continuation completion)
    {
        super(2,completion);
        this.viewModel=viewModel;
        this.device=device;
    }

    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return (Continuation)(new RemoveDeviceSuspend(this.viewModel,device, completion));
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((RemoveDeviceSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // Both fields are written before the connection check, so retry has a device and a request
        // type even when offline.
        this.viewModel.selectedDevice = this.device;
        this.viewModel.webServiceRequestType = "removeDevice";
        if (this.viewModel.isNetworkConnected()) {
            // The removal is sent by device id only. The view model changes state right after
            // sending, without waiting for the reply.
            this.viewModel.deviceWebService.removeDevice(this.device.getDeviceId());
            UiHelpers.update(this.viewModel._uiState, (new MaxDevicesStateUpdater(this.viewModel, 1)));
        } else {
            // When offline, the view model is given the initial state and no request goes out.
            UiHelpers.update(this.viewModel._uiState, UiStateTransition.initialState);
        }

        return Unit.INSTANCE;
    }
}
