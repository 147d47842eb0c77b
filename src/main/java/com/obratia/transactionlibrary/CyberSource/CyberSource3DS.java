/*
 * Runs a 3-D Secure payer-authentication flow by chaining server requests with the Cardinal SDK.
 * start stores the callback and asks the server for a JWT, which initialises the shared Cardinal
 * instance. The consumer session id from that setup is sent to the server in an auth check. If the
 * check reports a pending challenge, cca_continue shows it, and a successful result is validated
 * by the server. The static init configures the same Cardinal singleton that startService later
 * initialises. Every branch shown ends in a single onComplete call.
 */
package com.obratia.transactionlibrary.CyberSource;

import android.app.Activity;
import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.PayerAuthentication;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.CyberSourcePayerAuthCheckRequestV6;
import com.obratia.networking.requests.v6.CyberSourcePayerAuthJwtRequestV6;
import com.obratia.networking.requests.v6.CyberSourcePayerAuthValidateRequestV6;

import org.json.JSONArray;

public class CyberSource3DS
{
    /**
     * Final outcome of one run: (null, null) for session errors, exceptions or unsuccessful
     * response codes; (null, validateResponse) when SDK init validates instead of completing
     * setup; (checkResponse, null) when no challenge is pending or server validation succeeds;
     * (checkResponse, validateResponse) when the challenge action code is not SUCCESS.
     */
    interface AuthPaymentComplete
    {
        void run(CyberSourcePayerAuthCheckRequestV6.Response checkRequestData, ValidateResponse validateData);
    }


    /**
     * Supplies the API key, language and session token for every request, plus the activity that
     * hosts the challenge UI.
     */
    CyberSourceTransactionManager transactionManager;
    /**
     * Listeners read this field when they fire, not when they are created, so calling start again
     * before a run finishes sends the earlier run's results to the newer callback.
     */
    AuthPaymentComplete onComplete;
    /**
     * The same process-wide singleton that init configures, so configuration done there applies to
     * the init call in startService.
     */
    private Cardinal cardinal = Cardinal.getInstance();

    public CyberSource3DS(CyberSourceTransactionManager manager)
    {
        transactionManager = manager;
    }

    /**
     * The sandbox flag only picks STAGING over PRODUCTION; the render types, UI type and default
     * UiCustomization are the same in both cases.
     */
    public static void init(Context mContext, boolean sandbox)
    {
        Cardinal cardinal = Cardinal.getInstance();
        CardinalConfigurationParameters cardinalConfigurationParameters = new CardinalConfigurationParameters();
        if(sandbox)
        {
            cardinalConfigurationParameters.setEnvironment(CardinalEnvironment.STAGING);
        }
        else
        {
            cardinalConfigurationParameters.setEnvironment(CardinalEnvironment.PRODUCTION);
        }
        // Allows all five challenge render types listed here, so the SDK may present any of them.
        JSONArray ppType = new JSONArray();
        ppType.put(CardinalRenderType.OTP);
        ppType.put(CardinalRenderType.SINGLE_SELECT);
        ppType.put(CardinalRenderType.MULTI_SELECT);
        ppType.put(CardinalRenderType.OOB);
        ppType.put(CardinalRenderType.HTML);
        cardinalConfigurationParameters.setRenderType(ppType);
        cardinalConfigurationParameters.setUiType(CardinalUiType.BOTH);
        cardinalConfigurationParameters.setUICustomization(new UiCustomization());

        cardinal.configure(mContext, cardinalConfigurationParameters);
    }

    //Entry point.
    public void start(String transactionId, String transientToken, byte[] entryData, AuthPaymentComplete completeCallback)
    {
        // Stored before any request is queued, so asynchronous responses always find a callback to
        // report to.
        onComplete = completeCallback;
        getJwt(transactionId, transientToken, entryData);
    }

