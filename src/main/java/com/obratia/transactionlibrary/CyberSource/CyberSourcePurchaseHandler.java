/*
 * Runs a card purchase as a chain of asynchronous steps. beginPurchase marks the handler
 * IN_PROGRESS and calls preVerify, which stores the validator's transaction id and requests a
 * capture context, then opens the payment UI with product metadata. resolveAddress chains into
 * calculateTax, authPayment runs the 3DS step before checkOut, and confirm ends in
 * onPurchaseComplete; each step reports to the CyberSourceResponse it is given. mTransactionId,
 * set in preVerify, is sent by every later request, and the preverifyEnabled flag blocks a second
 * preVerify until checkout settles. Failures pass through setFailed, which marks FAILED and
 * reports a FailCode to mResponse.
 */
package com.obratia.transactionlibrary.CyberSource;

import android.util.Pair;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Product;
import com.obratia.cybersource_transaction.CyberSourcePaymentUI;
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceResponse;
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceUIError;
import com.obratia.cybersource_transaction.data.ContentData;
import com.obratia.cybersource_transaction.data.PaymentData;
import com.obratia.cybersource_transaction.data.RefreshPaymentResponse;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.PayerAuthentication;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.ApiRequest.ApiResponse;
import com.obratia.networking.requests.v6.AvalaraResolveAddressV6;
import com.obratia.networking.requests.v6.AvalaraTaxV6;
import com.obratia.networking.requests.v6.CyberSourceGetFlexPublicKeyV6;
import com.obratia.networking.requests.v6.CyberSourcePayerAuthCheckRequestV6;
import com.obratia.networking.requests.v6.CyberSourcePurchaseCheckoutV6;
import com.obratia.transactionlibrary.GooglePlayTransactionManager.GooglePlayTransactionManager;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class CyberSourcePurchaseHandler {
    private final String LOG_TAG = "CYBERSOURCE_TRANSACTION";
    private final int CARD_VALIDATION_ERROR_CODE = 40198;
    private final String PRE_VERIFY = "PreVerify";
    protected ArrayList<String> commonCountryCodes =  new ArrayList<String>(Arrays.asList("US", "CA", "FR", "DE", "NL", "VN"));
    /**
     * Holds the toString of the object preVerify returns; the key, tax and checkout requests, the
     * payment UI and the 3DS start all send it, so those steps are only valid after a successful
     * preVerify.
     */
    protected String mTransactionId;
    /**
     * Cleared by the first preVerify call and set true again only inside checkOut's outcomes. A
     * failure before checkout (key, address, tax, confirm) leaves it false, so later preVerify
     * calls return without doing anything.
     */
    private boolean   preverifyEnabled = true;  // guards against starting preVerify again while a purchase is running

    /**
     * Moves READY, then IN_PROGRESS, then FAILED or COMPLETE; nothing here moves it back to READY.
     */
    protected TransactionManager.State mState;
    protected String mTitle;
    protected int mParentProductId;
    protected int mContainerId;
    protected Map<String, String> mStringMap;
    protected Product mProduct;
    private int mTransactionTypeId;

    protected CyberSourceTransactionManager mTransactionManager;
    protected TransactionValidator mValidator;
    protected TransactionManager.TransactionResponse mResponse;
    protected TransactionManager.PurchaseCallBackListener mPurchaseCallBackListener;

    /**
     * Built once per handler and passed to every startPaymentUI call, so the UI reaches this
     * instance through it.
     */
    private CyberSourcePaymentUI.CyberSourcePaymentUIBridge uiBridge = new CyberSourcePaymentUIBridge(this);

    /**
     * Only stores its arguments and sets READY; no request is sent until beginPurchase.
     */
    protected CyberSourcePurchaseHandler(CyberSourceTransactionManager transactionManager, int parentProductId, String title,
                                         TransactionValidator validator, Product product, int containerId,
                                         Map<String, String> stringMap, TransactionManager.PurchaseCallBackListener purchaseCallBackListener,
                                         int transactionTypeId, TransactionManager.TransactionResponse response) {
        mTransactionManager = transactionManager;
        mValidator = validator;
        mResponse = response;
        mProduct = product;
        mTitle = title;
        mParentProductId = parentProductId;
        mState = TransactionManager.State.READY;
        mContainerId = containerId;
        mStringMap = stringMap;
        mPurchaseCallBackListener = purchaseCallBackListener;
        mTransactionTypeId = transactionTypeId;
    }

    private void setState(TransactionManager.State state) {
        mState = state;
    }

    /**
     * Sets FAILED before notifying mResponse, so a listener that reads the state sees the failure.
     * Only the code reaches mResponse.
     */
    protected void setFailed(TransactionManager.FailCode code, String message) {
        setState(TransactionManager.State.FAILED);
        mResponse.onFail(code);
    }

    /**
     * Starts in IN_PROGRESS. Passing null and false makes a good key response open the payment UI
     * instead of completing a refresh callback.
     */
    public void beginPurchase() {
        setState(TransactionManager.State.IN_PROGRESS);
        // 0: Call preVerify(product_sku)
        // then proceed to step 1:
        preVerify(null, false);
    }

    /**
     * Shared by the purchase start and by refresh. When isRefresh is true and response is
     * non-null, the new transaction id and capture context go to response instead of opening the
     * UI. isRefresh is unboxed in the callbacks, so it must not be null.
     */
    protected void preVerify(CyberSourceResponse<RefreshPaymentResponse> response, Boolean isRefresh) {
        Logger.protectedLog(LOG_TAG,"step 0");

        // The flag is tested and cleared in one step, so a repeat call while a purchase is running
        // returns before any event or request.
        if (preverifyEnabled) {
            preverifyEnabled = false;
        } else {
            return;
        }
        // Recorded before the forced-failure check, so the event is logged even when that check
        // fails the step.
        mValidator.recordPurchaseEvent(PRE_VERIFY);
        // When the manager reports a forced failure for the pre-verify step, the purchase fails
        // with NOT_ALLOWED and no validator call is made.
        if (mTransactionManager.isForceFailure(GooglePlayTransactionManager.PURCHASE_STEP_PRE_VERIFY)){
            setFailed(TransactionManager.FailCode.NOT_ALLOWED, PRE_VERIFY);
        } else {
            mValidator.preVerify(mProduct.getSku(), new TransactionValidator.VerificationResponse() {
                @Override
                public void onSuccess(Object transactionId) {
                    Logger.protectedLog(LOG_TAG,"step 0 - success preverify");

                    mTransactionId = transactionId.toString();
                    requestPublicKey(response, isRefresh);
                }

                @Override
                public void onFail(TransactionManager.FailCode code) {
                    Logger.protectedLog(LOG_TAG,"step 0 - failed preverify");

                    // On refresh, every validator failure becomes REFRESH_ERROR and the
                    // validator's own code is dropped. A normal purchase keeps that code.
                    if (isRefresh) {
                        setFailed(TransactionManager.FailCode.REFRESH_ERROR, TransactionManager.FailCode.REFRESH_ERROR.getMessage());

                    } else {
                        setFailed(code, PRE_VERIFY);
                    }

                }
            });
        }
    }

    //Next step
    private void requestPublicKey(CyberSourceResponse<RefreshPaymentResponse> response, Boolean isRefresh) {
        Logger.protectedLog(LOG_TAG,"step 1");
        //this is updated TransactionId -  mTransactionId
        CyberSourceGetFlexPublicKeyV6 request = new CyberSourceGetFlexPublicKeyV6(mTransactionManager.mSessionManager.getApiKey(),
                mTransactionManager.mSessionManager.getLanguage(), mTransactionManager.mSessionManager.getSessionToken(), mTransactionId);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                setFailed(TransactionManager.FailCode.PURCHASE_FLOW_ERROR, TransactionManager.FailCode.PURCHASE_FLOW_ERROR.getMessage());
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                setFailed(TransactionManager.FailCode.PURCHASE_FLOW_ERROR, TransactionManager.FailCode.PURCHASE_FLOW_ERROR.getMessage());
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                // Both a successful code and the expected response subtype are required; a
                // successful code with another subtype takes the failure branch.
                if (Utility.isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof CyberSourceGetFlexPublicKeyV6.Response) {
                    String captureContext = ((CyberSourceGetFlexPublicKeyV6.Response) apiResponse).getCaptureContext();
                    // A refresh whose response is null falls through and opens the payment UI as a
                    // new purchase would.
                    if (isRefresh && response != null) {
                        response.onComplete(new RefreshPaymentResponse(mTransactionId,captureContext));
                    } else {
                        startCyberSourceUIPaymentFlow(captureContext);
                    }
                } else {
                    // Only this branch tells refresh from purchase; session errors and exceptions
                    // above always report PURCHASE_FLOW_ERROR.
                    if (isRefresh) {
                        setFailed(TransactionManager.FailCode.REFRESH_ERROR, TransactionManager.FailCode.REFRESH_ERROR.getMessage());
                    } else {
                        setFailed(TransactionManager.FailCode.PURCHASE_FLOW_ERROR, "Cyber Source Key Failure");
                    }
                }
            }
        });
        // Queued rather than run, so every outcome comes later through the listener above.
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    private void startCyberSourceUIPaymentFlow(String captureContext ) {
        Logger.protectedLog(LOG_TAG,"step 2");

        //Enable cybersource logger
        com.obratia.cybersource_transaction.Logger.ENABLED = mTransactionManager.mDebugMode;
        // Both flags are static fields, so debug mode set here applies to every payment UI use,
        // not only this handler.
        CyberSourcePaymentUI.DEBUG_MODE = mTransactionManager.mDebugMode;

        ContentData contentData = new ContentData();

        // Without metadata the UI gets an empty ContentData, with no title, genres or image.
        if (mProduct.getMetaData() != null) {
            contentData.setTitle(mProduct.getMetaData().getTitle());
            // Joins three fields with " | ", e.g. year 2019, reason "Violence" and duration 120
            // give "2019 | Violence | 120". A null part is written as "null" by string
            // concatenation.
            contentData.setDescription(mProduct.getMetaData().getReleaseYear() + " | " +
                    mProduct.getMetaData().getRatingReason() + " | " + mProduct.getMetaData().getDuration());
            contentData.setRating(mProduct.getMetaData().getRating());

            ArrayList<String> genreList = new ArrayList<>();
            // When metadata exists, getGenres must be non-null or the loop throws before the UI
            // opens.
            for (Metadata.Genre genre: mProduct.getMetaData().getGenres()) {
                genreList.add(genre.getGenre());
            }
            contentData.setGenres(genreList);

            //Add main packshot image
            if (mProduct.getMetaData().getMainPackshot() != null) {
                contentData.setImage(mProduct.getMetaData().getMainPackshot().getThumbnailUrl());
            }
        }

        //Show CyberSource Payment UI with captureContext
        CyberSourcePaymentUI.startPaymentUI(mTransactionManager.mActivity, mContainerId, contentData,captureContext, mTransactionId, uiBridge, mTransactionTypeId);
    }

    /**
     * Closes the UI only; mState and mResponse are left as they are.
     */
    public void endPurchase() {
        CyberSourcePaymentUI.exitPaymentFlowUI(mTransactionManager.mActivity);
    }

    /**
     * Step 4. On a good response it passes the returned entry data on to calculateTax, with serial
     * as that method's first argument.
     */
    protected void resolveAddress(byte[] address, final String serial, final CyberSourceResponse response) {
        Logger.protectedLog(LOG_TAG,"step 4");

        AvalaraResolveAddressV6 request = new AvalaraResolveAddressV6(mTransactionManager.mSessionManager.getApiKey(),
                mTransactionManager.mSessionManager.getLanguage(), mTransactionManager.mSessionManager.getSessionToken(),address);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                // A session error or exception both fails the purchase and sends a fatal, default
                // error to the UI.
                setFailed(TransactionManager.FailCode.RESOLVE_ADDRESS_ERROR, "Resolve Address Error");
                response.onFailure(new CyberSourceUIError());
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                setFailed(TransactionManager.FailCode.RESOLVE_ADDRESS_ERROR, "Resolve Address  Error");
                response.onFailure(new CyberSourceUIError());
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiResponse re) {
                if (Utility.isResponseCodeSuccessful(re.getResponseCode()) && re instanceof AvalaraResolveAddressV6.Response) {
                    byte[] entry = ((AvalaraResolveAddressV6.Response) re).getEntryData();
                    calculateTax( serial, entry, response);
                } else {
                    CyberSourceUIError error = new CyberSourceUIError();
                    // Codes 40251 and 40252 give a non-fatal UI error. mResponse still gets
                    // RESOLVE_ADDRESS_ERROR, but mState is not set to FAILED. Every other code
                    // goes through setFailed.
                    if (re.getResponseCode() == 40252 || re.getResponseCode() == 40251) {
                        error.setFatal(false);
                        mResponse.onFail(TransactionManager.FailCode.RESOLVE_ADDRESS_ERROR);
                    } else {
                        setFailed(TransactionManager.FailCode.RESOLVE_ADDRESS_ERROR, "Resolve Address  Error");
                    }
                    response.onFailure(error);
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /**
     * Step 5. The tax request carries the transaction id and the entry data from resolveAddress.
     * Each failure path marks FAILED and sends a default error to the UI.
     */
    protected void calculateTax(final String captureContext, byte[] entryData,  final CyberSourceResponse response) {
        Logger.protectedLog(LOG_TAG,"step 5");
        AvalaraTaxV6 request = new AvalaraTaxV6(mTransactionManager.mSessionManager.getApiKey(),
                mTransactionManager.mSessionManager.getLanguage(), mTransactionManager.mSessionManager.getSessionToken(),
                mTransactionId, entryData);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                setFailed(TransactionManager.FailCode.TAX_CALCULATION_ERROR, "Tax Calculation Error");
                response.onFailure(new CyberSourceUIError());
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                setFailed(TransactionManager.FailCode.TAX_CALCULATION_ERROR, "Tax Calculation Error");
                response.onFailure(new CyberSourceUIError());
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiResponse re) {
                if (Utility.isResponseCodeSuccessful(re.getResponseCode()) && re instanceof AvalaraTaxV6.Response) {
                    AvalaraTaxV6.Response result = (AvalaraTaxV6.Response) re;

                    // Copies each amount from the tax response into a new PaymentData, which is
                    // what the UI's response receives.
                    PaymentData data = new PaymentData();
                    data.setCurrencyCode(result.getCurrencyCode());
                    data.setPrice(result.getPrice());
                    data.setTaxAmount(result.getTaxAmount());
                    data.setTaxRate(result.getTaxRate());
                    data.setTaxableAmount(result.getTaxableAmount());
                    data.setTaxExemptAmount(result.getTaxExemptAmount());
                    data.setTotalAmount(result.getTotalAmount());

                    Pair<byte[], PaymentData> returnData = new Pair<>(entryData, data);
                    response.onComplete(data);
                } else {
                    setFailed(TransactionManager.FailCode.TAX_CALCULATION_ERROR, "Tax Calculation Error");
                    response.onFailure(new CyberSourceUIError());
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    //step 6
    public void authPayment(final String captureContext,  byte[] signature, final CyberSourceResponse response) {
        Logger.protectedLog(LOG_TAG,"step 6");

        mTransactionManager.cyberSource3DS.start(mTransactionId, captureContext,signature, (redirectResponse, validateResponse) -> {
            //step 7: Checkout API Call
            checkOut(captureContext, signature, redirectResponse, validateResponse, response, () -> {
                //Complete now
                response.onComplete(signature);
            });
        });
    }

    // 7: Checkout API Call
    protected void checkOut(final String captureContext, final byte[] signature, CyberSourcePayerAuthCheckRequestV6.Response redirectResponse, ValidateResponse validateResponse, final CyberSourceResponse response, Runnable onComplete) {
        // Step 7. Rejects on a failed payer authentication or on a NOACTION or FAILURE action
        // code. It calls the checkout API only when neither applies, and either way it sets
        // preverifyEnabled back to true.
        Logger.protectedLog(LOG_TAG,"step 7");

        //stop here if payer authentication failed
        if ((redirectResponse != null) && (redirectResponse.getStatus() != null) && (redirectResponse.getStatus() == PayerAuthentication.PayerAuthenticationStatus.AUTHENTICATION_FAILED)) {
            createErrorResponse(response,validateResponse);
            //allow pre-verify at this point
            preverifyEnabled = true;
        } else if (validateResponse != null && validateResponse.getActionCode() != null && (validateResponse.getActionCode() == CardinalActionCode.NOACTION || validateResponse.getActionCode() == CardinalActionCode.FAILURE)) {
            createErrorResponse(response,validateResponse);
            //allow pre-verify at this point
            preverifyEnabled = true;
        } else {
            ////SEND THE COLLECT RESULT BACK TO YOUR SERVER
            CyberSourcePurchaseCheckoutV6 request = new CyberSourcePurchaseCheckoutV6(mTransactionManager.mSessionManager.getApiKey(),
                    mTransactionManager.mSessionManager.getLanguage(),
                    mTransactionManager.mSessionManager.getSessionToken(),   captureContext, mProduct.getTransactionTypeId(), mProduct.getVideoType(),
                    mTransactionId, signature, mTransactionManager.mSessionManager.getUsername(), redirectResponse);
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse response1) {
                    setFailed(TransactionManager.FailCode.CHECKOUT_ERROR, "Checkout Error - Session Error");
                    response.onFailure(new CyberSourceUIError());
                    preverifyEnabled = true;
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    setFailed(TransactionManager.FailCode.CHECKOUT_ERROR, "Checkout Error - Failed with Exception: " + e.getMessage());
                    response.onFailure(new CyberSourceUIError());
                    preverifyEnabled = true;
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse rr) {
                    // Success only runs onComplete; this method neither changes mState nor calls
                    // confirm.
                    if (Utility.isResponseCodeSuccessful(rr.getResponseCode())) {
                        onComplete.run();
                    } else {
                        // A response code equal to CARD_VALIDATION_ERROR_CODE (40198) maps to
                        // CARD_VALIDATION_ERROR, and any other failing code to CHECKOUT_ERROR.
                        // Either way the UI error carries that code and asks for a session
                        // refresh.
                        setFailed(rr.getResponseCode() == CARD_VALIDATION_ERROR_CODE ? TransactionManager.FailCode.CARD_VALIDATION_ERROR : TransactionManager.FailCode.CHECKOUT_ERROR, rr.getResponseCode() == CARD_VALIDATION_ERROR_CODE ? "Checkout Error - Card Validation Error" : "Checkout Error - Other error");
                        CyberSourceUIError errorResponse = new CyberSourceUIError();
                        errorResponse.setErrorCode(rr.getResponseCode());
                        errorResponse.setRequireSessionRefresh(true);
                        response.onFailure(errorResponse);
                    }
                    // Reset after success and failure alike, so a new preVerify can start once
                    // checkout has answered.
                    preverifyEnabled = true;
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        }
    }

    //FINISH with step 9
    protected void confirm() {
        Logger.protectedLog(LOG_TAG,"step 8");

        mValidator.confirmPurchase("", "", new TransactionValidator.VerificationResponse() {
            @Override
            public void onSuccess(Object response) {
                //step 9
                onPurchaseComplete();
            }

            @Override
            public void onFail(TransactionManager.FailCode code) {
                setFailed(TransactionManager.FailCode.CONFIRM_ERROR, "Confirm Error");
            }
        });
    }

    /**
     * Removes the banner and closes the UI before setting COMPLETE, then reports the product's sku
     * as PURCHASED with an empty third field.
     */
    private void onPurchaseComplete() {
        Logger.protectedLog(LOG_TAG,"step 9");

        mPurchaseCallBackListener.removeBanner();
        CyberSourcePaymentUI.exitPaymentFlowUI(mTransactionManager.mActivity);
        setState(TransactionManager.State.COMPLETE);
        mResponse.onSuccess(new TransactionManager.PurchaseItem(mProduct.getSku(), TransactionManager.PurchaseItem.Status.PURCHASED, ""), TransactionManager.SuccessCode.PURCHASED);
    }

    /**
     * A NOACTION action code gives AUTHORIZATION_FAILED. A FAILURE code, a null validateResponse
     * or a failed redirect status gives AUTHENTICATION_FAILED. The UI error always carries
     * CARD_VALIDATION_ERROR_CODE, whichever case applied.
     */
    private void createErrorResponse(CyberSourceResponse response, ValidateResponse validateResponse) {
        CyberSourceUIError errorResponse = new CyberSourceUIError();
        if (validateResponse != null && validateResponse.getActionCode() == CardinalActionCode.NOACTION) {
            setFailed(TransactionManager.FailCode.AUTHORIZATION_FAILED, "Checkout Error - 2.12");
        } else {
            setFailed(TransactionManager.FailCode.AUTHENTICATION_FAILED, "Checkout Error - 2.2, 2.5, 2.11");
        }
        errorResponse.setErrorCode(CARD_VALIDATION_ERROR_CODE);
        response.onFailure(errorResponse);
    }
}
