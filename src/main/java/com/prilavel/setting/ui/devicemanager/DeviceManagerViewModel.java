/*
 * Backs the device manager screen. It fetches the account's active devices, removes a chosen
 * device and publishes everything as DeviceManagerUiState through a LiveData. getAllActiveDevice
 * and removeDevice launch coroutine lambdas in viewModelScope. Those lambdas record the request
 * type, send the call through deviceWebService and adjust the state. Replies come back through
 * this class's ApiResponseCallback methods. onSuccess goes through HandleResponseSuspend to
 * handleGetDevice or handleRemoveDevice. onError picks an error state and keeps the request type
 * so that retry can repeat it. The package-private fields are shared with those lambda classes,
 * which read and write them directly.
 */
package com.prilavel.setting.ui.devicemanager;

import kotlinx.coroutines.BuildersKt;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api.ApiResponseCallback;

import app.devicemanager.DeviceManagerUiState;
import app.model.ShareItem;
import app.payment.flow.SubscriptionInfoRepository;
import app.profile.ProfileDependencyFactoryLambda;
import app.session.SessionTracker;



import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.general.network.APIError;
import com.prilavel.payment.consumeproduct.data.model.ActiveSubscription;
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;
import com.prilavel.search.adapter.SearchMoreItemListener;
import com.prilavel.setting.model.DeviceModelResponse;
import com.prilavel.setting.model.RemoveDeviceResponse;

import devices.DeviceRemover;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import okio.UiHelpers;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import com.prilavel.babonnaeim.R;
public final class DeviceManagerViewModel extends BaseViewModel implements ApiResponseCallback {
    /**
     * handleRemoveDevice treats only this status as a successful removal. Any other status shows
     * the server's message through MessageStateTransition with code 0.
     */
    @Deprecated
    private static final String STATUS_DONE = "done";
    private static final DeviceManagerCompanion Companion = new DeviceManagerCompanion();
    /**
     * Built on the first getPreferences call from the ProfileDependencyFactoryLambda, then reused
     * for every later call.
     */
    private final Lazy preferencesDelegate;
    /**
     * Package-private so the coroutine lambdas in this package can change the state. Every change
     * goes through UiHelpers.update on this LiveData.
     */
    final MutableLiveData<DeviceManagerUiState> _uiState;
    public final LiveData<DeviceManagerUiState> getUiState() {
        return _uiState;
    }
    final SubscriptionInfoRepository subscriptionInfoRepository;

    /**
     * Built with this view model. RemoveDeviceSuspend sends removals through it, and
     * FetchActiveDevicesSuspend passes its listener to the get-devices subscriber.
     */
    final DeviceRemover deviceWebService;
    /**
     * Set by RemoveDeviceSuspend before the remove call is sent, so retry can send the removal
     * again for the same device.
     */
    DeviceModelResponse selectedDevice;
    /**
     * Holds "getDevice" or "removeDevice". The lambdas set it when a request starts, and the error
     * handlers set it again when given a non-null type. retry branches on it and throws if it was
     * never set.
     */
    String webServiceRequestType;
    public DeviceManagerViewModel(@NonNull Application application, SubscriptionInfoRepository subscriptionInfoRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(subscriptionInfoRepository, "subscriptionInfoRepository");
        this.subscriptionInfoRepository = subscriptionInfoRepository;

        preferencesDelegate= LazyKt.lazy(new ProfileDependencyFactoryLambda(application, 1));
        _uiState = new MutableLiveData(new DeviceManagerUiState(false, false, 1023));

        this.deviceWebService = new DeviceRemover(this);
    }

    private final AppPreferences getPreferences() {
        return (AppPreferences)this.preferencesDelegate.getValue();
    }


    /**
     * Reads maxDevice from the active subscription stored in preferences. For example, a stored
     * limit of 3 returns 3. A missing subscription, a missing active entry or a limit of 0 or less
     * returns 0.
     */
    public final int getMaximumDevices() {
        int activeMaxDevice = 0;
        SubscriptionInfo subscriptionInfo = this.getPreferences().getSubscriptionInfo();
        if (subscriptionInfo != null) {
            ActiveSubscription activeSubscription = subscriptionInfo.getActive();
            if (activeSubscription != null) {
                activeMaxDevice = activeSubscription.getMaxDevice();
            }
        }

        int maxDevice = activeMaxDevice;
        if (maxDevice > 0) {
            return maxDevice;
        } else {
            // When no positive limit is stored, it starts a SubscriptionStateCollector in
            // viewModelScope and returns 0 without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubscriptionStateCollector(this).collect(continuation));
            return 0;
        }
    }

