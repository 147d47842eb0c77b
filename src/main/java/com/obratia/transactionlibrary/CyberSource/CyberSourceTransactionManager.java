/*
 * Connects the shared TransactionManager contract to a card-payment flow: setUpBillingClient keeps
 * the activity and initializes CyberSource3DS, beginPurchase loads the parent product's metadata
 * and only then hands the purchase to a new CyberSourcePurchaseHandler, and endPurchase closes
 * whichever handler was created last. mHandler is the only purchase state held between calls.
 * Purchase options are built directly from each product's own sku, price and currency, with no
 * remote query. The pending, unfinished-purchase and listener methods return fixed values or do
 * nothing.
 */
package com.obratia.transactionlibrary.CyberSource;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Product;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CyberSourceTransactionManager extends TransactionManager
{
    public static String TAG = "CyberSourceTransactionManager";

    protected boolean mDebugMode = false;
    protected SessionManager mSessionManager;
    protected ContentManager mContentManager;
    protected CyberSourcePurchaseHandler mHandler;
    protected AppCompatActivity mActivity;
    /**
     * Created during field initialization, which in Java runs before the constructor body, so the
     * session and content managers are still unset when this instance receives the manager.
     */
    CyberSource3DS cyberSource3DS = new CyberSource3DS(this);


    public CyberSourceTransactionManager(SessionManager sessionManager, ContentManager contentManager, boolean debugMode)
    {
        mSessionManager = sessionManager;
        mContentManager = contentManager;
        mDebugMode = debugMode;
    }

    /**
     * Stores the activity and initializes CyberSource 3DS for it.
     */
    @Override
    public void setUpBillingClient(AppCompatActivity activity)
    {
        this.mActivity = activity;
        // A static init that takes the debug flag given to the constructor; it is separate from
        // the cyberSource3DS instance field.
        CyberSource3DS.init(activity, mDebugMode);
    }

    /**
     * Requests the product's metadata and then starts a CyberSource purchase for it
     *
     * @param product             product used for purchase
     * @param transactionResponse receives the purchase result
     * @param containerId
     * @param stringMap
     */
    @Override
    public void beginPurchase(Product product, TransactionValidator validator, TransactionResponse transactionResponse, int containerId, Map<String, String> stringMap, PurchaseCallBackListener purchaseCallBackListener) {
        // Metadata is looked up by the parent product id, not the product's own id, and the
        // purchase starts only inside onSuccess, so a failed lookup never creates a handler.
        mContentManager.requestMetadata(product.getParentProductId(), new SessionManager.ContentResponse<Metadata>() {
            @Override
            public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                product.setMetaData(metadata);
                // Overwrites mHandler, so a later endPurchase reaches only this newest handler.
                mHandler = new CyberSourcePurchaseHandler(
                        CyberSourceTransactionManager.this,
                        product.getParentProductId(),
                        metadata.getTitle(),
                        validator,
                        product,
                        containerId,
                        stringMap,
                        purchaseCallBackListener,
                        product.getTransactionTypeId(),
                        new TransactionResponse() {
                            // The wrapper only adds a log line; the object and code reach the
                            // caller unchanged.
                            @Override
                            public void onSuccess(Object object, SuccessCode code) {
                                Log.v(TAG, "transaction success");
                                transactionResponse.onSuccess(object, code);
                            }

                            @Override
                            public void onFail(FailCode code) {
                                Log.v(TAG, "transaction failed:" + code.getMessage());
                                transactionResponse.onFail(code);
                            }
                        });
                mHandler.beginPurchase();
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                // Every metadata failure, whatever its error type, response code or exception,
                // reaches the caller as NO_DATA_FOUND.
                transactionResponse.onFail(FailCode.NO_DATA_FOUND);
            }

            // Updates are ignored, so only onSuccess can start a purchase.
            @Override
            public void onUpdate(Metadata metadata, SessionManager.RequestType requestType) {
            }
        });
    }

    @Override
    public void endBillingConnection()
    {
    }

    /**
     * End current purchase handler and reset current purchase handler variables
     */
    @Override
    public void endPurchase()
    {
        // Before any metadata lookup has succeeded mHandler is null and ending a purchase does
        // nothing.
        if (mHandler != null)
        {
            mHandler.endPurchase();
        }
    }

    @Override
    public void requestPurchaseOptions(List<Product> productList, TransactionResponse<List<PurchaseOption>> transactionResponse)
    {
        // Completes synchronously with SuccessCode.NONE; the price becomes text by concatenation,
        // so a price of 4.99 yields "4.99", and an empty product list yields an empty option list.
        transactionResponse.onSuccess(
                productList.stream()
                        .map(p -> new PurchaseOption(p.getSku(), p.getPrice() + "", p.getCurrency()))
                        .collect(Collectors.toList()),
                SuccessCode.NONE);
    }

    @Override
    public void setUpdatedPurchasesListener(UpdatedPurchasesListener listener) {

    }

    @Override
    public void requestUnfinishedPurchases(TransactionResponse transactionResponse) {

    }

    @Override
    public void setParentProductPending(int productId) {

    }

    /**
     * No pending state is tracked, so every product id reports not pending, and
     * setParentProductPending records nothing.
     */
    @Override
    public boolean isParentProductPending(int productId)
    {
        return false;
    }

    @Override
    public boolean isSkuPending(String sku)
    {
        return false;
    }

    @Override
    public void completeUnfinishedPurchase(TransactionValidator validator, PurchaseItem purchase, TransactionResponse transactionResponse) {

    }
}
