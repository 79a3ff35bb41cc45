/*
 * Sends a gift-market payment confirmation and passes the outcome to a ConfirmPaymentListener.
 * request builds a ConfirmPaymentRequest from a GiftPaymentInfo, subscribes on the io scheduler,
 * observes on the Android main thread and hands the result to a ResponseCallback. This class is
 * the ResponseListener for that callback. onSuccess and onError forward to the listener and hide
 * its progress bar in both paths.
 */
package com.prilavel.payment.pay.data.remote.webservice;

import androidx.lifecycle.LifecycleObserver;

import helper.AppHelper;

import com.prilavel.payment.pay.data.remote.GiftApi;

import repository.PaymentRepository;

import giftpayment.GiftPaymentInfo;

import paymentmodel.ConfirmPaymentRequest;
import paymentmodel.ConfirmPaymentResponse;

import apierror.ErrorResponse;

import response.ResponseCallback;
import response.ResponseListener;

/**
 * Gift Market Payment Confirmation via WebService
 */
public class ConfirmGiftMarketPaymentWebService implements LifecycleObserver, ResponseListener {

    /**
     * The request type that onSuccess must receive before it forwards a response to
     * manageResponseConfirmPayment.
     */
    public  static final  String CONFIRM_PAYMENT_REQUEST_TYPE = "confirm_payment";
    private final        ConfirmPaymentListener                         mListener;
    private final        PaymentRepository mRepository;

    public ConfirmGiftMarketPaymentWebService(PaymentRepository repository,
                                              ConfirmPaymentListener listener ) {
        mRepository = repository;
        mListener   = listener;
    }


    @Override
    public void onError(ErrorResponse error, String message, int code, String requestType) {
        // Reports the error before hiding the progress bar, so the listener sees the error while
        // the bar is still showing.
        mListener.manageErrorConfirmPayment(error, code);
        mListener.setProgressBar(false);
    }

    @Override
    public void onSuccess(Object response, String message, int code, String requestType) {
        // The cast comes before the request-type check, so any success delivered here has to be a
        // ConfirmPaymentResponse.
        ConfirmPaymentResponse confirmPaymentResponse = (ConfirmPaymentResponse) response;
        mListener.setProgressBar(false);
        // The progress bar is hidden for any request type, but only a confirm_payment result goes
        // on to the listener.
        if (CONFIRM_PAYMENT_REQUEST_TYPE.equals(requestType))
            mListener.manageResponseConfirmPayment(confirmPaymentResponse, code);
    }

    /**
     * inner interfaces
     */
    public interface ConfirmPaymentListener {

        void setProgressBar(boolean visibility);

        void manageErrorConfirmPayment(ErrorResponse error, int code);

        void manageResponseConfirmPayment(ConfirmPaymentResponse confirmPaymentResponse, int code);
    }

    /**
     * The message argument goes to the ResponseCallback together with this instance, and the six
     * fields of paymentInfo go into the request in the constructor's order.
     */
    public void request(GiftPaymentInfo paymentInfo, String message) {
        // Gets the client that AppHelper registers under the key "payment_retrofit_client" and
        // builds the GiftApi service from it.
        GiftApi apiService = AppHelper.getClient("payment_retrofit_client").a(GiftApi.class);
        apiService.confirmGiftMarketPayment(new ConfirmPaymentRequest(paymentInfo.token,
                                                  paymentInfo.paymentId,
                                                  paymentInfo.orderId,
                                                  paymentInfo.productId,
                                                  paymentInfo.amount,
                                                  paymentInfo.marketType))
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new ResponseCallback(this, message));
    }

}
