/*
 * Validates purchases through the EET API, where only the pre-verify step makes a network call.
 * The constructor captures the session, product id, transaction type and video type. preVerify
 * combines them with the session's api key, language and token in a CyberSourcePreVerifyPurchaseV6
 * request, queues it on the shared NetworkManager, and converts the asynchronous reply into a
 * transaction id or a FailCode. verifyPurchase and confirmPurchase report success immediately with
 * a null result, while recordPurchaseEvent and refund do nothing.
 */
package com.obratia.transactionlibrary.CyberSource;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.obratia.core.SessionManager;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.CyberSourcePreVerifyPurchaseV6;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

/**
 * TransactionValidator class used for EET api requests
 */
public class EETCyberSourceTransactionValidator extends TransactionValidator
{
    /**
     * A server response code that preVerify maps to PURCHASE_COOLDOWN_ERROR rather than the
     * generic pre-verify failure.
     */
    private static final int RESPONSE_CODE_PURCHASE_COOLDOWN = 40192;
    private static String TAG = "CYBERSOURCE_TRANSACTION_VALIDATOR";
    private final String LOG_PRE_VERIFY ="pre verify, ";
    private final String LOG_PURCHASE_EVENT ="record purchase event";
    private final String LOG_ERROR ="Error with ";
    private final String LOG_API_RESPONSE = "api response: ";
    private final String LOG_API_RESPONSE_CODE = "api response code: ";
    private final String VOID_PURCHASE_EVENT ="VoidPurchase";

    private SessionManager mSessionManager;
    private int mProductId;
    private int mTransactionTypeId;
    /**
     * Stays null until a successful pre-verify response assigns it; a later successful pre-verify
     * overwrites it.
     */
    private String mTransactionId;
    private int mVideoType;
    private String mPackageName;


    /**
     * Constructor used for transactions
     * @param sessionManager
     */
    public EETCyberSourceTransactionValidator(SessionManager sessionManager, int productId, int transactionTypeid, int videoType)
    {
        mSessionManager = sessionManager;
        // Read once here, so later changes to the session's package name are not reflected.
        mPackageName = sessionManager.getPackageName();
        mTransactionTypeId = transactionTypeid;
        mVideoType = videoType;
        mProductId = productId;
    }

    /**
     * Pre-verifies a purchase through the EET API. The pre verify endpoint generates a transaction id.
     * @param purchaseToken
     * @param response VerificationResponse to determine success and failure
     */
    @Override
    public void preVerify(String purchaseToken, VerificationResponse response)
    {
        // Built on each call, so the api key, language and session token are the session's values
        // at that moment, not at construction.
        CyberSourcePreVerifyPurchaseV6 preVerifyPurchaseRequest = new CyberSourcePreVerifyPurchaseV6
                (mSessionManager.getApiKey(),
                        mSessionManager.getLanguage(),
                        mSessionManager.getSessionToken(),
                        mProductId, purchaseToken,
                        mTransactionTypeId, mVideoType);
        // Whichever callback fires, it calls the VerificationResponse exactly once, either
        // onSuccess with the transaction id or onFail with a single FailCode.
        preVerifyPurchaseRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                // A session error logs the full response body and produces the same
                // PRE_VERIFY_ERROR as a thrown exception, so callers cannot tell the two apart.
                Log.v(TAG, LOG_ERROR + LOG_PRE_VERIFY + LOG_API_RESPONSE + apiResponse.getFullResponse());
                response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception exception) {
                Log.v(TAG, LOG_ERROR + LOG_PRE_VERIFY + exception.getMessage());
                response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse)
            {
                Log.v(TAG, LOG_PRE_VERIFY + LOG_API_RESPONSE_CODE + apiResponse.getResponseCode());
                Log.v(TAG, LOG_PRE_VERIFY + LOG_API_RESPONSE + apiResponse);

                // Both conditions are required: a successful code on a response of another class
                // skips this branch, fails the cooldown comparison, and ends as PRE_VERIFY_ERROR.
                if(Utility.isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof CyberSourcePreVerifyPurchaseV6.Response)
                {
                    mTransactionId = ((CyberSourcePreVerifyPurchaseV6.Response) apiResponse).getTransactionId();
                    response.onSuccess(mTransactionId);
                }
                else if(apiResponse.getResponseCode() == RESPONSE_CODE_PURCHASE_COOLDOWN)
                {
                    // Only an exact match of the cooldown code lands here; any other unsuccessful
                    // code becomes PRE_VERIFY_ERROR in the final else.
                    response.onFail(TransactionManager.FailCode.PURCHASE_COOLDOWN_ERROR);
                }
                else
                    response.onFail(TransactionManager.FailCode.PRE_VERIFY_ERROR);
            }
        });

        //queue api request
        NetworkManager.getInstance().queueNetworkRequest(preVerifyPurchaseRequest);
    }

    //======== METHODS NOT NEEDED FOR CYBERSOURCE============================================================//

    /**
     *
     * @param sku - product sku
     * @param transactionId - transaction id used when api request is pre verified
     * @param response - VerificationResponse to determine success and failure
     */
    @Override
    public void verifyPurchase(String sku, String transactionId, VerificationResponse response)
    {
        // sku and transactionId are not used; success is reported at once with a null object, so
        // the pre-verify result is the only server-side check in this class.
        response.onSuccess(null);
    }

    /**
     * Reports the purchase as confirmed without any api request
     * @param sku sku purchased
     * @param transactionId transaction id used when api request is pre verified
     * @param response
     */
    @Override
    public void confirmPurchase(String sku, String transactionId, VerificationResponse response)
    {
        response.onSuccess(null);
    }

    /**
     * Get product id
     * @return
     */
    public int getProductId()
    {
        return mProductId;
    }

    @Override
    public void recordPurchaseEvent(String sku, String vendor)
    {

    }

    /**
     * Has an empty body, so the given VerificationResponse receives neither success nor failure.
     */
    @Override
    public void refund(Purchase purchase, VerificationResponse response)
    {

    }
}
