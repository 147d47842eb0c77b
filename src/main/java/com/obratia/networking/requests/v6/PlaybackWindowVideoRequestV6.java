/*
 * Builds a request for the playback window of one product and reads back how long the user's
 * ownership of it lasts. The constructor adds a Session header and keeps the product id, quality
 * and transaction type, which generateHttpRequestUrl later formats into a URL template from string
 * resources, appended to BASE_V6_URL. Builder checks that every value is present or positive
 * before calling the constructor. Response reads four ownership expiry counters, using
 * Integer.MIN_VALUE when a counter is absent, plus two strings for the first play and the UTC
 * expiry date.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses v6 API
 */

public class PlaybackWindowVideoRequestV6 extends ApiRequest
{
    //required data
    private int mParentProductId;
    private int mQuality;
    private int mTransactionType;

    /**
     * The header list comes from ApiRequest, so the Session header is added alongside whatever the
     * base constructor put there. The last argument is stored as the transaction type and fills
     * the third URL placeholder. The Builder passes its transaction type in that position.
     */
    public PlaybackWindowVideoRequestV6(String apiKey, String appLang, String oauthSession, int productId, int quality, int streamType)
    {
        super(apiKey, appLang);
        mHeaders.add(new Pair<>("Session", oauthSession));
        this.mParentProductId = productId;
        this.mQuality = quality;
        this.mTransactionType = streamType;
    }

    @Override
    public int getRequestType()
    {
        // The code is the enum constant's ordinal, so reordering ServiceConstants.ApiRequestCode
        // changes the number this request reports.
        return ServiceConstants.ApiRequestCode.PLAYBACK_WINDOW_VIDEO_REQUEST_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String servicePath)
    {
        final StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // The servicePath argument is not used. Locale.ENGLISH keeps the integers in ASCII digits
        // whatever the device locale is. The placeholders are filled in order: product id,
        // quality, transaction type. For example, 42, 2 and 1 fill the template's first, second
        // and third slots.
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_playback_window_video_request), mParentProductId, mQuality, mTransactionType));
        return sb.toString();
    }

    public static class Response extends ApiResponse
    {
        private int mOwnershipExpiryDays;
        private int mOwnershipExpiryHoursAfterFirstStart;
        private int mOwnershipExpiryHoursRemaining;
        private int mOwnershipExpiryMinutesRemaining;
        private String mFirstPlayed;
        private String mUtcExpiryDate;

        public static String OWNERSHIP_EXPIRY_DAYS_KEY = "ownershipExpiryDays";
        public static String OWNERSHIP_EXPIRY_HOURS_AFTER_FIRST_START_KEY = "ownershipExpiryHoursAfterFirstStart";
        public static String OWNERSHIP_EXPIRY_HOURS_REMAINING_KEY = "ownershipExpiryHoursRemaining";
        public static String OWNERSHIP_EXPIRY_MINUTES_REMAINING_KEY = "ownershipExpiryMinutesRemaining";
        public static String FIRST_PLAYED_KEY = "firstPlayed";
        public static String UTC_EXPIRY_DATE_KEY = "utcExpiryDate";

        @Override
        protected void parseResponse(JSONObject json)
                throws JSONException
        {
            // The base class parses its shared fields first, and only then are this endpoint's
            // keys read.
            super.parseResponse(json);

            // optInt falls back to Integer.MIN_VALUE when the key is missing or cannot be read as
            // an int. This lets callers tell "not sent" apart from a real 0. The same fallback is
            // used for the three counters below.
            mOwnershipExpiryDays = json.optInt(OWNERSHIP_EXPIRY_DAYS_KEY, Integer.MIN_VALUE);
            mOwnershipExpiryHoursAfterFirstStart = json.optInt(OWNERSHIP_EXPIRY_HOURS_AFTER_FIRST_START_KEY, Integer.MIN_VALUE);
            mOwnershipExpiryHoursRemaining = json.optInt(OWNERSHIP_EXPIRY_HOURS_REMAINING_KEY, Integer.MIN_VALUE);
            mOwnershipExpiryMinutesRemaining = json.optInt(OWNERSHIP_EXPIRY_MINUTES_REMAINING_KEY, Integer.MIN_VALUE);
            mFirstPlayed = Utility.parseJSONString(json, FIRST_PLAYED_KEY);
            mUtcExpiryDate = Utility.parseJSONString(json, UTC_EXPIRY_DATE_KEY);
        }

        /**
         * Returns Integer.MIN_VALUE if the response had no usable value; this holds for the other
         * three int getters as well.
         */
        public int getOwnershipExpiryDays()
        {
            return mOwnershipExpiryDays;
        }

        public int getOwnershipExpiryHoursAfterFirstStart()
        {
            return mOwnershipExpiryHoursAfterFirstStart;
        }

        public int getOwnershipExpiryHoursRemaining()
        {
            return mOwnershipExpiryHoursRemaining;
        }

        public int getOwnershipExpiryMinutesRemaining()
        {
            return mOwnershipExpiryMinutesRemaining;
        }

        public String getFirstPlayed()
        {
            return mFirstPlayed;
        }

        public String getUtcExpiryDate()
        {
            return mUtcExpiryDate;
        }
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mParentProductId;
        private int mQuality;
        private int mTransactionType;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage)
        {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setParentProductId(int parentProductId)
        {
            this.mParentProductId = parentProductId;
            return this;
        }

        public Builder setQuality(int quality)
        {
            this.mQuality = quality;
            return this;
        }

        public Builder setTransactionType(int transactionType)
        {
            this.mTransactionType = transactionType;
            return this;
        }

        /**
         * The checks run in a fixed order and only the first failure is thrown. The int fields
         * default to 0, so any numeric setter that was never called fails its "greater than 0"
         * check. Negative values fail the same way.
         */
        public PlaybackWindowVideoRequestV6 createPlaybackWindowVideoRequestV6() throws ApiRequestException
        {
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null)
            {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }

            if(mParentProductId <= 0)
            {
                throw new ApiRequestException("ParentProductId must be greater than 0");
            }

            if(mQuality <= 0)
            {
                throw new ApiRequestException("Quality must be greater than 0");
            }

            if(mTransactionType <= 0)
            {
                throw new ApiRequestException("TransactionType must be greater than 0");
            }

            return new PlaybackWindowVideoRequestV6(mApiKey, mAppLanguage, mSession, mParentProductId, mQuality, mTransactionType);
        }
    }
}
