/*
 * Abstract base for in-app purchase managers: shared result codes, lifecycle state, callback
 * types, purchase value types and the operations subclasses implement. It holds a State that
 * starts at NOT_INITIALIZED and that only subclasses can change through setState. A map of
 * forced-failure flags keyed by test number can be set publicly and queried by anyone.
 * requestPurchaseOptionsSku is the only concrete purchase operation: it wraps plain SKUs as parent
 * products and delegates to the abstract requestPurchaseOptions.
 */
package com.obratia.transactionlibrary;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.data.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages all functions related to in app purchases.
 */
public abstract class TransactionManager
{
    public static String DEBUG_LOG_TAG = "TRANSACTION";

    public static final String PRODUCT_PURCHASED = "PRODUCT_PURCHASED";

    /**
     * Keys are test numbers; a key that is absent counts as no forced failure.
     */
    protected Map<Integer, Boolean> mForceFailureMap = new HashMap<>();


    /**
     * Each constant pairs a numeric value with a readable label returned by getMessage.
     */
    public enum SuccessCode
    {
        NONE(0, "None"),
        PURCHASED(1, "Purchased"),
        PENDING(2, "Pending");

        private int val;
        private String message;

        SuccessCode(int val, String message)
        {
            this.val = val;
            this.message = message;
        }

        public int getVal()
        {
            return val;
        }

        public String getMessage()
        {
            return message;
        }
    }

    /**
     * Each failure pairs a numeric value with a short label; callers get the number from getVal
     * and the text from getMessage.
     */
    public enum FailCode
    {
        NONE(0, "None"),
        NOT_READY(1, "NotReady"),
        NETWORK_ERROR(2, "NetworkError"),
        CONNECTION_ERROR(3, "ConnectionError"),
        ACCOUNT_ERROR(4, "AccountError"),
        ITEM_UNAVAILABLE(5, "ItemUnavailable"),
        CONSUME_ERROR(6, "ConsumeError"),
        SKU_NOT_FOUND(7, "SkuNotFound"),
        UNKNOWN_ERROR(8, "Unknown"),
        TIME_OUT(9, "TimeOut"),
        USER_CANCEL(10, "UserCancel"),
        ALREADY_OWNED(11, "AlreadyOwned"),
        SERVICE_UNAVAILABLE(12 , "ServiceUnavailable"),
        NO_VALIDATOR(13, "NoValidator"),
        VERIFY_ERROR(14, "VerifyError"),
        VALIDATION_ERROR(14, "ValidationError"),
        CONFIRM_ERROR(15, "ConfirmError"),
        NOT_PURCHASED(16 , "NotPurchased"),
        NOT_ALLOWED(17 , "NotAllowed"),
        VOID_ERROR(18 , "VoidError"),
        PRE_VERIFY_ERROR(19 , "PreVerifyError"),

        PURCHASE_COOLDOWN_ERROR(20 , "PurchaseCooldownError"),
        REFUND_ERROR(21 , "RefundError"),
        CONSUME_PURCHASE_ERROR(22 , "ConsumePurchaseError"),
        PURCHASE_NULL(23 , "PurchaseIsNull"),
        PURCHASE_FLOW_COMPLETE_PURCHASE_ERROR(24 , "PurchaseFlowCompletePurchaseError"),
        PURCHASE_COMPLETE_ERROR(25 , "PurchaseCompleteError"),
        NO_DATA_FOUND(26 , "NoDataFound"),
        CHECKOUT_ERROR(27 , "CheckoutError"),
        PURCHASE_FLOW_ERROR(28 , "PurchaseFlowError"),
        RESOLVE_ADDRESS_ERROR(29 , "ResolveAddressError"),
        TAX_CALCULATION_ERROR(30 , "TaxCalculationError"),
        REFRESH_ERROR(31 , "RefreshSessionError"),
        CARD_VALIDATION_ERROR(32 , "CardValidationError"),
        PAYER_AUTH_ERROR(33 , "PayerAuthError"),
        AUTHENTICATION_FAILED(34 , "AuthenticationFailed"),
        AUTHORIZATION_FAILED(35 , "AuthorizationFailed");


        private int val;
        private String message;

        FailCode(int val, String message)
        {
            this.val = val;
            this.message = message;
        }

        public int getVal()
        {
            return val;
        }

        public String getMessage()
        {
            return message;
        }
    }

    /**
     * Numeric values run from 0 to 4 in declaration order.
     */
    public enum State
    {
        NOT_INITIALIZED(0),
        READY(1),
        IN_PROGRESS(2),
        FAILED(3),
        COMPLETE(4);

        private int val;

        State(int val)
        {
            this.val = val;
        }

        public int getVal()
        {
            return val;
        }
    }

    /**
     * Set to NOT_INITIALIZED by the constructor, so getState does not return null unless a
     * subclass passes null to setState.
     */
    private State mState;

    public void setForceFailure(int testNumber, boolean fail)
    {
        mForceFailureMap.put(testNumber, fail);
    }

