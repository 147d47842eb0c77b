/*
 * Base class for checking purchases with a backend, which reports results through
 * VerificationResponse callbacks. Subclasses must implement event recording and refund. preVerify
 * and verifyPurchase succeed with null by default, confirmPurchase fails with UNKNOWN_ERROR, and
 * voidPurchase succeeds only when a callback is given.
 */
package com.obratia.transactionlibrary;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;

/**
 * Provides interface for verifying purchase with a backend service.
 */
public abstract class TransactionValidator
{
    public static final String PURCHASE_EVENT = "PURCHASE EVENT";

    public interface VerificationResponse<T>
    {
        void onSuccess(T purchase);
        void onFail(TransactionManager.FailCode failCode);
    }

    public abstract void recordPurchaseEvent(String transactionEventType, String message);

    /**
     * Records the event with a null message.
     */
    public void recordPurchaseEvent(String transactionEventType)
    {
        recordPurchaseEvent(transactionEventType, null);
    }

    public void preVerify(String token, VerificationResponse verificationResponse)
    {
        verificationResponse.onSuccess(null);
    }

    public void verifyPurchase(String rawData, String signature, VerificationResponse verificationResponse)
    {
        verificationResponse.onSuccess(null);
    }

    /**
     * Fails unless overridden, so confirmation never passes by default.
     */
    public void confirmPurchase(String rawData, String signature, VerificationResponse verificationResponse)
    {
        verificationResponse.onFail(TransactionManager.FailCode.UNKNOWN_ERROR);
    }

    public void voidPurchase(HashMap<String, String> purchaseData, VerificationResponse verificationResponse)
    {
        if(verificationResponse != null) verificationResponse.onSuccess(null);
    }

    public abstract void refund(Purchase purchase, VerificationResponse verificationResponse);
}
