/*
 * Drives a store purchase through a backend check. Each step builds a network request, queues it
 * on the shared NetworkManager and reports back through a VerificationResponse callback. preVerify
 * first asks the session manager whether transactions are allowed. If the backend then answers
 * successfully, it stores the transaction id that verifyPurchase, confirmPurchase, voidPurchase
 * and recordPurchaseEvent later send, so preVerify has to succeed before those calls carry a real
 * id. The check-based steps count a backend response code from 10000 to 19999 as success, while
 * refund reports success for any response it receives. Session errors reach the caller as failures
 * first and are then passed to CoreUtility.handleSessionFailed, whose own failures are only
 * logged.
 */
package com.obratia.transactionlibrary.EET;

import com.android.billingclient.api.Purchase;
import com.obratia.core.SessionManager;
import com.obratia.core.data.Product;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.RefundRequestV6;
import com.obratia.networking.requests.v7.PurchaseVoidV7;
import com.obratia.networking.requests.v7.RecordPurchaseEventRequestV7;
import com.obratia.networking.requests.v8.PreVerifyPurchaseRequestV8;
import com.obratia.networking.requests.v8.PurchaseConfirmV8;
import com.obratia.networking.requests.v8.PurchaseVerifyV8;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.HashMap;

/**
 * One instance serves one Product. Every request reuses that product's type, parent id,
 * transaction type and video type, and the transaction id captured by preVerify ties the later
 * requests of this instance together.
 */
public class EETTransactionValidator extends TransactionValidator {

    /**
     * Backend response code that preVerify maps to PURCHASE_COOLDOWN_ERROR instead of the generic
     * pre-verify failure. It lies outside the 10000 to 19999 success range, so the success branch
     * can never take it first.
     */
    private static final int RESPONSE_CODE_PURCHASE_COOLDOWN = 40192;

    /**
     * Log tag shared by every log call in this class, including the ones inside the anonymous
     * listeners.
     */
    private static String TAG = "TRANSACTION_VALIDATOR";

    /**
     * Supplies the api key, language and session token. Each request reads them at the moment it
     * is built, so values that change between calls reach the next request.
     */
    private EETSessionManager mSessionManager;
    private Product mProduct;
    /**
     * Set only when preVerify gets a successful PreVerifyPurchaseRequestV8.Response. The verify,
     * confirm, void and record-event requests all send it, and until a successful preVerify it is
     * still null.
     */
    private String mTransactionId;
    /**
     * Copied once from the session manager in the constructor and sent by the verify and void
     * requests. refund reads the package name from the session manager again instead.
     */
    private String mPackageName;

    /**
     * Prefixes joined into log lines. For example, LOG_ERROR plus LOG_PURCHASE_EVENT gives "Error
     * with record purchase event", and the code is appended after it.
     */
    private final String LOG_PRE_VERIFY = "pre verify, ";
    private final String LOG_PURCHASE_EVENT = "record purchase event";
    private final String LOG_ERROR = "Error with ";
    private final String LOG_API_RESPONSE = "api response: ";
    private final String LOG_API_RESPONSE_CODE = "api response code: ";

    //Purchase Event Messages
    private final String VOID_PURCHASE_EVENT = "VoidPurchase";
    /**
     * Pieces of the void reason built in voidPurchase. With purchase event X and billing code Y,
     * the message reads "Purchase voided due to error during X. Google Billing Result Code of Y".
     * A missing key is replaced by VOID_MESSAGE_UNKNOWN.
     */
    protected final String VOID_MESSAGE_EVENT = "Purchase voided due to error during ";
    protected final String VOID_MESSAGE_GOOGLE_CODE = ". Google Billing Result Code of ";
    protected final String VOID_MESSAGE_UNKNOWN = "unknown";

