/*
 * Builds a POST request that reports an amount of data usage together with a numeric type code.
 * The nested Builder collects the API key, app language, session and the two values.
 * createDataUsageRequestV6 checks them and only then calls the private constructor, so every
 * instance has passed those checks. The request then supplies a fixed URL, a request type taken
 * from an ApiRequestCode ordinal, and a JSON body that wraps the two values in a one-element
 * array.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.DataUsageV6;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUsageRequestV6 extends ApiRequest
{
    /**
     * The amount sent as the total in the body; the Builder only lets values of 1 or more through.
     */
    private long mDataUsage;
    /**
     * The type code sent next to the total; like the amount, the Builder requires it to be at
     * least 1.
     */
    private int mDataUsageType;

    private DataUsageRequestV6(String apiKey, String appLang, String session,
                               long data, int type)
    {
        super(apiKey, appLang);

        mRequestMethod = "POST";

        mDataUsage = data;
        mDataUsageType = type;

        // The session is sent as a header named Session, not in the URL or the body.
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl)
    {
        // The URL is the v6 base plus one string resource, with no per-request values formatted
        // into it.
        StringBuilder urlRequestBuilder = new StringBuilder(BASE_V6_URL)
                .append(APPLICATION_CONTEXT.getString(R.string.v6_data_usage_request_string));
        return urlRequestBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DATA_USAGE.ordinal();
    }

    @Override
    public String getPostBody()
    {
        // Produces an object whose DATA_USAGE key holds an array with a single object of TYPE and
        // TOTAL. For type 2 and usage 5000, the array holds one object carrying 2 under TYPE and
        // 5000 under TOTAL.
        JSONArray rootArray = new JSONArray();
        JSONObject dataUsageObject = new JSONObject();
        JSONObject rootObject = new JSONObject();

        try {
            dataUsageObject.put(DataUsageV6.TYPE, mDataUsageType);
            dataUsageObject.put(DataUsageV6.TOTAL, mDataUsage);
            rootArray.put(dataUsageObject);

            rootObject.put(DataUsageV6.DATA_USAGE, rootArray);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return rootObject.toString();
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private long mDataUsage;
        private int mDataUsageType;

        public Builder setApiKey(String key)
        {
            mApiKey = key;

            return this;
        }

        public Builder setAppLanguage(String language)
        {
            mAppLanguage = language;

            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        public Builder setDataUsage(long dataUsage)
        {
            mDataUsage = dataUsage;

            return this;
        }

        public Builder setDataUsageType(int type)
        {
            mDataUsageType = type;

            return this;
        }

        public DataUsageRequestV6 createDataUsageRequestV6() throws ApiRequestException
        {
            // The checks run in this order and the first failure throws, so a Builder with nothing
            // set reports the missing API key.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // Unset numeric fields default to 0, so forgetting setDataUsage, or passing 0 or a
            // negative value, throws here.
            if (mDataUsage < 1) {
                throw new ApiRequestException("Data Usage must be greater than 0");
            }

            // The same minimum of 1 applies to the type, so an unset type of 0 is rejected.
            if (mDataUsageType < 1) {
                throw new ApiRequestException("Data Usage Type must be greater than 0");
            }

            return new DataUsageRequestV6(mApiKey, mAppLanguage, mSession, mDataUsage,
                    mDataUsageType);
        }
    }
}
