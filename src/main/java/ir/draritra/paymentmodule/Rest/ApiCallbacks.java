/*
 * Declares the listener interfaces that REST calls report through, as nested types of one final
 * holder class. Most follow one of a few shapes: start and finish hooks around onSuccess, as in
 * BankCallback; onSuccess plus an ApiError hook and a String failure hook, as in TokenCallback; or
 * onSuccess with a String failure, as in ServerCallback. Response types come from the module's
 * model packages, and ResultCallback is the generic form for any result type.
 */
package ir.draritra.paymentmodule.Rest;

public final class ApiCallbacks {
    
    /**
     * Start and finish hooks bracket the call here, as in InquiryCallback, PaymentDetailCallback
     * and PaymentStepCallback; none of these declares a failure method, so onSuccess is the only
     * hook that carries a result.
     */
    public interface BankCallback {
        void onBankStart();
        void onSuccess(ir.draritra.paymentmodule.Model.response.bank.BankResponse response);
        void onBankFinish();
    }

    public interface CardToCardCallback {
        void onStart();
        void onSuccess(ir.draritra.paymentmodule.Screen.CardToCard.CardToCardResult result);
    }

    /**
     * Splits two kinds of trouble: onTokenError receives a parsed ApiError, while onTokenFailure
     * receives only a message; ReceiptCallback, AccountCallback and ErrorCallback use the same
     * split.
     */
    public interface TokenCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.TokenResponse response);
        void onTokenError(ir.draritra.paymentmodule.Model.common.ApiError error);
        void onTokenFailure(String message);
    }

    public interface InquiryCallback {
        void onInquiryStart();
        void onInquiryFinish();
        void onSuccess(ir.draritra.paymentmodule.Model.InquiryResponse response);
    }

    /**
     * The only interface here whose every hook takes no arguments, so the caller learns just which
     * branch ran.
     */
    public interface VoidCallback {
        void onSuccess();
        void onFailure();
    }

    public interface PaymentDetailCallback {
        void onPaymentDetailStart();
        void onPaymentDetailFinish();
        void onSuccess(ir.draritra.paymentmodule.Model.response.payment.PaymentDetailResponse response);
    }

    public interface PaymentStepCallback {
        void onPaymentStepStart();
        void onPaymentStepFinish();
        void onSuccess(ir.draritra.paymentmodule.Model.response.payment.PaymentStepResponse response);
    }

    public interface ReceiptCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.account.details.ReceiptResponse response);
        void onReceiptError(ir.draritra.paymentmodule.Model.common.ApiError error);
        void onReceiptFailure(String message);
    }

    public interface AccountCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.account.AccountResponse response);
        void onAccountError(ir.draritra.paymentmodule.Model.common.ApiError error);
        void onAccountFailure(String message);
    }


    public interface CardAccountCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.account.details.CardAccountResponse response);
        void onCardAccountFailure(String message);
    }

    /**
     * Prefixed names such as onDeviceSuccess let one class implement this, SessionCallback,
     * ModelResultCallback and ServerCallback together; with plain names the identical
     * onSuccess(GeneralResponse) and onFailure(String) signatures would merge into one body each.
     */
    public interface DeviceCallback {
        void onDeviceSuccess(ir.draritra.paymentmodule.Model.response.GeneralResponse response);
        void onDeviceFailure(String message);
    }

    public interface SessionCallback {
        void onSessionSuccess(ir.draritra.paymentmodule.Model.response.GeneralResponse response);
        void onSessionFailure(String message);
    }

    public interface ErrorCallback {
       void onSuccess(ir.draritra.paymentmodule.Model.response.errors.ErrorDetailResponse response);
       void onError(ir.draritra.paymentmodule.Model.common.ApiError error);
       void onErrorFailure(String message);
    }

    /**
     * Unlike TransactionCallback, which ends with onFinish, this pairs onStart with a String
     * failure hook and has no finish hook.
     */
    public interface PaymentCallback {
        void onStart();
        void onSuccess(ir.draritra.paymentmodule.Model.response.transaction.PaymentResponse response);
        void onFailure(String message);
    }

    public interface TransactionCallback {
        void onStart();
        void onSuccess(ir.draritra.paymentmodule.Model.response.transaction.TransactionResponse response);
        void onFinish();
    }

    public interface TransactionResultCallback {
        void onStart();
        void onSuccess(ir.draritra.paymentmodule.Model.response.transaction.TransactionResultResponse response);

    }

    /**
     * ServerCallback and StatusCallback declare the same two signatures, so a class implementing
     * both answers both with a single onSuccess and a single onFailure.
     */
    public interface ServerCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.GeneralResponse response);
        void onFailure(String message);
    }

    public interface StatusCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.GeneralResponse response);
        void onFailure(String message);
    }

    // Callback for single model response
    public interface ModelCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.data.ModelResponse response);
        void onFailure(String message);
    }

    public interface ModelResultCallback {
        void onModelResultSuccess(ir.draritra.paymentmodule.Model.response.GeneralResponse response);
        void onModelResultFailure(String message);
    }

    // Callback for single model response
    public interface ModelDataCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.data.ModelDataResponse response);
        void onFailure(String message);
    }

    // Callback for single model response
    public interface CardDataCallback {
        void onSuccess(ir.draritra.paymentmodule.Model.response.data.CardDataResponse response);
        void onFailure(String message);
    }

    // Callback for a typed response
    public interface ResultCallback<T> {
        /**
         * T is fixed by the implementer, so one interface serves any result type without a
         * dedicated callback.
         */
        void onSuccess(T result);
        void onFailure(String message);
    }
}
