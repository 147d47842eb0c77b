/*
 * Adapts Google Play Billing to the library's TransactionManager contract. It builds the
 * BillingClient, opens connections, queries product details and earlier purchases, and consumes
 * bought items. A purchase started by beginPurchase runs through one GooglePlayPurchaseHandler
 * held in purchaseHandler; the PurchasesUpdatedListener registered in setUpBillingClient passes
 * the matching Purchase to that handler and then drops it. Pending purchases and parent product
 * ids are kept in two lists that requestUnfinishedPurchases rebuilds from each fresh query.
 * setUpBillingClient must run before any method that touches the billing client, because
 * mBillingClient starts as null.
 */
package com.obratia.transactionlibrary.GooglePlayTransactionManager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obratia.core.data.Product;
import com.obratia.networking.Logger;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GooglePlayTransactionManager extends TransactionManager {
    /**
     * Tag used for every Log.v call in this class.
     */
    private final String LOG_TAG = "SPHE_TRANSACTION";
    /**
     * Suffixes appended by billingResultToString, depending on whether the BillingResult carries a
     * non-blank debug message.
     */
    private final String GOOGLE_BILLING_RESULT_DEBUG_MESSAGE = ". Billing result has debug message of ";
    private final String GOOGLE_BILLING_RESULT_NO_DEBUG_MESSAGE = ". Billing result has no debug message. ";
    public static int PURCHASE_STEP_CONNECT = 1,
            PURCHASE_STEP_GET_SKU = 2,
            PURCHASE_STEP_LAUNCH_PURCHASE_FLOW = 3,
            PURCHASE_STEP_PURCHASE_FLOW_COMPLETE = 4,
            PURCHASE_STEP_VERIFY = 5,
            PURCHASE_STEP_CONSUME = 6,
            PURCHASE_STEP_CONFIRM = 7,
            PURCHASE_STEP_COMPLETE = 8,
            PURCHASE_STEP_PRE_VERIFY = 0,
            PURCHASE_VOID = 100;

    /**
     * Notified on every purchases update, whether or not a purchase is in progress; stays null
     * until setUpdatedPurchasesListener is called.
     */
    private UpdatedPurchasesListener mUpdatedPurchasesListener;
    private BillingClient mBillingClient;
    private AppCompatActivity mActivity;
    /**
     * Purchases in PENDING state, added by requestUnfinishedPurchases and onPurchasesUpdated and
     * removed by onPurchasesUpdated once they turn PURCHASED; isSkuPending reads it.
     */
    private ArrayList<Purchase> mPendingPurchasesList;
    /**
     * Parent product ids marked through setParentProductPending; emptied whenever
     * requestUnfinishedPurchases receives a purchases result.
     */
    private ArrayList<Integer> mPendingProductsList;

    //use one purchase handler at one time, null otherwise
    protected GooglePlayPurchaseHandler purchaseHandler = null;


    /**
     * Package-private so that other classes in this package can reach the client this manager
     * built; returns null before setUpBillingClient.
     */
    BillingClient getBillingClient() {
        return mBillingClient;
    }

    AppCompatActivity getActivity() {
        return mActivity;
    }

    /**
     * Number of reconnect attempts allowed per startBillingConnection call after the service
     * disconnects.
     */
    private static int RETRY_CONNECTION_MAX = 5;


    /**
     * Starts in READY with empty pending lists; the billing client itself is created later by
     * setUpBillingClient.
     */
    public GooglePlayTransactionManager() {
        setState(State.READY);
        mPendingPurchasesList = new ArrayList<>();
        mPendingProductsList = new ArrayList<>();
    }

    /**
     * Only one purchase may run at a time: a live handler or any state other than READY fails at
     * once with NOT_READY and nothing else changes.
     */
    @Override
    public void beginPurchase(com.obratia.core.data.Product product, TransactionValidator transactionValidator, TransactionResponse transactionResponse, int depth, Map<String, String> metaData, PurchaseCallBackListener purchaseCallBackListener) {
        //block multiple purchases
        if (purchaseHandler != null || getState() != State.READY) {
            transactionResponse.onFail(FailCode.NOT_READY);
            return;
        }
        // Queried as an in-app product type, so the SKU must name a one-time product rather than a
        // subscription.
        QueryProductDetailsParams.Product productParams = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.getSku())
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        //create purchase handler.
        TransactionResponse gResponse = new TransactionResponse<PurchaseItem>() {
            @Override
            public void onSuccess(PurchaseItem item, SuccessCode successCode) {
                purchaseHandler = null;
                transactionResponse.onSuccess(item, successCode);
                setState(State.READY);
            }

            @Override
            public void onFail(FailCode failCode) {
                purchaseHandler = null;
                transactionResponse.onFail(failCode);
                setState(State.READY);
            }

            @Override
            public void onVoid(boolean success) {
                transactionResponse.onVoid(success);
            }
        };
        // The handler is stored before the flow begins so that onPurchasesUpdated can route the
        // Play result to it.
        purchaseHandler = new GooglePlayPurchaseHandler(this, transactionValidator, productParams, gResponse);
        setState(State.IN_PROGRESS);
        purchaseHandler.beginPurchase();
    }

    /**
     * Opens a billing connection and reports a response code of OK as onSuccess with a null event
     * and BILLING_UNAVAILABLE as onFail.
     */
    void startBillingConnection(TransactionResponse started) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            // Kept on the listener instance, and the same instance is passed back to
            // startConnection, so the count spans all retries of this call: disconnects one to
            // five retry, and the sixth sets READY and fails with CONNECTION_ERROR.
            int retryCount = 0;

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    started.onSuccess(null, SuccessCode.NONE);
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    Log.v(LOG_TAG, "billing unavailable");
                    // Through billingResponseCodeToFailCode this becomes SERVICE_UNAVAILABLE.
                    started.onFail(billingResponseCodeToFailCode(billingResult.getResponseCode()));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (retryCount < RETRY_CONNECTION_MAX) {
                    retryCount++;
                    mBillingClient.startConnection(this);
                } else {
                    // State is reset before failing so that a purchase left IN_PROGRESS is not
                    // stuck once the connection is abandoned.
                    setState(State.READY);
                    started.onFail(FailCode.CONNECTION_ERROR);
                }
            }
        });
    }

    @Override
    public void endBillingConnection() {
        // The null check covers calls made before setUpBillingClient, and isReady skips ending a
        // connection that is not open.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }

    /**
     * Connects, asks Play for in-app details of every product SKU, and turns each result that has
     * a one-time offer into a PurchaseOption of product id, formatted price and currency code.
     */
    @Override
    public void requestPurchaseOptions(final List<Product> productList, TransactionResponse<List<PurchaseOption>> transactionResponse) {
        startBillingConnection(new TransactionResponse<Object>() {
            @Override
            public void onSuccess(@Nullable Object event, SuccessCode successCode) {
                // SKUs are copied in list order; duplicate SKUs are kept and each becomes its own
                // query entry.
                ArrayList<String> skuList = new ArrayList<>();
                // Get a list of Google product SKUs
                productList.forEach(product -> {
                    skuList.add(product.getSku());
                });


                ArrayList<QueryProductDetailsParams.Product> productParams = new ArrayList<>();
                for (String s : skuList) {
                    productParams.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(s)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
                }

                // The query receives a read-only view over productParams.
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                        Collections.unmodifiableList(productParams))
                                .build();

                getBillingClient().queryProductDetailsAsync(
                        queryProductDetailsParams,
                        (billingResult, productDetailsList) -> {
                            // check billingResult
                            // process returned productDetailsList

                            Log.v(LOG_TAG, "billing result:" + billingResult.getResponseCode());
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // An OK result that carries no details is still reported as
                                // SKU_NOT_FOUND rather than as an empty success.
                                if (productDetailsList == null || productDetailsList.isEmpty()) {
                                    Logger.protectedLog(LOG_TAG, "GooglePlayTransactionManager : requestPurchaseOptions() considers result a failure because of null or empty product details list");
                                    transactionResponse.onFail(FailCode.SKU_NOT_FOUND);
                                } else {
                                    Logger.protectedLog(LOG_TAG, "Product details given:" + productDetailsList.size());
                                    List<PurchaseOption> purchaseOptions = new ArrayList<>();

                                    // Null entries and products without one-time offer details are
                                    // skipped, so the result can be shorter than the request:
                                    // three SKUs with one lacking an offer yield two options, and
                                    // if none has an offer an empty list is still passed to
                                    // onSuccess.
                                    productDetailsList.forEach(productDetails -> {
                                        if(productDetails != null) {
                                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails =
                                                    productDetails.getOneTimePurchaseOfferDetails();
                                            if (oneTimePurchaseOfferDetails != null) {
                                                purchaseOptions.add(new PurchaseOption(productDetails.getProductId(),
                                                        oneTimePurchaseOfferDetails.getFormattedPrice(),
                                                        oneTimePurchaseOfferDetails.getPriceCurrencyCode()));
                                            }
                                        }
                                    });
                                    transactionResponse.onSuccess(purchaseOptions, SuccessCode.NONE);
                                }
                            } else {
                                // Any other response code is translated through
                                // billingResponseCodeToFailCode, for example USER_CANCELED to
                                // USER_CANCEL.
                                transactionResponse.onFail(billingResponseCodeToFailCode(billingResult.getResponseCode()));
                            }
                        });
            }

            @Override
            public void onFail(FailCode failCode) {
                transactionResponse.onFail(failCode);
            }
        });
    }

    /**
     * Resumes a purchase recorded earlier: after preVerify succeeds it replays the flow-complete
     * step with a synthetic OK result and a Purchase rebuilt from the item's stored raw JSON and
     * signature.
     */
    @Override
    public void completeUnfinishedPurchase(TransactionValidator transactionValidator, PurchaseItem purchaseItem, TransactionResponse transactionResponse) {
        transactionValidator.preVerify(purchaseItem.getSku(), new TransactionValidator.VerificationResponse() {
            @Override
            public void onSuccess(Object event) {
                QueryProductDetailsParams.Product productParams =
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(purchaseItem.getSku())
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build();
                //create purchase handler.
                TransactionResponse gResponse = new TransactionResponse<PurchaseItem>() {
                    @Override
                    public void onSuccess(PurchaseItem item, SuccessCode successCode) {
                        transactionResponse.onSuccess(item, successCode);

                    }

                    @Override
                    public void onFail(FailCode failCode) {
                        transactionResponse.onFail(failCode);
                    }

                    @Override
                    public void onVoid(boolean success) {
                        transactionResponse.onVoid(success);
                    }
                };
                // This handler is a local, not the purchaseHandler field, so it neither blocks
                // beginPurchase nor receives onPurchasesUpdated callbacks, and the manager's state
                // is left unchanged.
                GooglePlayPurchaseHandler purchaseHandler = new GooglePlayPurchaseHandler(GooglePlayTransactionManager.this, transactionValidator, productParams, gResponse);
                // createPurchase returns null when the item lacks raw data or signature or its
                // JSON cannot be parsed, so the handler can be given a null Purchase here.
                purchaseHandler.onPurchaseFlowComplete(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), createPurchase(purchaseItem));

            }

            @Override
            public void onFail(FailCode failCode) {
            }
        });
    }


    /**
     * Compares only the first product id of each pending purchase against productSKU; null
     * purchases and purchases with no products are passed over.
     */
    @Override
    public boolean isSkuPending(String productSKU) {
        if (mPendingPurchasesList.isEmpty())
            return false;
        for (Purchase purchase : mPendingPurchasesList) {
            if (purchase != null && !purchase.getProducts().isEmpty()) {
                if (purchase.getProducts().get(0).equals(productSKU)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isParentProductPending(int parentProductID) {
        if(this.mPendingProductsList.contains(parentProductID)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setParentProductPending(int parentProductID) {
        // Keeps each parent id at most once, so repeated marking has no further effect.
        if(!this.mPendingProductsList.contains(parentProductID)) {
            this.mPendingProductsList.add(parentProductID);
        }
    }

    /**
     * Connects, queries every in-app purchase the account holds, returns all of them as
     * PurchaseItems whatever their state, and records only the PENDING ones in
     * mPendingPurchasesList.
     */
    @Override
    public void requestUnfinishedPurchases(TransactionResponse transactionResponse) {
        startBillingConnection(new TransactionResponse<Object>() {

            @Override
            public void onSuccess(@Nullable Object event, SuccessCode successCode) {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();

                PurchasesResponseListener purchasesResponseListener = (billingResult, purchases) -> {
                    // Both lists are replaced rather than merged, so pending entries from earlier
                    // updates and all parent marks set through setParentProductPending are dropped
                    // on each query.
                    mPendingPurchasesList = new ArrayList<>();
                    mPendingProductsList = new ArrayList<>();
                    List<PurchaseItem> purchaseItemList = new ArrayList<>();
                    for (Purchase purchase : purchases) {
                        purchaseItemList.add(createPurchaseItem(purchase));
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            // The contains check stops the same purchase from being added twice
                            // when a query result repeats it.
                            if (!mPendingPurchasesList.contains(purchase)) {
                                mPendingPurchasesList.add(purchase);
                            }
                        }
                    }
                    transactionResponse.onSuccess(purchaseItemList, SuccessCode.NONE);


                };
                mBillingClient.queryPurchasesAsync(params, purchasesResponseListener);
            }

            @Override
            public void onFail(FailCode failCode) {
                transactionResponse.onFail(null);
            }
        });
    }

    /**
     * Converts a Google Billing response code to the SDK version.
     *
     * @param billingResponseCode - Google Billing Response code
     * @return FailCode
     */
    FailCode billingResponseCodeToFailCode(int billingResponseCode) {
        switch (billingResponseCode) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return FailCode.SERVICE_UNAVAILABLE;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return FailCode.UNKNOWN_ERROR;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return FailCode.UNKNOWN_ERROR;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return FailCode.ALREADY_OWNED;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return FailCode.UNKNOWN_ERROR;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return FailCode.ITEM_UNAVAILABLE;
            case BillingClient.BillingResponseCode.OK:
                return FailCode.NONE;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return FailCode.CONNECTION_ERROR;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return FailCode.TIME_OUT;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return FailCode.SERVICE_UNAVAILABLE;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return FailCode.USER_CANCEL;
            default:
                return FailCode.UNKNOWN_ERROR;
        }
    }

    /**
     * Builds a log string from the same code mapping as billingResponseCodeToFailCode, using the
     * FailCode name. For USER_CANCELED with debug message "x" it returns "USER_CANCEL. Billing
     * result has debug message of x"; with a blank or whitespace-only message it returns
     * "USER_CANCEL. Billing result has no debug message. ".
     */
    protected String billingResultToString(BillingResult billingResult) {
        String baseMessage = "";
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                baseMessage = FailCode.SERVICE_UNAVAILABLE.name();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                baseMessage = FailCode.UNKNOWN_ERROR.name();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                baseMessage = FailCode.UNKNOWN_ERROR.name();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                baseMessage = FailCode.ALREADY_OWNED.name();
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                baseMessage = FailCode.UNKNOWN_ERROR.name();
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                baseMessage = FailCode.ITEM_UNAVAILABLE.name();
                break;
            case BillingClient.BillingResponseCode.OK:
                baseMessage = FailCode.NONE.name();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                baseMessage = FailCode.CONNECTION_ERROR.name();
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                baseMessage = FailCode.TIME_OUT.name();
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                baseMessage = FailCode.SERVICE_UNAVAILABLE.name();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                baseMessage = FailCode.USER_CANCEL.name();
                break;
            default:
                baseMessage = FailCode.UNKNOWN_ERROR.name();
                break;
        }

        // Trimming means a message of only spaces counts as no debug message.
        if (!billingResult.getDebugMessage().trim().isEmpty()) {
            baseMessage += GOOGLE_BILLING_RESULT_DEBUG_MESSAGE;
            baseMessage += billingResult.getDebugMessage();
        } else {
            baseMessage += GOOGLE_BILLING_RESULT_NO_DEBUG_MESSAGE;
        }
        return baseMessage;
    }


    @Override
    public void endPurchase() {

    }

    /**
     * Consumes a purchase so it can be bought again: a null purchase fails with PURCHASE_NULL, any
     * state other than PURCHASED fails with CONSUME_ERROR without contacting Play, and otherwise
     * the result arrives asynchronously as onSuccess(true) or CONSUME_ERROR.
     */
    public void consumePurchase(Purchase purchase, final TransactionValidator.VerificationResponse transactionResponse) {
        if (purchase == null) {
            transactionResponse.onFail(FailCode.PURCHASE_NULL);
            return;
        }

        // PENDING purchases are refused here because payment has not completed, so a pending item
        // cannot be consumed until an update reports it PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                    Log.v(LOG_TAG, "consume code: " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.v(LOG_TAG, "consume ok");
                        transactionResponse.onSuccess(true);
                    } else {
                        transactionResponse.onFail(FailCode.CONSUME_ERROR);
                    }
                }
            };

            getBillingClient().consumeAsync(consumeParams, listener);
        } else {
            transactionResponse.onFail(FailCode.CONSUME_ERROR);
        }
    }

    /**
     * Rebuilds a Play Purchase from a stored PurchaseItem; it returns null when the item, its raw
     * data or its signature is null, or when the raw JSON fails to parse, after printing the stack
     * trace.
     */
    public static Purchase createPurchase(PurchaseItem purchaseItem) {
        if (purchaseItem == null || purchaseItem.getRawData() == null || purchaseItem.getSignature() == null) {
            return null;
        }
        try {
            return new Purchase(purchaseItem.getRawData(), purchaseItem.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts a Play Purchase to the library's PurchaseItem, keeping only its first product id. A
     * null purchase or one without products yields an empty PurchaseItem.
     */
    public static PurchaseItem createPurchaseItem(Purchase purchase) {
        if (purchase == null || purchase.getProducts().isEmpty()) {
            return new PurchaseItem();
        }
        // UNSPECIFIED_STATE maps to UNKNOWN, PURCHASED to PURCHASED and PENDING to PENDING; any
        // other state value gives a null status.
        PurchaseItem.Status status = purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE ? PurchaseItem.Status.UNKNOWN :
                purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ? PurchaseItem.Status.PURCHASED :
                        purchase.getPurchaseState() == Purchase.PurchaseState.PENDING ? PurchaseItem.Status.PENDING : null;

        return new PurchaseItem(purchase.getProducts().get(0), status, purchase.getPurchaseToken(), purchase.getOriginalJson(), purchase.getSignature());
    }

    /**
     * Creates the single BillingClient for this manager with the listener that drives
     * onPurchasesUpdated; enablePendingPurchases allows Play to return purchases in PENDING state,
     * which the pending list depends on.
     */
    @Override
    public void setUpBillingClient(AppCompatActivity activity) {
        mActivity = activity;
        mBillingClient = BillingClient
                .newBuilder(activity)
                .setListener(new PurchasesUpdatedListener())
                .enablePendingPurchases()
                .build();
    }

    @Override
    public void setUpdatedPurchasesListener(UpdatedPurchasesListener updatedPurchasesListener) {
        this.mUpdatedPurchasesListener = updatedPurchasesListener;
    }

    /**
     * Inner non-static class, so it can read and clear the outer manager's purchaseHandler and
     * update its pending list.
     */
    public class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {

        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            Log.v(LOG_TAG, "onPurchasesUpdate billingResult:" + billingResult.getResponseCode());
            // The outside listener hears about every update, including failures and updates that
            // arrive while no purchase is in progress.
            if (mUpdatedPurchasesListener != null) {
                mUpdatedPurchasesListener.purchaseUpdated();
            }

            Purchase relevantPurchase = null;
            // With no active handler the method stops here, so such updates also leave
            // mPendingPurchasesList unchanged.
            if (purchaseHandler == null) {
                return;
            }
            if (purchases != null) {
                // A purchase is relevant when any of its product ids equals the handler's SKU;
                // when several match, the last one in the list is kept.
                for (Purchase purchase : purchases) {
                    List<String> productIDs = purchase.getProducts();
                    for (String productID : productIDs) {
                        if (productID.equals(purchaseHandler.getSku())) {
                            relevantPurchase = purchase;
                        }
                    }
                    // Keeps the pending list in step with Play: a purchase that turned PURCHASED
                    // is removed and a new PENDING one is added once, while other states leave the
                    // list alone.
                    switch (purchase.getPurchaseState()) {
                        case Purchase.PurchaseState.PURCHASED:
                            mPendingPurchasesList.remove(purchase);
                            break;
                        case Purchase.PurchaseState.PENDING:
                            if (!mPendingPurchasesList.contains(purchase)) {
                                mPendingPurchasesList.add(purchase);
                            }
                            break;
                    }
                }
            }
            //use and erase purchase handler
            purchaseHandler.onPurchaseFlowComplete(billingResult, relevantPurchase);
            // The handler receives the raw BillingResult with the matched purchase, or null when
            // nothing matched or purchases was null, and is cleared here as well as by the
            // response wrapper made in beginPurchase.
            purchaseHandler = null;
        }
    }
}
