/*
 * Records a named event against a purchase transaction with a POST. The transaction id and event
 * type are formatted into the URL, an optional message is the only body field, and the Session
 * header carries the session.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPurchaseEventRequestV6 extends ApiRequest {

    private final String MESSAGE_KEY = "message";

    private String mTransactionId;
    private String mEventType;

    public RecordPurchaseEventRequestV6(String apiKey, String appLanguage, String session,
                                        String transactionId, String eventType, String message) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        mTransactionId = transactionId;
        mEventType = eventType;
        // The body is always created, so a null message gives an empty JSON object rather than no
        // body.
        postBody = new JSONObject();
        if (message != null) {
            try {
                postBody.put(MESSAGE_KEY, message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.RECORD_PURCHASE_EVENT_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) {
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_purchase_record_purchase_event_request_string),
                        mTransactionId, mEventType))
                .toString();
    }
}
