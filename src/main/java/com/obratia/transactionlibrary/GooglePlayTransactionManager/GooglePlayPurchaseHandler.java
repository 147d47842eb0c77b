/*
 * Drives one Google Play in-app purchase of a single product as a chain of asynchronous steps,
 * where each step's success callback starts the next and every failure goes through one shared
 * failure path. beginPurchase runs server pre-verification, opens the billing connection, refunds
 * and consumes leftover purchased items, looks up product details and launches the billing flow.
 * onPurchaseFlowComplete is entered from outside the class and then verifies, consumes and
 * confirms the purchase before reporting it. Each step records a named event with the validator
 * and can be failed on demand through the manager's isForceFailure checks, while mState makes sure
 * only the first failure of a purchase in progress is reported and voided.
 */
package com.obratia.transactionlibrary.GooglePlayTransactionManager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obratia.core.SessionManager;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GooglePlayPurchaseHandler {
    /**
     * Key under which setFailed(BillingResult, String) stores the billing result text in the data
     * map handed to voidPurchase.
     */
    public static final String GOOGLE_BILLING_RESULT = "GOOGLE BILLING RESULT";
    private final String LOG_TAG = "TRANSACTION";

    //sequential logic in purchase
    private final String PRE_VERIFY = "PreVerify";
    /**
     * Event names passed to recordPurchaseEvent, either alone or joined with FORCED_EVENT,
     * ERROR_EVENT and a fail message; the recorded value is the string, not the constant's name,
     * so this one is recorded as ConnectToBillingClient.
     */
    private final String BEGIN_PURCHASE_FLOW_PURCHASE_EVENT = "ConnectToBillingClient";
    private final String HANDLE_UNCONSUMED_PURCHASES_EVENT = "HandleUnconsumedPurchasesEvent";
    private final String REFUND_UNCONSUMED_PURCHASES = "RefundUnconsumedPurchases";
    private final String CONSUME_PURCHASE = "ConsumePurchase";
    private final String SKU_DETAILS_PURCHASE_EVENT = "GetSkuDetails";
    private final String LAUNCH_PURCHASE_FLOW_PURCHASE_EVENT = "LaunchGooglePlayPurchaseFlow";
    private final String PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT = "GooglePlayPurchaseFlowComplete";
    private final String VALIDATE_PURCHASE_EVENT = "ServerValidatePurchase";
    private final String CONSUME_PURCHASE_EVENT = "GooglePlayConsumePurchase";
    private final String CONFIRM_PURCHASE_EVENT = "ServerConfirmPurchase";
    private final String COMPLETE_PURCHASE_EVENT = "PurchaseComplete";
    private final String VOID_EVENT = "Void";
    private final String ERROR_EVENT = "Error";
    private final String FORCED_EVENT = "Forced";
    private final String PENDING_EVENT = "Pending";
    private final String UNSPECIFIED_STATE_EVENT = "UnspecifiedState";

    private GooglePlayTransactionManager mTransactionManager;
    private TransactionValidator mValidator;
    /**
     * Caller's callback: onSuccess for a completed or pending purchase, onFail for the first
     * failure, then onVoid with the void outcome.
     */
    private TransactionManager.TransactionResponse<TransactionManager.PurchaseItem> mResponse;
    /**
     * Starts READY, becomes IN_PROGRESS in beginPurchase and ends FAILED or COMPLETE;
     * handleFailure acts only while IN_PROGRESS.
     */
    private TransactionManager.State mState;
    /**
     * Holds the one product from the constructor; the whole list goes to the product details query
     * and getSku reads its first entry.
     */
    private List<QueryProductDetailsParams.Product> mProducts;

    //purchase methods
    protected GooglePlayPurchaseHandler(GooglePlayTransactionManager transactionManager,
                                        TransactionValidator validator,
                                        QueryProductDetailsParams.Product product,
                                        TransactionManager.TransactionResponse response){
        // Nothing starts here, and because the state is READY, any failure reported before
        // beginPurchase is dropped by handleFailure.
        mTransactionManager = transactionManager;
        mResponse = response;
        mState = TransactionManager.State.READY;
        mProducts = new ArrayList<>();
        mProducts.add(product);
        mValidator = validator;
    }

    private void setState(TransactionManager.State state) {
        mState = state;
    }

    /**
     * Used where there is no billing result, so voidPurchase receives null data.
     */
    private void setFailed(TransactionManager.FailCode error, String event) {
        handleFailure(error, null, event);
    }

    /**
     * The manager translates the Play response code to a FailCode, and the map carries two
     * entries: the billing result text under GOOGLE_BILLING_RESULT and the event name under
     * PURCHASE EVENT.
     */
    private void setFailed(BillingResult result, String event) {
        TransactionManager.FailCode errorCode = mTransactionManager.billingResponseCodeToFailCode(result.getResponseCode());
        HashMap<String, String> map = new HashMap<>();
        map.put(GOOGLE_BILLING_RESULT, mTransactionManager.billingResultToString(result));
        map.put("PURCHASE EVENT", event);
        handleFailure(errorCode, map, event);
    }

    private void handleFailure(TransactionManager.FailCode code, HashMap<String, String> data, String event)  {
        // Moving to FAILED below means a second failure, or one arriving after COMPLETE, fails
        // this check, so the caller gets onFail and a void at most once.
        if ((mState == TransactionManager.State.IN_PROGRESS)) {
            // A null code becomes UNKNOWN_ERROR, so realCode.getMessage() below and the caller's
            // onFail never see null.
            TransactionManager.FailCode realCode = (code != null) ? code : TransactionManager.FailCode.UNKNOWN_ERROR;
            setState(TransactionManager.State.FAILED);
            // Event text is the plain concatenation, e.g. a SKU_NOT_FOUND failure in
            // getProductDetails records ErrorGetSkuDetails followed by that code's message.
            mValidator.recordPurchaseEvent(ERROR_EVENT + event + realCode.getMessage());
            // The caller hears of the failure first; the void result arrives later and separately
            // through onVoid.
            mResponse.onFail(realCode);

            // A forced void failure is only recorded at this point, and the void request below is
            // still sent.
            if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_VOID)) {
                Log.v(LOG_TAG, "Void Force Failure");
                mValidator.recordPurchaseEvent(FORCED_EVENT + ERROR_EVENT + VOID_EVENT);
            }

            mValidator.voidPurchase(data, voidVerificationResponse);
        }
    }

    /**
     * Shared by every failure path; it maps the validator's void outcome to onVoid(true) or
     * onVoid(false) and records ErrorVoid on failure.
     */
    private TransactionValidator.VerificationResponse voidVerificationResponse = new TransactionValidator.VerificationResponse() {
        @Override
        public void onSuccess(Object data) {
            mResponse.onVoid(true);
            Log.v(LOG_TAG, "Void Success");
        }

        @Override
        public void onFail(TransactionManager.FailCode error) {
            mResponse.onVoid(false);
            mValidator.recordPurchaseEvent(ERROR_EVENT + VOID_EVENT);
            Log.v(LOG_TAG, "Void Failed");
        }
    };

    public String getSku() {
        // Returns zza() of the first product, or null only if the list were empty.
        return mProducts.stream().map(product -> product.zza()).findFirst().orElse(null);
    }

    public void beginPurchase() {
        // Must precede preVerify, because every failure callback in the chain is ignored unless
        // the state is IN_PROGRESS.
        setState(TransactionManager.State.IN_PROGRESS);
        preVerify();
    }

    private void preVerify() {
        Log.v(LOG_TAG,"step 0");
        mValidator.recordPurchaseEvent(PRE_VERIFY);
        // A forced failure here stops the chain with NOT_ALLOWED before the validator is
        // contacted.
        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_PRE_VERIFY)) {
            setFailed(TransactionManager.FailCode.NOT_ALLOWED, PRE_VERIFY);
        } else {
            // The server is asked to pre-verify the SKU, and only its success moves on to opening
            // the billing connection.
            mValidator.preVerify(getSku(), new TransactionValidator.VerificationResponse() {
                @Override
                public void onSuccess(Object data) {
                    Log.v(LOG_TAG,"step 0 - success");
                    beginPurchaseFlow();
                }

                @Override
                public void onFail(TransactionManager.FailCode error) {
                    Log.v(LOG_TAG,"step 0 - failed");
                    setFailed(error, PRE_VERIFY);
                }
            });
        }
    }

    private void beginPurchaseFlow() {
        Log.v(LOG_TAG,"step 1: beginPurchaseFlow");
        mValidator.recordPurchaseEvent(BEGIN_PURCHASE_FLOW_PURCHASE_EVENT);
        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_CONNECT)) {
            // The recorded failure event gains the FORCED_EVENT prefix, e.g.
            // ForcedConnectToBillingClient.
            setFailed(TransactionManager.FailCode.CONNECTION_ERROR, FORCED_EVENT + BEGIN_PURCHASE_FLOW_PURCHASE_EVENT);
        } else {
            // Once the connection is up, leftover purchases are cleared before the product lookup.
            mTransactionManager.startBillingConnection(new TransactionManager.TransactionResponse() {
                @Override
                public void onSuccess(Object data, TransactionManager.SuccessCode code) {
                    handleUnconsumedPurchases();
                }

                @Override
                public void onFail(TransactionManager.FailCode error) {
                    setFailed(error, BEGIN_PURCHASE_FLOW_PURCHASE_EVENT);
                }
            });
        }
    }

    /**
     * Clears purchases still sitting in the queue before a new purchase starts; getProductDetails
     * follows either directly when the queue is empty or from the batch request's onComplete hook.
     */
    private void handleUnconsumedPurchases() {
        mValidator.recordPurchaseEvent(HANDLE_UNCONSUMED_PURCHASES_EVENT);

        SessionManager.ContentBatchRequest batchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                getProductDetails();
            }
        };

        // Only INAPP purchases are queried, matching the one-time products this handler buys.
        QueryPurchasesParams purchasesParams = QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        PurchasesResponseListener purchasesResponseListener =
                (billingResult, purchases) -> {

                    // Consumes the first purchase in the returned list and reports the outcome to
                    // the batch request.
                    Runnable refund = () -> {
                        mTransactionManager.consumePurchase(purchases.get(0), new TransactionValidator.VerificationResponse() {
                            @Override
                            public void onSuccess(Object data) {
                                batchRequest.completeRequest(true);
                            }

                            @Override
                            public void onFail(TransactionManager.FailCode error) {
                                batchRequest.completeRequest(false);
                            }
                        });
                    };
                    // With an empty list the batch request is never used and the chain continues
                    // immediately.
                    if (purchases.isEmpty()) {
                        getProductDetails();
                    } else {
                        purchases.forEach(purchase -> {
                            // Only PURCHASED entries start a request; pending or unspecified
                            // entries are left in the queue untouched.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                batchRequest.startRequest();
                                // The validator refunds the purchase first, and only after that is
                                // it consumed through the manager; a failure at either stage
                                // completes the request with false.
                                mValidator.refund(purchase, new TransactionValidator.VerificationResponse() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        mTransactionManager.consumePurchase(purchase, new TransactionValidator.VerificationResponse() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                Log.v(LOG_TAG, "Successful refund of item [" + purchase.getOrderId() + "] in the purchase queue");
                                                refund.run();
                                            }

                                            @Override
                                            public void onFail(TransactionManager.FailCode error) {
                                                batchRequest.completeRequest(false);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(TransactionManager.FailCode error) {
                                        batchRequest.completeRequest(false);
                                    }
                                });
                            }
                        });
                        // Called after the loop so that every refund request is registered before
                        // the batch is told no more will be added.
                        batchRequest.endNewRequests();
                    }
                };
        // The billing client's answer arrives asynchronously in purchasesResponseListener above.
        mTransactionManager.getBillingClient().queryPurchasesAsync(purchasesParams, purchasesResponseListener);
    }

    private void getProductDetails() {
        Log.v(LOG_TAG,"step 2: getProductDetails");
        mValidator.recordPurchaseEvent(SKU_DETAILS_PURCHASE_EVENT);
        // A forced failure here reports SKU_NOT_FOUND without querying Play.
        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_GET_SKU)) {
            setFailed(TransactionManager.FailCode.SKU_NOT_FOUND, FORCED_EVENT + SKU_DETAILS_PURCHASE_EVENT);
        } else {
            //get the sku details
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(mProducts)
                            .build();

            // Searches the returned details for the entry whose product id equals getSku(),
            // because only that entry can be handed to the billing flow.
            ProductDetailsResponseListener listener = (billingResult, productDetailsList) -> {
                Log.v(LOG_TAG,"billing result:" + billingResult.getResponseCode());
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.v(LOG_TAG,"details given:" + productDetailsList.size());
                    ProductDetails productDetails = null;
                    for (ProductDetails details: productDetailsList) {
                        Log.v(LOG_TAG, "details:" + details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                        if(details.getProductId().equals(getSku()))
                        {
                            productDetails = details;
                            break;
                        }
                    }

                    if(productDetails != null) {
                        launchPurchaseFlow(productDetails);
                    }else {
                        // An OK response that holds no matching entry, including an empty list,
                        // ends the purchase with SKU_NOT_FOUND.
                        setFailed(TransactionManager.FailCode.SKU_NOT_FOUND, SKU_DETAILS_PURCHASE_EVENT);
                    }

                } else {
                    // A non-OK response carries the billing result into the failure data map.
                    setFailed(billingResult, SKU_DETAILS_PURCHASE_EVENT);
                }
            };
            mTransactionManager.getBillingClient().queryProductDetailsAsync(queryProductDetailsParams, listener);
        }
    }

    private void launchPurchaseFlow(ProductDetails details) {
        Log.v(LOG_TAG,"step 3: launchPurchaseFlow");
        mValidator.recordPurchaseEvent(LAUNCH_PURCHASE_FLOW_PURCHASE_EVENT);
        // A forced failure at launch is reported as CONNECTION_ERROR.
        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_LAUNCH_PURCHASE_FLOW)) {
            setFailed(TransactionManager.FailCode.CONNECTION_ERROR, FORCED_EVENT + LAUNCH_PURCHASE_FLOW_PURCHASE_EVENT );
        } else {
            BillingFlowParams.ProductDetailsParams productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                            .setProductDetails(details)
                            .build();

            // The billing flow is built for exactly one product, the one found in
            // getProductDetails.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                    .build();

            // Launch the billing flow
            BillingResult billingResult = mTransactionManager.getBillingClient().launchBillingFlow(mTransactionManager.getActivity(), billingFlowParams);
            billingResult.getResponseCode();
        }
    }

    /**
     * Checks run in a fixed order: forced failure, then null purchase, then the response code,
     * then SKU match, then purchase state; only a PURCHASED purchase for this SKU with an OK
     * result goes on to validation.
     */
    void onPurchaseFlowComplete(BillingResult billingResult, @Nullable Purchase purchase) {
        Log.v(LOG_TAG, "step 4: onPurchaseFlowComplete");
        mValidator.recordPurchaseEvent(PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_PURCHASE_FLOW_COMPLETE)) {
            setFailed(billingResult, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        } else if(purchase == null){
            setFailed(TransactionManager.FailCode.PURCHASE_NULL, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The purchase must list this handler's SKU, or it is treated as SKU_NOT_FOUND.
            if(purchase.getProducts().contains(getSku())) {
                //the purchase went off successfully
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Log.v(LOG_TAG, "purchase token:" + purchase.getPurchaseToken());
                    validatePurchase(billingResult, purchase);
                } else {
                    // A pending purchase is reported to the caller as pending, and an unspecified
                    // one fails.
                    handleUnpurchasedPurchase(purchase, TransactionManager.FailCode.PURCHASE_FLOW_COMPLETE_PURCHASE_ERROR, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
                }
            } else{
                setFailed(TransactionManager.FailCode.SKU_NOT_FOUND, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
            }
        } else {
            setFailed(billingResult, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT );
        }
    }

    /**
     * Asks the server to verify the purchase token for this SKU, and only its success leads to
     * consumption.
     */
    private void validatePurchase(BillingResult billingResult, Purchase purchase) {
        Log.v(LOG_TAG, "step 5: validatePurchase");
        mValidator.recordPurchaseEvent(VALIDATE_PURCHASE_EVENT);

        if (mValidator == null) {
            setFailed(TransactionManager.FailCode.NO_VALIDATOR, FORCED_EVENT + VALIDATE_PURCHASE_EVENT);
        } else if(purchase == null){
            setFailed(TransactionManager.FailCode.PURCHASE_NULL, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        } else if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_VERIFY)) {
            setFailed(billingResult, FORCED_EVENT + VALIDATE_PURCHASE_EVENT);
        } else if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            mValidator.verifyPurchase(purchase.getPurchaseToken(), getSku(), new TransactionValidator.VerificationResponse() {
                @Override
                public void onSuccess(Object data) {
                    consumePurchase(billingResult, purchase);
                }

                @Override
                public void onFail(TransactionManager.FailCode error) {
                    // The failure code comes from the flow's billingResult, translated by the
                    // manager, not from the validator's error.
                    setFailed(billingResult, VALIDATE_PURCHASE_EVENT);
                }
            });
        } else {
            handleUnpurchasedPurchase(purchase, TransactionManager.FailCode.VALIDATION_ERROR, VALIDATE_PURCHASE_EVENT);
        }
    }

    /**
     * Consumes the purchase through the manager before the server confirmation step.
     */
    private void consumePurchase(BillingResult billingResult, Purchase purchase) {
        Log.v(LOG_TAG, "step 6: consumePurchase");
        mValidator.recordPurchaseEvent(CONSUME_PURCHASE_EVENT);

        if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_CONSUME)) {
            setFailed(billingResult, FORCED_EVENT + CONSUME_PURCHASE_EVENT);
        } else if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            // Only a successful consume leads to confirmPurchase, so an item the server confirms
            // has already been consumed.
            mTransactionManager.consumePurchase(purchase, new TransactionValidator.VerificationResponse() {
                @Override
                public void onSuccess(Object data) {
                    Log.v(LOG_TAG, "consume ok");
                    confirmPurchase(billingResult, purchase);
                }

                @Override
                public void onFail(TransactionManager.FailCode error) {
                    setFailed(billingResult, CONSUME_PURCHASE_EVENT);
                }
            });
        } else {
            handleUnpurchasedPurchase(purchase, TransactionManager.FailCode.CONSUME_PURCHASE_ERROR, CONSUME_PURCHASE_EVENT);
        }
    }

    /**
     * The last server round trip; its success hands the purchase to purchaseComplete, which
     * reports it to the caller.
     */
    protected void confirmPurchase(BillingResult billingResult, Purchase purchase) {
        Log.v(LOG_TAG, "step 7: confirmPurchase");
        mValidator.recordPurchaseEvent(CONFIRM_PURCHASE_EVENT);
        if (mValidator == null) {
            setFailed(TransactionManager.FailCode.NO_VALIDATOR, FORCED_EVENT + CONFIRM_PURCHASE_EVENT);
        } else if(purchase == null){
            setFailed(TransactionManager.FailCode.PURCHASE_NULL, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        } else {
            Log.v(LOG_TAG, "confirm purchase");
            if (mTransactionManager.isForceFailure(mTransactionManager.PURCHASE_STEP_CONFIRM)) {
                setFailed(billingResult, FORCED_EVENT + CONFIRM_PURCHASE_EVENT);
            } else if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                mValidator.confirmPurchase(purchase.getPurchaseToken(), getSku(), new TransactionValidator.VerificationResponse() {
                    @Override
                    public void onSuccess(Object data) {
                        purchaseComplete(purchase);
                    }

                    @Override
                    public void onFail(TransactionManager.FailCode error) {
                        setFailed(billingResult, FORCED_EVENT + CONFIRM_PURCHASE_EVENT);
                    }
                });
            } else {
                handleUnpurchasedPurchase(purchase, TransactionManager.FailCode.CONFIRM_ERROR, CONFIRM_PURCHASE_EVENT);
            }
        }
    }

    /**
     * Package-visible, so it can also be entered from outside without going through the earlier
     * steps.
     */
    void purchaseComplete(Purchase purchase) {
        Log.v(LOG_TAG, "step 8: purchaseComplete");
        mValidator.recordPurchaseEvent(COMPLETE_PURCHASE_EVENT);
        if(purchase == null){
            setFailed(TransactionManager.FailCode.PURCHASE_NULL, PURCHASE_FLOW_COMPLETE_PURCHASE_EVENT);
        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The item takes the first SKU of the purchase, its PURCHASED status and its token.
            TransactionManager.PurchaseItem item = new TransactionManager.PurchaseItem(
                    purchase.getSkus().get(0),
                    TransactionManager.PurchaseItem.Status.PURCHASED,
                    purchase.getPurchaseToken());
            // Set before onSuccess so that any later failure callback is ignored by handleFailure.
            setState(TransactionManager.State.COMPLETE);
            mResponse.onSuccess(item, TransactionManager.SuccessCode.PURCHASED);
        } else {
            handleUnpurchasedPurchase(purchase, TransactionManager.FailCode.PURCHASE_COMPLETE_ERROR, COMPLETE_PURCHASE_EVENT);
        }
    }

    /**
     * Handles a purchase that is not PURCHASED: a PENDING one is reported as a pending success,
     * and an UNSPECIFIED_STATE one fails with the caller's code and event.
     */
    private void handleUnpurchasedPurchase(Purchase purchase, TransactionManager.FailCode errorCode, String event) {
        //send pending receipt
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            mValidator.recordPurchaseEvent(PENDING_EVENT);
            TransactionManager.PurchaseItem pendingItem = new TransactionManager.PurchaseItem(
                    purchase.getProducts().get(0),
                    TransactionManager.PurchaseItem.Status.PENDING,
                    purchase.getPurchaseToken());
            // Pending is reported through onSuccess, but the state stays IN_PROGRESS, so a later
            // failure can still call onFail and void.
            mResponse.onSuccess(pendingItem, TransactionManager.SuccessCode.PENDING);
        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE){
            // Records UnspecifiedState before the failure, so the event log holds both the state
            // and the failing step.
            mValidator.recordPurchaseEvent(UNSPECIFIED_STATE_EVENT);
            setFailed(errorCode, event);
        }
    }
}
