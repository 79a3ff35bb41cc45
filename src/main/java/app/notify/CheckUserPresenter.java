/*
 * Sends a user-id check request to the payment service and turns the reply into calls on a
 * CheckUserListener. checkUserId stores the listener, serializes the request to Base64 JSON and
 * subscribes a PaymentConfirmSubscriber that reports back to this object through onSuccess or
 * onError. When running inside an activity, checkUserId also shows a LoadingDialog. Both callbacks
 * dismiss that dialog and pick one listener method from the status code and the response code. On
 * the way they save activation data or an encrypted user id through ActivationManager and
 * AppPreferences. The callbacks read the listener and dialog that checkUserId sets, so that call
 * comes first.
 */
package app.notify;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.ApiClientRegistry;
import com.google.gson.Gson;
import com.prilavel.general.network.APIError;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.payment.main.data.model.CheckUidResponse;
import com.prilavel.payment.main.data.model.GetUrlRequest;

import com.prilavel.babonnaeim.R;
import app.activation.ActivationManager;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.LoadingDialog;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import app.push.RegistrationStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.reminder2.LicenseUtils;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import okio.UiHelpers;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

public final class CheckUserPresenter implements ApiResponseCallback {

    @NonNull
    public final Context context;

    /**
     * Dialog shown by the latest checkUserId call; each new call dismisses the previous one before
     * replacing it, and both callbacks dismiss it.
     */
    @Nullable
    public LoadingDialog progressDialog;

    /**
     * Set by checkUserId and read by every callback; a null listener is skipped everywhere except
     * the 401 branch of onError.
     */
    @Nullable
    public CheckUserListener listener;

    /**
     * Used only after a code-100 activation: its hasRegistration result, negated, becomes the
     * isNewRegistration flag passed to the listener.
     */
    @NonNull
    public final RegistrationStore activationChecker = new RegistrationStore();