    //First call to jwt service.
    private void getJwt(final String transactionId, final String transientToken, final byte[] entryData)
    {
        // Only the transaction id and the session credentials go into the JWT request; the token
        // and entry data are carried forward to the auth check.
        CyberSourcePayerAuthJwtRequestV6 req = new CyberSourcePayerAuthJwtRequestV6(
                transactionManager.mSessionManager.getApiKey(),
                transactionManager.mSessionManager.getLanguage(),
                transactionManager.mSessionManager.getSessionToken(),
                transactionId);
        req.setResponseListener(new NetworkResponseListener()
        {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response)
            {
                // Session errors and exceptions both end the run with no data, the same as a
                // failed response code later on.
                onComplete.run(null, null);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e)
            {
                onComplete.run(null, null);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response)
            {
                // Only a JWT-typed response advances the flow to SDK initialisation.
                if(response instanceof CyberSourcePayerAuthJwtRequestV6.Response)
                {
                    startService(((CyberSourcePayerAuthJwtRequestV6.Response)response).getJwt(), transactionId, transientToken, entryData);
                }
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(req);
    }


    //Use jwt to start cardinal service.
    private void startService(String jwt, String transactionId, String transientToken, byte[] entryData)
    {
        // The SDK answers with one of two callbacks: setup completion continues the flow,
        // validation ends it.
        cardinal.init(jwt, new CardinalInitService()
        {
            //Setup finished; run the authentication check with the consumer session id.
            @Override
            public void onSetupCompleted(String consumerSessionId)
            {
                // The consumer session id from setup is passed on and becomes the reference id of
                // the server auth check.
                authCheck(transactionId, transientToken, entryData, consumerSessionId);
            }

            //Setup failed; report the validation result.
            @Override
            public void onValidated(ValidateResponse validateResponse, String serverJwt)
            {
                onComplete.run(null, validateResponse);
            }
        });
    }


    //Call server to check authentication.
    private void authCheck(String transactionId, String transientToken, byte[] entryData, String referenceId)
    {
        // Bundles the transient token, entry data and SDK reference id into the payload of a
        // single check request.
        PayerAuthentication auth = new PayerAuthentication();
        auth.setTransactionId(transactionId);
        auth.setTransactionTypeId(0);
        auth.setTransientToken(transientToken);
        auth.setEntryData(entryData);
        auth.setReferenceId(referenceId);

        CyberSourcePayerAuthCheckRequestV6 checkRequest = new CyberSourcePayerAuthCheckRequestV6(
                transactionManager.mSessionManager.getApiKey(),
                transactionManager.mSessionManager.getLanguage(),
                transactionManager.mSessionManager.getSessionToken(),
                auth);
        checkRequest.setResponseListener(new NetworkResponseListener()
        {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response)
            {
                onComplete.run(null, null);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e)
            {
                onComplete.run(null, null);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response)
            {
                // The response code is checked before the type, so any unsuccessful code ends the
                // run with (null, null).
                if(Utility.isResponseCodeSuccessful(response.getResponseCode()))
                {
                    if(response instanceof CyberSourcePayerAuthCheckRequestV6.Response)
                    {
                        CyberSourcePayerAuthCheckRequestV6.Response checkRequestResponse = (CyberSourcePayerAuthCheckRequestV6.Response)response;

                        // A pending status means the issuer wants a challenge; the pareq value is
                        // passed to cca_continue as its JWT argument.
                        if (checkRequestResponse.getStatus() == PayerAuthentication.PayerAuthenticationStatus.PENDING_AUTHENTICATION)
                        {
                            handleCodeWindow(transactionManager.mActivity, transactionId, checkRequestResponse.getAuthTransactionId(),
                                    checkRequestResponse.getPareq(), checkRequestResponse);
                        }
                        else // no further authentication pending
                        {
                            // Any other status is returned as is, with no SDK validation result.
                            onComplete.run(checkRequestResponse, null);
                        }
                    }
                }
                else
                {
                    //Payer Auth request failed.
                    onComplete.run(null, null);
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(checkRequest);
    }

    //Start cardinal authentication activity if required.
    private void handleCodeWindow(final Activity launchActivity, final String transactionId,
                                  final String authTransactionId, String threeDS2JWT,
                                  final CyberSourcePayerAuthCheckRequestV6.Response authData)
    {
        // A synchronous exception from starting the challenge is reported as (null, null) instead
        // of propagating to the network listener.
        try {

            cardinal.cca_continue(authTransactionId, threeDS2JWT, launchActivity,
                    new CardinalValidateReceiver() {
                        @Override
                        public void onValidated(Context activity, ValidateResponse validateResponse, String serverJwt)
                        {
                            // Only SUCCESS goes on to server validation; other action codes return
                            // the check data with the SDK result so the caller can inspect why.
                            if (validateResponse.getActionCode() == CardinalActionCode.SUCCESS)
                            {
                                validateJwt(transactionId, authTransactionId, serverJwt, authData);
                            }
                            else
                            {
                                onComplete.run(authData, validateResponse);
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            onComplete.run(null, null);
        }
    }

    //Call server to validate jwt returned from cardinal.
    private void validateJwt(String transactionId, String authTransactionId, String serverJwt,
                             final CyberSourcePayerAuthCheckRequestV6.Response authData)
    {
        // Sends the SDK-issued server JWT together with the transaction id for server-side
        // validation.
        CyberSourcePayerAuthValidateRequestV6 payerAuthValidateRequest = new CyberSourcePayerAuthValidateRequestV6(
                transactionManager.mSessionManager.getApiKey(),
                transactionManager.mSessionManager.getLanguage(),
                transactionManager.mSessionManager.getSessionToken(),
                transactionId, serverJwt);
        payerAuthValidateRequest.setResponseListener(new NetworkResponseListener()
        {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response)
            {
                onComplete.run(null, null);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e)
            {
                onComplete.run(null, null);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response)
            {
                // On success the original check data is returned with no validation object, the
                // same shape as the no-challenge case.
                if(Utility.isResponseCodeSuccessful(response.getResponseCode()))
                {
                    onComplete.run(authData, null);
                }
                else
                {
                    onComplete.run(null, null);
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(payerAuthValidateRequest);
    }

}