    public final kotlinx.coroutines.Job getAllActiveDevice() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchActiveDevicesSuspend(this, null));
    }

    /**
     * Only a List response updates the state. Anything else is ignored, and a ClassCastException
     * thrown while updating is printed instead of being passed on.
     */
    final void handleGetDevice(Object response) {
        try {
            // Follows Kotlin's mutable-list cast rule: a list marked as a read-only Kotlin
            // collection counts only if it is also marked mutable, otherwise it becomes null.
            List deviceList = response instanceof List && (!(response instanceof KMappedMarker) || response instanceof KMutableList) ? (List)response : null;
            if (deviceList != null) {
                UiHelpers.update(_uiState, (kotlin.jvm.functions.Function1) (new SearchMoreItemListener(1, this, deviceList)));
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores any reply that is not a RemoveDeviceResponse. With a non-empty message and status
     * "done", it shows the message through updateDialogMessage and refetches the devices. With a
     * non-empty message and any other status, it shows the message with code 0 and does not
     * refetch.
     */
    final void handleRemoveDevice(Object response) {
        RemoveDeviceResponse responseRemoveDevice = response instanceof  RemoveDeviceResponse ? (RemoveDeviceResponse)response : null;
        if (responseRemoveDevice == null) {
            return;
        } else {
            String message = responseRemoveDevice.getMessage();
            if (message != null) {
                String it = message.length() > 0 ? message : null;
                if (it != null) {
                    boolean success = Intrinsics.areEqual(responseRemoveDevice.getStatus(), STATUS_DONE);
                    if (success) {
                        updateDialogMessage(it);
                        this.getAllActiveDevice();
                    } else {
                        UiHelpers.update(this._uiState, (kotlin.jvm.functions.Function1) (new MessageStateTransition(it,0)));
                    }

                    return;
                }
            }

            // A null or empty message skips every dialog and only reloads the device list.
            this.getAllActiveDevice();
        }
    }

    public final void checkSelectedDeviceToRemove(DeviceModelResponse deviceModelResponse) {
        Intrinsics.checkNotNullParameter(deviceModelResponse, "selectedDevice");
        // Chooses the title string by whether the selected device is the current one.
        final int titleResId = deviceModelResponse.isMe() ? R.string.active_device_this : R.string.active_device_other;
        UiHelpers.update(this._uiState, new RemoveDeviceMessageUpdater(this,titleResId,deviceModelResponse));
    }

    /**
     * Splits the device model on "##", drops trailing empty pieces, joins the first two pieces and
     * passes the result to capitalizeFirst. For example, "samsung##SM-A10##" becomes ["samsung",
     * "SM-A10", ""], then ["samsung", "SM-A10"], then "samsungSM-A10". Text without "##" stays a
     * single piece.
     */
    final String getDeviceModel(DeviceModelResponse deviceModel) {
        CharSequence addressArray = (CharSequence)deviceModel.getDeviceModel();
        Intrinsics.checkNotNullExpressionValue(addressArray,"selectedDevice.deviceModel");
        Pattern pattern = Pattern.compile("##");
        Intrinsics.checkNotNullExpressionValue(pattern,"compile(...)");
        CharSequence input = addressArray;
        Matcher matcher = pattern.matcher(input);
        Collection splittedString;
        if (!matcher.find()) {
            splittedString = kotlin.collections.CollectionsKt.listOf(addressArray.toString());
        } else {
            int lastMatchEnd = 0;
            ArrayList parts = new ArrayList(10);

            do {
                CharSequence nextStart = (CharSequence)addressArray.subSequence(lastMatchEnd, matcher.start()).toString();
                parts.add(nextStart);
                lastMatchEnd = matcher.end();
            } while(matcher.find());

            CharSequence lastPart = (CharSequence)addressArray.subSequence(lastMatchEnd, addressArray.length()).toString();
            parts.add(lastPart);
            splittedString = (Collection)parts;
        }

        label23: {
            List splitList = (List)splittedString;
            if (!splitList.isEmpty()) {
                // Walks back from the end until it finds a non-empty piece. That piece's index is
                // then nextIndex(), so keeping index + 1 elements keeps everything up to and
                // including it.
                ListIterator iterator = splitList.listIterator(splitList.size());

                // drop trailing empty parts
                do {
                    if (!iterator.hasPrevious()) {
                        break label23;
                    }
                } while(((String)iterator.previous()).length() == 0);

                int lastIndex = iterator.nextIndex();
                splittedString = (Collection)kotlin.collections.CollectionsKt.take(splitList, lastIndex + 1);
                return com.bumptech.glide.ApiClientRegistry.capitalizeFirst(joinFirstTwo(splittedString));
            }
        }

        // Reached when every piece is empty. For "##", the pieces ["", ""] become an empty list,
        // and joinFirstTwo returns "".
        splittedString = (Collection)kotlin.collections.CollectionsKt.emptyList();
        return com.bumptech.glide.ApiClientRegistry.capitalizeFirst(joinFirstTwo(splittedString));
    }

    /**
     * Any pieces after the second are dropped. A missing first or second piece adds "".
     */
    private static String joinFirstTwo(Collection parts) {
        String[] array = (String[])parts.toArray(new String[0]);
        return (array.length > 0 ? array[0] : "") + (array.length > 1 ? array[1] : "");
    }

    /**
     * Launches RemoveDeviceSuspend, which stores the device and the request type before it checks
     * the network.
     */
    public final kotlinx.coroutines.Job removeDevice(DeviceModelResponse deviceModel) {
        Intrinsics.checkNotNullParameter(deviceModel, "selectedDevice");
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveDeviceSuspend(this, deviceModel, null));
    }

    /**
     * Called only from onError for HTTP 401 when the error has no message.
     */
    private final void handleUnauthorizedUser() {
        UiHelpers.update(this._uiState, UiStateTransition.showLoadingState);
    }

    /**
     * Shows the retry state. It keeps the previous request type when requestType is null, so retry
     * repeats the last known call.
     */
    private final void handleGeneralError(String requestType) {
        UiHelpers.update(this._uiState, UiStateTransition.showRetryState);
        if (requestType != null) {
            this.webServiceRequestType = requestType;
        }
    }

    private final void handleServerError(String message,String requestType) {
        UiHelpers.update(this._uiState, (kotlin.jvm.functions.Function1) (new MessageStateTransition(message,1)));
        if (requestType != null) {
            this.webServiceRequestType = requestType;
        }
    }

    /**
     * Used only after a removal reports "done". The message is passed with code 2.
     */
    private final void updateDialogMessage(String message) {
        UiHelpers.update(this._uiState, (kotlin.jvm.functions.Function1) (new MessageStateTransition(message,2)));
    }

    private final void updateUiForError() {
        UiHelpers.update(this._uiState, UiStateTransition.clearState);
    }

    public final  void closeWebView() {
        SessionTracker.getInstance().submit(new ShareItem("finisWebView", "finisWebView"));
    }

    /**
     * Handles the reply in viewModelScope through HandleResponseSuspend instead of on the calling
     * thread.
     */
    @Override
    public void onSuccess(@Nullable Object response, @Nullable String callApiName, int responseCode, @Nullable String requestType) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleResponseSuspend(this, requestType, response, null));
    }

    /**
     * First clears the state, then picks one outcome. A non-empty error message becomes a server
     * error, HTTP 401 becomes the unauthorized case, and anything else becomes the general retry
     * state. A null message on a non-null error fails the null check before any branch runs.
     */
    @Override
    public void onError(@Nullable APIError error, @Nullable String webServiceType, int responseCode, @Nullable String requestType) {
        updateUiForError();
        if (error != null) {
            CharSequence message = error.getMessage();
            Intrinsics.checkNotNullExpressionValue(message,"error.message");
            if (message.length() > 0) {
                this.handleServerError(error.getMessage(),requestType);
                return;
            }
        }

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            this.handleUnauthorizedUser();
        } else {
            this.handleGeneralError(requestType);
        }

    }

    /**
     * Repeats the request named by webServiceRequestType. It throws if the type was never set.
     * "removeDevice" also throws when no device was stored. Any other value does nothing.
     */
    public final void retry() {
        String requestType = this.webServiceRequestType;
        if (requestType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webServiceRequestType");
            throw null;
        }

        if (Intrinsics.areEqual(requestType, "getDevice")) {
            this.getAllActiveDevice();
        } else {
            String currentRequestType = this.webServiceRequestType;
            if (currentRequestType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webServiceRequestType");
                throw null;
            }

            if (Intrinsics.areEqual(currentRequestType, "removeDevice")) {
                DeviceModelResponse device = this.selectedDevice;
                if (device == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDevice");
                    throw null;
                }

                this.removeDevice(device);
            }
        }

    }
}
