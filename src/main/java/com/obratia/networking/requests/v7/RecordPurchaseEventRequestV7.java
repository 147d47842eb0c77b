/*
 * Records a named event against a purchase transaction with a POST request. The transaction id and
 * event type are formatted into the URL, and an optional message goes into the JSON body. The
 * class does not override getResponse, so it keeps the response handling of ApiRequest.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPurchaseEventRequestV7 extends ApiRequest {
    private final String MESSAGE_KEY = "message";
    private String mTransactionId;
    private String mEventType;

    public RecordPurchaseEventRequestV7(String apiKey, String appLang, String session, String transactionId, String eventType, String message) {
        super(apiKey, appLang);
        this.mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        mTransactionId = transactionId;
        mEventType = eventType;
        // postBody is always set. When message is null, it is an empty JSON object rather than
        // null.
        postBody = new JSONObject();
        if(message != null) {
            try {
                postBody.put(MESSAGE_KEY, message);
            } catch(JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.RECORD_PURCHASE_EVENT_V7.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // The transaction id fills the first placeholder and the event type fills the second.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_purchase_record_purchase_event_request_string), mTransactionId, mEventType));
        return url.toString();
    }
}
