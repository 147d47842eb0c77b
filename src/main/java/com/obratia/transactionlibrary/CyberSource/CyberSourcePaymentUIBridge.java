/*
 * Adapts the payment UI's callback interface to a purchase handler. Address resolution, tax
 * calculation, checkout, session refresh and the string map go straight to the handler. Country
 * and region lists are fetched here with network requests built from the handler's session manager
 * API key, language and session token. In both lists a session error, an exception, an
 * unsuccessful code, a wrong response type or an empty list ends in onFailure with a generic UI
 * error. Success ends in onComplete with a name-to-code map.
 */
package com.obratia.transactionlibrary.CyberSource;

import android.util.Pair;

import com.obratia.core.utility.CoreUtility;
import com.obratia.cybersource_transaction.CyberSourcePaymentUI;
import com.obratia.cybersource_transaction.data.PaymentData;
import com.obratia.cybersource_transaction.data.RefreshPaymentResponse;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.AvalaraCountriesRequestV6;
import com.obratia.networking.requests.v6.AvalaraRegionsRequestV6;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class CyberSourcePaymentUIBridge implements CyberSourcePaymentUI.CyberSourcePaymentUIBridge {
	
	/**
	 * Every method dereferences this handler, so it must be non-null before any UI callback
	 * arrives.
	 */
	CyberSourcePurchaseHandler mPurchaseHandler;
	
	public CyberSourcePaymentUIBridge(CyberSourcePurchaseHandler purchaseHandler) {
		mPurchaseHandler = purchaseHandler;
	}

	@Override
	public void resolveAddress(byte[] sessionID, String address, final CyberSourcePaymentUI.CyberSourceResponse<Pair<byte[], PaymentData>> completion) {
		mPurchaseHandler.resolveAddress(sessionID, address, completion);
	}

	@Override
	public void calculateTax(byte[] sessionID, String codeString, final CyberSourcePaymentUI.CyberSourceResponse<PaymentData> completion) {
		// The handler takes the code string before the session ID, the reverse of this method's
		// parameter order.
		mPurchaseHandler.calculateTax(codeString, sessionID, completion);
	}

	@Override
	public Map<String, String> getStringMap() {
		// Returns the handler's own map reference, so changes made through it are visible to the
		// handler.
		return mPurchaseHandler.mStringMap;
	}

	@Override
	public void checkout(byte[] sessionID, String transactionID, final CyberSourcePaymentUI.CyberSourceResponse<byte[]> completion) {
		// Checkout is carried out as a payment authorization, with the transaction ID passed ahead
		// of the session ID.
		mPurchaseHandler.authPayment(transactionID, sessionID, completion);
	}


	@Override
	public void onUIFlowComplete(CyberSourcePaymentUI.PaymentCompletionCode code) {
		// Only a successful purchase triggers confirmation; every other completion code is ignored
		// here.
		switch (code){
			case PURCHASE_SUCCEEDED:
				mPurchaseHandler.confirm();
		}
	}

	@Override
	public void getCountries(final CyberSourcePaymentUI.CyberSourceResponse<Map<String, String>> completion) {
		AvalaraCountriesRequestV6 countriesRequest = new AvalaraCountriesRequestV6(mPurchaseHandler.mTransactionManager.mSessionManager.getApiKey(),
				mPurchaseHandler.mTransactionManager.mSessionManager.getLanguage(), mPurchaseHandler.mTransactionManager.mSessionManager.getSessionToken());
		countriesRequest.setResponseListener(new NetworkResponseListener() {
			@Override
			public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
				completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
			}

			@Override
			public void failedWithException(ApiRequest request, Exception exception) {
				completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
			}

			@Override
			public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
				if (Utility.isResponseCodeSuccessful(response.getResponseCode()))
				{
					if (response instanceof AvalaraCountriesRequestV6.Response)
					{
						final ArrayList<AvalaraCountriesRequestV6.Country> finalCountries = ((AvalaraCountriesRequestV6.Response) response).getCountries();
						if (finalCountries == null || finalCountries.size() == 0)
						{
							completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
						} else
						{
						    // Prioritize common country list
                            final Map<String, String> remainingCountries = new TreeMap<String, String>();
                            // Holds the common countries keyed by name, so the next loop can look
                            // up each one's name by code.
                            final Map<String, String> commonCountryCodes = new HashMap<>();
                            // A LinkedHashMap keeps insertion order, so the common countries come
                            // first, in the handler's list order, followed by the rest
                            // alphabetically. For example, with a common list of US then CA and a
                            // response of Brazil/BR, Canada/CA and United States/US, the result is
                            // United States, Canada, Brazil.
                            final Map<String, String> orderedCountries = new LinkedHashMap<>();

                            // Names are the map keys, so two countries with the same name keep
                            // only the later code.
                            for (int i = 0; i < finalCountries.size(); i++) {
                                String key = finalCountries.get(i).getName();
                                String value = finalCountries.get(i).getCode();
                                // The handler's common list is matched by country code, not by
                                // name.
                                if (mPurchaseHandler.commonCountryCodes.contains(value)) {
                                    commonCountryCodes.put(key, value);
                                } else {
                                    remainingCountries.put(key, value);
                                }
                            }

                            // Walks the handler's list rather than the map, because the HashMap
                            // has no useful order.
                            for (int i = 0; i < mPurchaseHandler.commonCountryCodes.size(); i++) {
                                String code = mPurchaseHandler.commonCountryCodes.get(i);
                                String key = CoreUtility.getKeyFromValue(commonCountryCodes, code);
                                orderedCountries.put(key, code);
                            }
                            // Appends the sorted remaining countries after the prioritized ones.
                            orderedCountries.putAll(remainingCountries);
                            completion.onComplete(orderedCountries);
                        }
					} else
					{
						completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
					}
				} else
				{
					completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
				}
			}
		});
		// The listener is attached before queueing, and the result arrives later through it, not
		// as a return value.
		NetworkManager.getInstance().queueNetworkRequest(countriesRequest);

	}

	@Override
	public void getRegions(String countryCode, final CyberSourcePaymentUI.CyberSourceResponse<Map<String, String>> completion) {
		AvalaraRegionsRequestV6 regionsRequest = new AvalaraRegionsRequestV6(mPurchaseHandler.mTransactionManager.mSessionManager.getApiKey(),
				mPurchaseHandler.mTransactionManager.mSessionManager.getLanguage(), 
				mPurchaseHandler.mTransactionManager.mSessionManager.getSessionToken(),
				countryCode);
		regionsRequest.setResponseListener(new NetworkResponseListener() {
			@Override
			public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
				completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
			}

			@Override
			public void failedWithException(ApiRequest request, Exception exception) {
				completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
			}

			@Override
			public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
				if (Utility.isResponseCodeSuccessful(response.getResponseCode()))
				{
					if (response instanceof AvalaraRegionsRequestV6.Response)
					{
						final ArrayList<AvalaraRegionsRequestV6.Region> finalRegions = ((AvalaraRegionsRequestV6.Response) response).getRegions();
						if (finalRegions == null || finalRegions.size() == 0)
						{
							completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
						} else
						{
							// Regions keep no particular order, and a repeated region name keeps
							// the last code seen.
							Map<String, String> regions = new HashMap<>();
							for (int i = 0; i < finalRegions.size(); i++)
							{
								regions.put(finalRegions.get(i).getName(), finalRegions.get(i).getCode());
							}
							completion.onComplete(regions);
						}
					} else
					{
						completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
					}
				} else
				{
					completion.onFailure(new CyberSourcePaymentUI.CyberSourceUIError());
				}
			}
		});
		NetworkManager.getInstance().queueNetworkRequest(regionsRequest);
	}

	@Override
	public void showTermsOfService() {
		// Forwarded to the handler's purchase callback listener, which owns the UI for displaying
		// the terms.
		mPurchaseHandler.mPurchaseCallBackListener.displayTermsOfService();
	}

	@Override
	public void displayBanner(String message, Integer type){
		// The message and type are passed through unchanged to the purchase callback listener.
		mPurchaseHandler.mPurchaseCallBackListener.displayBanner(message, type);
	}

	@Override
	public void refreshPaymentSession(CyberSourcePaymentUI.CyberSourceResponse<RefreshPaymentResponse> completion) {
		// Refresh reuses the handler's pre-verification with the flag set to true, and the result
		// goes to the UI's completion.
		mPurchaseHandler.preVerify(completion, true);
	}

	@Override
	public void refreshPaymentSessionFailed() {
		// The payment UI is closed before the handler is marked failed with the refresh error code
		// and its message.
		CyberSourcePaymentUI.exitPaymentFlowUI(mPurchaseHandler.mTransactionManager.mActivity);
		mPurchaseHandler.setFailed(TransactionManager.FailCode.REFRESH_ERROR, TransactionManager.FailCode.REFRESH_ERROR.getMessage());
	}
}
