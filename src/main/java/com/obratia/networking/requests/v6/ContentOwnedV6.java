/*
 * Asks the v6 API whether the session owns the content under a parent product, for one transaction
 * type, stream type and SVOD country. The constructor stores these values and sets GET with a
 * "Session" header. generateHttpRequestUrl puts the product id into the path and the other three
 * values into the query string. The transaction type is also handed to the Response, which stamps
 * it onto the parsed OwnershipV6 so the result carries the type it was asked for.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.OwnershipV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentOwnedV6 extends ApiRequest {

    private int mParentProductId;
    private int mTransactionTypeId;
    private int mStreamType;
    private int mSvodCountryId;

    public ContentOwnedV6(String apiKey, String language, String session, int parentProductId, int transactionTypeId,
                          int streamType, int svodCountryId) {
        super(apiKey, language);
        mParentProductId = parentProductId;
        mTransactionTypeId = transactionTypeId;
        mStreamType = streamType;
        // Negative country ids are clamped to zero, so -1 becomes 0 and the query never carries a
        // negative svod country id.
        mSvodCountryId = Math.max(svodCountryId, 0);
        mRequestMethod = "GET";
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_CONTENT_OWNED_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new ContentOwnedV6.Response(mTransactionTypeId);
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the formatted product id in ASCII digits whatever the device
        // locale; baseUrl is not used.
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_content_owned_string),
                mParentProductId));
        Utility.QueryUrlBuilder queryUrlBuilder = new Utility.QueryUrlBuilder(builder.toString());
        queryUrlBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_type), mTransactionTypeId);
        queryUrlBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);
        queryUrlBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        return queryUrlBuilder.build();
    }


    public static class Response extends ApiResponse {

        private int mTransactionType;
        private OwnershipV6 mOwnershipV6;

        private Response(int transactionType) {
            super();
            mTransactionType = transactionType;
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            mOwnershipV6 = new OwnershipV6(response);
            // This runs after OwnershipV6 is built from the body, so the value from the request is
            // what the result ends up holding.
            mOwnershipV6.setTransactionType(mTransactionType);
        }

        public OwnershipV6 getOwnershipV6() {
            return mOwnershipV6;
        }
    }

}