    /**
     * The containsKey check runs first so that get is never unboxed for a missing key; for
     * example, after setForceFailure(3, true), test 3 gives true, an unknown test 5 gives false,
     * and after setForceFailure(3, false) test 3 gives false.
     */
    public boolean isForceFailure(int testNumber)
    {
        return mForceFailureMap.containsKey(testNumber) && mForceFailureMap.get(testNumber);
    }

    public TransactionManager()
    {
        setState(State.NOT_INITIALIZED);
    }

    protected void setState(State newState)
    {
        mState = newState;
    }

    public State getState()
    {
        return mState;
    }

    /**
     * onSuccess and onFail must be implemented; onVoid has an empty default, so only listeners
     * that care about voids override it.
     */
    public static abstract class TransactionResponse<T>
    {
        public abstract void onSuccess(T successData, SuccessCode successCode);
        public abstract void onFail(FailCode failCode);

        public void onVoid(boolean fail){}
    }

    public interface UpdatedPurchasesListener
    {
        void purchaseUpdated();
    }

    /**
     * Immutable; the price and currency code are kept exactly as given, with no parsing or
     * formatting.
     */
    public static class PurchaseOption
    {
        private final String mSku;
        private final String mPrice;
        private final String mCurrencyCode;

        public PurchaseOption(String sku, String price, String currencyCode)
        {
            mSku = sku;
            mPrice = price;
            mCurrencyCode = currencyCode;
        }

        public String getSku()
        {
            return mSku;
        }

        public String getPrice()
        {
            return mPrice;
        }

        public String getCurrencyCode()
        {
            return mCurrencyCode;
        }
    }

    /**
     * Immutable purchase record; the shorter constructors fill any missing fields with empty
     * strings instead of null.
     */
    public static class PurchaseItem
    {
        public enum Status
        {
            UNKNOWN,
            PURCHASED,
            PENDING
        }

        private final Status mStatus;
        private final String mSku;
        private final String mPurchaseToken;
        private final String mRawData;
        private final String mSignature;

        public PurchaseItem(String sku, Status status, String purchaseToken, String rawData, String signature)
        {
            mPurchaseToken = purchaseToken;
            mSku = sku;
            mStatus = status;
            mRawData = rawData;
            mSignature = signature;
        }

        public PurchaseItem(String sku, Status status, String purchaseToken)
        {
            mPurchaseToken = purchaseToken;
            mSku = sku;
            mStatus = status;
            mRawData = "";
            mSignature = "";
        }

        /**
         * Default item with UNKNOWN status and all string fields empty.
         */
        public PurchaseItem()
        {
            mPurchaseToken = "";
            mSku = "";
            mStatus = Status.UNKNOWN;
            mRawData = "";
            mSignature = "";
        }

        public String getSku()
        {
            return mSku;
        }

        public Status getStatus()
        {
            return mStatus;
        }

        public String getPurchaseToken()
        {
            return mPurchaseToken;
        }

        public String getRawData()
        {
            return mRawData;
        }

        public String getSignature()
        {
            return mSignature;
        }
    }

    /**
     * UI hooks that a purchase flow can call to show or remove a banner and to show terms of
     * service.
     */
    public interface PurchaseCallBackListener
    {
        void displayBanner(String textId, Integer layoutId);
        void displayTermsOfService();
        void removeBanner();
    }


    public abstract void setUpdatedPurchasesListener(UpdatedPurchasesListener listener);

    public abstract void setParentProductPending(int productId);

    public abstract boolean isParentProductPending(int productId);

    public abstract boolean isSkuPending(String sku);

    public abstract void setUpBillingClient(AppCompatActivity activity);

    public abstract void requestPurchaseOptions(List<Product> productSkus, TransactionResponse<List<PurchaseOption>> purchaseOptionsListener);

    /**
     * Convenience form that builds products from plain SKU strings and calls
     * requestPurchaseOptions.
     */
    public void requestPurchaseOptionsSku(List<String> productSkus, TransactionResponse<List<PurchaseOption>> purchaseOptionsListener)
    {
        List<Product> skus = new ArrayList<>();

        for(String sku : productSkus)
        {
            // Every SKU becomes a PARENT_PRODUCT; an empty input list is still passed on as an
            // empty product list.
            skus.add(new Product(sku, Product.PRODUCT_TYPE.PARENT_PRODUCT));
        }

        requestPurchaseOptions(skus, purchaseOptionsListener);
    }


    public abstract void requestUnfinishedPurchases(TransactionResponse purchaseOptionsListener);

    public abstract void beginPurchase(
            Product product,
            TransactionValidator transactionValidator,
            TransactionManager.TransactionResponse purchaseListener,
            int appliedTokenCount,
            Map<String, String> transactionDetails,
            PurchaseCallBackListener purchaseCallBackListener);

    public abstract void endBillingConnection();

    public abstract void endPurchase();

    public abstract void completeUnfinishedPurchase(TransactionValidator transactionValidator, PurchaseItem item, TransactionManager.TransactionResponse purchaseListener);
}