    public CheckUserPresenter(@NonNull final Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * True when a non-empty token is stored; getToken returns an empty string when none has been
     * saved.
     */
    public final boolean hasToken() {
        return !Intrinsics.areEqual(AppPreferences.getInstance(this.context).getToken(), "");
    }

    /**
     * The code_error resource is used as a format template filled with the code's decimal text,
     * and the result is appended to message; for example "Failed" with code 500 becomes "Failed"
     * followed by code_error formatted with "500".
     */
    public final String formatErrorMessage(String message, int code) {
        String codeError = this.context.getString(R.string.code_error);
        Intrinsics.checkNotNullExpressionValue(codeError, "mContext.getString(R.string.code_error)");
        codeError = String.format(codeError, Arrays.copyOf(new Object[]{String.valueOf(code)}, 1));
        return message.concat(codeError);
    }

    public final void checkUserId(@Nullable final CheckUserListener listener, @Nullable final DeepLinkTarget target, @Nullable final GetUrlRequest request) {
        this.listener = listener;

        // For version types 5 and 7 only, the stored version is checked, and if StorageHelper
        // reports it invalid, the type is reset to 1 before the request is built.
        if (AppSettings.getVersionType() == 5 || AppSettings.getVersionType() == 7) {
            final StorageHelper storage = StorageHelper.getInstance();
            Context appCtx = context;
            final boolean validVersion = storage.isValidVersion(appCtx);
            if (!validVersion) {
                AppPreferences.getInstance(appCtx).resetVersionType();
            }
        }

        // A null target, or a target whose name is null, both fall back to the name of
        // DeepLinkTarget.SPECIFIC.
        String targetName = null;
        if (target != null) {
            targetName = target.target;
        }
        if (targetName == null) {
            targetName = DeepLinkTarget.SPECIFIC.target;
        }

        // The tag check_user_id is the same requestType that onSuccess requires before it handles
        // a response.
        final PaymentConfirmSubscriber subscriber = new PaymentConfirmSubscriber(this, "check_user_id");
        final APIInterface apiInterface = (APIInterface) ApiClientRegistry
                .client("payment_retrofit_client")
                .buildService(APIInterface.class);
        // The request is serialized to JSON (Gson writes a null request as the literal null),
        // turned into bytes with the platform default charset and Base64-encoded with flag 0,
        // Base64.DEFAULT. The call runs on the io scheduler and is observed on the main thread, so
        // onSuccess and onError run on the main thread.
        final byte[] requestBytes = (new Gson()).toJson(request).getBytes();
        (apiInterface.callCheckUserId(targetName, Base64.encodeToString(requestBytes, 0))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // The dialog is shown only when the context is an AppCompatActivity; any earlier dialog
        // from this presenter is dismissed first so it is not left on screen.
        if (context instanceof AppCompatActivity) {
            LoadingDialog dialog = progressDialog;
            if(dialog != null) {
                dialog.dismiss();
            }
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        }
    }

    @Override
    public void onError(APIError error, String url, int errorCode, String requestType) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Timeout codes get the timeout text with the code appended; the error body is not
        // consulted in this branch.
        if (UiHelpers.isTimeoutCode(errorCode)) {
            String timeoutMessage = this.context.getString(R.string.timeout);
            Intrinsics.checkNotNullExpressionValue(timeoutMessage, "mContext.getString(R.string.timeout)");
            timeoutMessage = this.formatErrorMessage(timeoutMessage, errorCode);
            CheckUserListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onShowError(timeoutMessage);
            }
        } else if (errorCode == 401) {
            CheckUserListener currentListener = this.listener;
            Intrinsics.checkNotNull(currentListener);
            currentListener.onShowError("unauthorized");
        } else {
            String defaultMessage = this.context.getString(R.string.ERROR);
            Intrinsics.checkNotNullExpressionValue(defaultMessage, "mContext.getString(R.string.ERROR)");
            String message;
            // The server's message is used when it is present and non-empty, otherwise the generic
            // ERROR text; in both cases the status code is appended through formatErrorMessage.
            if (error != null && error.getMessage() != null && !Intrinsics.areEqual(error.getMessage(), "")) {
                message = error.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "error.message");
                message = this.formatErrorMessage(message, errorCode);
            } else {
                message = this.formatErrorMessage(defaultMessage, errorCode);
            }

            CheckUserListener currentListener = this.listener;
            if(currentListener != null) {
                currentListener.onShowError(message);
            }
        }

    }

    @Override
    public void onSuccess(Object object, String url, int errorCode, String requestType) {
        Intrinsics.checkNotNullParameter(object, "object");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        // A 401 status goes straight to the same unauthorized error that onError reports, without
        // reading the response body.
        if (errorCode != 401) {
            // The cast happens before the requestType check, so any success routed here must carry
            // a CheckUidResponse.
            CheckUidResponse response = (CheckUidResponse) object;
            // Only responses tagged check_user_id, matched case-sensitively, are handled; any
            // other tag is ignored and leaves the dialog showing.
            if (StringsKt.equals("check_user_id", requestType, false)) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                String message;
                int code = response.getCode();
                // Response code 100 activates, 105 opens the payment or gift web view, 110 opens
                // device management, and any other code is shown as an error.
                if (code != 100) {
                    if (code != 105) {
                        if (code != 110) {
                            String serverMessage = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(serverMessage, "response.message");
                            // A message of %% or an empty message means the server gave no usable
                            // text, so call_server_retry is shown instead; the appended number is
                            // the errorCode argument, not response.getCode().
                            if (StringsKt.equals(serverMessage, "%%", false) || Intrinsics.areEqual(serverMessage, "")) {
                                message = context.getString(R.string.call_server_retry);
                                Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.call_server_retry)");
                                message = this.formatErrorMessage(message, errorCode);
                                CheckUserListener currentListener = this.listener;
                                if(currentListener != null) {
                                    currentListener.onShowError(message);
                                }
                            } else {
                                message = this.formatErrorMessage(serverMessage, errorCode);
                                CheckUserListener currentListener = this.listener;
                                if(currentListener != null) {
                                    currentListener.onShowError(message);
                                }
                            }
                        } else {
                            // Code 110 saves a non-empty user id encrypted, shows the device
                            // screen, and only then launches SyncContinuation on a new IO
                            // coroutine scope.
                            String userId = response.getUserId();
                            if (userId != null && !StringsKt.equals(userId, "", false)) {
                                AppPreferences.getInstance(this.context).saveEncryptedUi(userId);
                            }

                            CheckUserListener currentListener = this.listener;
                            if(currentListener != null) {
                                currentListener.onShowManageActiveDevicesScreen();
                            }

                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new SyncContinuation(this)
                            );
                        }
                    } else {
                        // Code 105 saves a non-empty user id encrypted before opening the web view
                        // with the whole response.
                        message = response.getUserId();
                        if (message != null && !StringsKt.equals(message, "", false)) {
                            AppPreferences.getInstance(this.context).saveEncryptedUi(message);
                        }

                        CheckUserListener currentListener = this.listener;
                        if(currentListener != null) {
                            currentListener.onOpenPaymentOrGiftWebView(response);
                        }
                    }
                } else {
                    // Code 100 stores the returned activation fields first; the isNewRegistration
                    // check below runs after this store.
                    ActivationManager activationManager = new ActivationManager(this.context);
                    activationManager.storeActivation(
                            response.getRegisterId(),
                            response.getEquation(),
                            response.getExpireDate(),
                            false,
                            response.getProductId(),
                            response.getUserId(),
                            true
                    );

                    // AppSettings.enabled mirrors LicenseUtils.isConfigured() as read after the
                    // activation is stored.
                    boolean configured = LicenseUtils.isConfigured();
                    AppSettings.enabled = configured;
                    if (!configured) {
                        StorageHelper.getInstance();
                    }

                    String activationMessage;
                    message = response.getMessage();
                    // %% marks an absent message and is replaced by no_message. A null url makes
                    // the checkNotNullExpressionValue call below throw.
                    activationMessage = !StringsKt.equals(message, "%%", false) ? message : "no_message";
                    message = response.getUrl();
                    Intrinsics.checkNotNullExpressionValue(message, "response.url");
                    CheckUserListener currentListener = this.listener;
                    if (currentListener != null) {
                        // isNewRegistration is true when activationChecker finds no registration
                        // for this register id and equation.
                        String registerId = response.getRegisterId();
                        String equation = response.getEquation();
                        currentListener.onAfterActivateUser(
                                activationMessage,
                                message,
                                !this.activationChecker.hasRegistration(registerId, equation)
                        );
                    }
                }
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            CheckUserListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onShowError("unauthorized");
            }
        }

    }
}