    /**
     * The session manager must already hold the package name, because it is read here once and
     * cached for the life of this validator.
     */
    public EETTransactionValidator(EETSessionManager sessionManager, Product product){

        mSessionManager = sessionManager;
        mPackageName = mSessionManager.getPackageName();
        mProduct = product;

    }//EETTransactionValidator

    /**
     * Runs in two asynchronous stages: a TRANSACTION capability check, then a pre-verify request
     * only if that check returns true. Each path ends in one callback: onSuccess(true),
     * PURCHASE_COOLDOWN_ERROR, PRE_VERIFY_ERROR or NOT_ALLOWED.
     */
    @Override
    public void preVerify(final String skuId,
                          final VerificationResponse response) {
        // The capability answer arrives through this callback, so nothing below runs synchronously
        // with the preVerify call.
        mSessionManager.requestCapabilityCheck(SessionManager.CapabilityType.TRANSACTION, new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean isEntitled, SessionManager.RequestType requestType) {
                // A false result, like a failed check in onFailure below, ends the flow with
                // NOT_ALLOWED and sends no network request.
                if (isEntitled){
                    //Make the pre verify purchase request object
                    PreVerifyPurchaseRequestV8 preVerifyRequest = new PreVerifyPurchaseRequestV8(
                            mSessionManager.getApiKey(),
                            mSessionManager.getLanguage(),
                            mSessionManager.getSessionToken(),
                            mProduct.getProductType(),
                            mProduct.getParentProductId(),
                            skuId,
                            mProduct.getTransactionTypeId(),
                            mProduct.getVideoType());

                    preVerifyRequest.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            Logger.protectedLog(TAG, LOG_ERROR + "pre verify, " + LOG_API_RESPONSE + apiResponse.getFullResponse());
                            // The caller hears of the failure before session recovery starts, so
                            // it does not wait on handleSessionFailed. That helper's result is
                            // only logged on failure and otherwise ignored.
                            response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
                            CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PRE_VERIFY_PURCHASE_REQUEST, apiResponse,
                                    mSessionManager, new SessionManager.ContentResponse() {
                                        @Override
                                        public void onSuccess(Object o, SessionManager.RequestType requestType) {

                                        }

                                        @Override
                                        public void onFailure(SessionManager.ErrorType errorType, String log, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                                            Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, log, errorResponseCode, e, requestType));
                                        }

                                        @Override
                                        public void onUpdate(Object o, SessionManager.RequestType requestType) {

                                        }
                                    });
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            // A transport-level exception is treated like any other pre-verify
                            // failure. Only the message is logged.
                            Logger.protectedLog(TAG, LOG_ERROR + "pre verify, " + e.getMessage());
                            response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
                        }

                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            Logger.protectedLog(TAG, LOG_PRE_VERIFY + LOG_API_RESPONSE_CODE + apiResponse.getResponseCode());
                            Logger.protectedLog(TAG, LOG_PRE_VERIFY + LOG_API_RESPONSE + apiResponse);

                            // Success needs both a code in 10000..19999 and the typed response
                            // that carries the transaction id. For example, code 10500 on a
                            // different response type fails the check, is not 40192, and so ends
                            // in PRE_VERIFY_ERROR.
                            if(isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof PreVerifyPurchaseRequestV8.Response){
                                // Stores the id for the later verify, confirm, void and event
                                // requests made through this instance.
                                mTransactionId = ((PreVerifyPurchaseRequestV8.Response)apiResponse).getTransactionId();
                                response.onSuccess(true);
                            } else if (apiResponse.getResponseCode() == RESPONSE_CODE_PURCHASE_COOLDOWN){
                                response.onFail(TransactionManager.FailCode.PURCHASE_COOLDOWN_ERROR);
                            } else{
                                response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
                            }
                        }
                    });

                    // The outcome comes back through the listener above, not as a return value.
                    // The caller must wait for its VerificationResponse before moving to
                    // verifyPurchase.
                    NetworkManager.getInstance().queueNetworkRequest(preVerifyRequest);
                } else {
                    response.onFail(TransactionManager.FailCode.NOT_ALLOWED);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String s, int i, Exception e, SessionManager.RequestType requestType) {
                response.onFail(TransactionManager.FailCode.NOT_ALLOWED);
            }

            @Override
            public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

            }
        });

    }//preVerify

    /**
     * Sends the store signature and purchase data together with the stored transaction id and the
     * cached package name. A prior successful preVerify on the same instance is needed for that id
     * to be set. Success is reported as onSuccess(null).
     */
    @Override
    public void verifyPurchase(String signature, String purchaseData,
                               final VerificationResponse response) {

        //Make the purchase verify object
        PurchaseVerifyV8 verifyRequest = new PurchaseVerifyV8(mSessionManager.getApiKey(),
                mSessionManager.getLanguage(), mSessionManager.getSessionToken(),
                mProduct.getProductType(), mProduct.getParentProductId(), mProduct.getTransactionTypeId(),
                mProduct.getVideoType(), mPackageName, signature, mTransactionId, purchaseData);

        verifyRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "verify apiResponse:" + apiResponse.getFullResponse());
                // Failure is reported before session recovery is attempted. Recovery errors are
                // only logged through the callback below.
                response.onFail(TransactionManager.FailCode.VERIFY_ERROR);
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VERIFY_PURCHASE_REQUEST, apiResponse,
                        mSessionManager, new SessionManager.ContentResponse() {
                            @Override
                            public void onSuccess(Object o, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String log, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, log, errorResponseCode, e, requestType));
                            }

                            @Override
                            public void onUpdate(Object o, SessionManager.RequestType requestType) {

                            }
                        });
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                Logger.protectedLog(TAG, "verify error");
                response.onFail(TransactionManager.FailCode.VERIFY_ERROR);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                // Logs the HTTP status, while the success decision below uses the backend's own
                // response code.
                Logger.protectedLog(TAG, "verify apiResponse code:" +
                        apiResponse.getHttpResponseCode());
                Logger.protectedLog(TAG, "verify apiResponse:" + apiResponse.getFullResponse());

                // Example: code 10001 calls onSuccess(null), while 20000 or 40192 gives
                // VERIFY_ERROR, since only preVerify handles the cooldown code separately.
                if(isResponseCodeSuccessful(apiResponse.getResponseCode())){
                    response.onSuccess(null);
                } else{
                    response.onFail(TransactionManager.FailCode.VERIFY_ERROR);
                }

            }
        });

        NetworkManager.getInstance().queueNetworkRequest(verifyRequest);

    }//verifyPurchase

    /**
     * Same pattern as verifyPurchase. The request carries the purchase data, the stored
     * transaction id and the product type, transaction type and video type, and every failure path
     * reports CONFIRM_ERROR.
     */
    @Override
    public void confirmPurchase(String purchaseData,
                                String signature, final VerificationResponse response) {

        //Make the purchase confirm request object
        PurchaseConfirmV8 confirmRequest = new PurchaseConfirmV8(
                mSessionManager.getApiKey(),
                mSessionManager.getLanguage(),
                mSessionManager.getSessionToken(),
                purchaseData,
                mTransactionId,
                mProduct.getProductType(),
                mProduct.getTransactionTypeId(),
                mProduct.getVideoType());

        // The listener mirrors the verify flow: session error, exception and a non-success code
        // each lead to one CONFIRM_ERROR.
        confirmRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "confirm apiResponse error:" +
                        apiResponse.getFullResponse());
                response.onFail(TransactionManager.FailCode.CONFIRM_ERROR);
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PURCHASE_CONFIRM_REQUEST, apiResponse,
                        mSessionManager, new SessionManager.ContentResponse() {
                            @Override
                            public void onSuccess(Object o, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String log, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, log, errorResponseCode, e, requestType));
                            }

                            @Override
                            public void onUpdate(Object o, SessionManager.RequestType requestType) {

                            }
                        });
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                Logger.protectedLog(TAG, "confirm error");
                Logger.protectedLog(TAG, e.getMessage());

                response.onFail(TransactionManager.FailCode.CONFIRM_ERROR);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "confirm apiResponse code:" +
                        apiResponse.getHttpResponseCode());
                Logger.protectedLog(TAG, "confirm apiResponse:" +
                        apiResponse.getFullResponse());

                // A code in 10000..19999 confirms; anything else, such as 40192, is a plain
                // confirm failure.
                if(isResponseCodeSuccessful(apiResponse.getResponseCode())){
                    response.onSuccess(null);
                } else{
                    response.onFail(TransactionManager.FailCode.CONFIRM_ERROR);
                }
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(confirmRequest);

    }//confirmPurchase

    /**
     * Records the void reason as a purchase event, then asks the backend to void the stored
     * transaction. Both requests are queued one after the other, and only the void request's
     * outcome reaches the caller.
     */
    @Override
    public void voidPurchase(final HashMap<String, String> pairs, final VerificationResponse response) {

        String purchaseEvent;
        String errorCode;
        StringBuilder voidMessage = new StringBuilder();

        // With null pairs no reason is built, so the recorded event message is empty. The void
        // request is still sent.
        if(pairs != null){
            //Find the purchase event and error code in the hashmap
            purchaseEvent = pairs.getOrDefault("PURCHASE EVENT", VOID_MESSAGE_UNKNOWN);
            errorCode = pairs.getOrDefault("GOOGLE BILLING RESULT", VOID_MESSAGE_UNKNOWN);

            //Construct the void message
            voidMessage.append(VOID_MESSAGE_EVENT);
            voidMessage.append(purchaseEvent);
            voidMessage.append(VOID_MESSAGE_GOOGLE_CODE);
            voidMessage.append(errorCode);
        }

        //Write the reason to void as a purchase event
        recordPurchaseEvent(VOID_PURCHASE_EVENT, voidMessage.toString());

        //Make the purchase void request object
        PurchaseVoidV7 voidRequest = new PurchaseVoidV7(mSessionManager.getApiKey(),
                mSessionManager.getLanguage(), mSessionManager.getSessionToken(),
                mTransactionId, mPackageName);

        // Each failure path ends in VOID_ERROR. Session errors also go to handleSessionFailed
        // after the caller is told.
        voidRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "confirm apiResponse error:" +
                        apiResponse.getFullResponse());
                response.onFail(TransactionManager.FailCode.VOID_ERROR);
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VOID_PURCHASE_REQUEST, apiResponse,
                        mSessionManager, new SessionManager.ContentResponse() {
                            @Override
                            public void onSuccess(Object o, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String log, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, log, errorResponseCode, e, requestType));
                            }

                            @Override
                            public void onUpdate(Object o, SessionManager.RequestType requestType) {

                            }
                        });
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                Logger.protectedLog(TAG, "confirm error");
                Logger.protectedLog(TAG, e.getMessage());

                response.onFail(TransactionManager.FailCode.VOID_ERROR);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "void apiResponse code:" +
                        apiResponse.getHttpResponseCode());
                Logger.protectedLog(TAG, "void apiResponse:" +
                        apiResponse.getFullResponse());

                // Logs the transaction id sent with the void, which helps match log lines to the
                // earlier preVerify of this instance.
                Logger.protectedLog(TAG, "void purchase" + " transaction " +
                        "id: " + mTransactionId);

                // Same inclusive 10000..19999 rule as the other flows; outside it the caller gets
                // VOID_ERROR.
                if(isResponseCodeSuccessful(apiResponse.getResponseCode())){
                    response.onSuccess(null);
                } else{
                    response.onFail(TransactionManager.FailCode.VOID_ERROR);
                }
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(voidRequest);

    }//voidPurchase

    /**
     * Sends an event name and message tagged with the stored transaction id. It has no callback,
     * and every outcome, including session errors, exceptions and non-success codes, ends only in
     * a log line.
     */
    @Override
    public void recordPurchaseEvent(final String eventName,
                                    final String eventMessage) {

        //Make the record purchase event request object
        RecordPurchaseEventRequestV7 recordRequest = new RecordPurchaseEventRequestV7(
                mSessionManager.getApiKey(),
                mSessionManager.getLanguage(),
                mSessionManager.getSessionToken(),
                mTransactionId,
                eventName,
                eventMessage);

        // The listener never reports upward, so callers such as voidPurchase cannot learn whether
        // the event was stored.
        recordRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
                Logger.protectedLog(TAG, LOG_ERROR + LOG_PURCHASE_EVENT + "api response: " + response);
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.RECORD_PURCHASE_EVENT_REQUEST, response,
                        mSessionManager, new SessionManager.ContentResponse() {
                            @Override
                            public void onSuccess(Object o, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String log, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, log, errorResponseCode, e, requestType));
                            }

                            @Override
                            public void onUpdate(Object o, SessionManager.RequestType requestType) {

                            }
                        });
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                Logger.protectedLog(TAG, LOG_ERROR + LOG_PURCHASE_EVENT + "api response: " + request.getResponse());
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
               // Only non-success codes are logged; a code in 10000..19999 finishes silently.
               if(!isResponseCodeSuccessful(response.getResponseCode())){
                   Logger.protectedLog(TAG, LOG_ERROR + LOG_PURCHASE_EVENT + LOG_API_RESPONSE_CODE +
                           response.getResponseCode());
               }
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(recordRequest);

    }//recordPurchaseEvent

    /**
     * Builds the refund from the store order id of the given Purchase rather than the stored
     * transaction id, so it does not depend on preVerify having run.
     */
    @Override
    public void refund(Purchase purchaseInfo,
                       final VerificationResponse response) {

        //Make the purchase refund request object
        RefundRequestV6 request = null;
        // If the builder throws ApiRequestException, the stack trace is printed and request stays
        // null. The null check below turns that into REFUND_ERROR without queueing anything.
        try {
            request = new RefundRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setPackageName(mSessionManager.getPackageName())
                    .setOrderId(purchaseInfo.getOrderId())
                    .createRefundRequestV6();
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }

        //The request could not be built
        if (request == null) {
            response.onFail(TransactionManager.FailCode.REFUND_ERROR);
            return;
        }

        // Session errors and exceptions give REFUND_ERROR. Session errors are also passed to
        // handleSessionFailed, whose failure is only logged.
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                Logger.protectedLog(TAG, "Refund error: " + apiResponse.getFullResponse());
                response.onFail(TransactionManager.FailCode.REFUND_ERROR);
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.REFUND_REQUEST, apiResponse,
                        mSessionManager, new SessionManager.ContentResponse() {
                            @Override
                            public void onSuccess(Object o, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String s, int i, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, s, i, e, requestType));
                            }

                            @Override
                            public void onUpdate(Object o, SessionManager.RequestType requestType) {

                            }
                        });
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                Logger.protectedLog(TAG, "Refund failed with exception: " + e.getMessage());
                response.onFail(TransactionManager.FailCode.REFUND_ERROR);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                // Every response delivered here is logged with the order id and reported as
                // onSuccess(true).
                Logger.protectedLog(TAG, "Confirmed refund for order: " + purchaseInfo.getOrderId());
                response.onSuccess(true);
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(request);

    }//refund

    /**
     * Inclusive range check on the backend response code: 10000 and 19999 pass, 9999 and 20000
     * fail, and 40192 fails too.
     */
    private boolean isResponseCodeSuccessful(int responseCode){
        return (10000 <= responseCode && responseCode <= 19999);
    }//isResponseCodeSuccessful

}
