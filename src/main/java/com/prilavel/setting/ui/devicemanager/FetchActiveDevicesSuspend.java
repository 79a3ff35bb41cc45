/*
 * Loads the account's active devices in response to a coroutine launched by
 * DeviceManagerViewModel.getAllActiveDevice. It runs as a Kotlin SuspendLambda: invoke creates a
 * fresh copy bound to the completion and runs invokeSuspend, and the body finishes without
 * suspending. It marks the request as "getDevice" and, when online, subscribes to the get-devices
 * API call. The reply reaches the listener held by the view model's deviceWebService. The view
 * model's shared state and request type are written directly.
 */
package com.prilavel.setting.ui.devicemanager;

import api.PaymentConfirmSubscriber;

import app.api.BabRetrofitClient;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prilavel.general.network.retrofit.APIInterface;

import kotlinx.coroutines.CoroutineScope;

import devices.DeviceRemover;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okio.UiHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

public final class FetchActiveDevicesSuspend extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DeviceManagerViewModel model;
    public FetchActiveDevicesSuspend(DeviceManagerViewModel model,Continuation completion) {
        super(2, completion);
        this.model=model;
    }

    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return (Continuation)(new FetchActiveDevicesSuspend(this.model, completion));
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((FetchActiveDevicesSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure($result);
        // Set before the network check, so a later retry knows to refetch even when this attempt
        // never went out.
        this.model.webServiceRequestType = "getDevice";
        if (this.model.isNetworkConnected()) {
            // Sends an empty JSON body, runs the call on the io scheduler and delivers the result
            // on the Android main thread. The "getDevice" tag goes with the result so the reply
            // can be routed back to handleGetDevice.
            DeviceRemover deviceWebService = this.model.deviceWebService;
            ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class)).callGetDevices(new com.google.gson.JsonObject())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(deviceWebService.listener, "getDevice"));
            // This state change runs right after subscribing, not when the reply arrives.
            UiHelpers.update(this.model._uiState, (new MaxDevicesStateUpdater(this.model,0)));
        } else {
            // When offline, the state is cleared and no call is sent.
            UiHelpers.update(this.model._uiState, UiStateTransition.clearState);
        }

        return Unit.INSTANCE;
    }
}
