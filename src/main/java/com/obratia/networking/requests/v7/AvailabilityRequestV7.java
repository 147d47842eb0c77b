/*
 * Builds a content-availability request whose URL template and reply shape depend on a request
 * type: SEASON, SERIES, or any other type, which is treated as a single item. The builder collects
 * the inputs, and the constructor adds the Session header, formats the codec list and records a
 * missing session as an error instead of throwing. generateHttpRequestUrl then fills the chosen
 * template with the parent product id and adds codec, SVOD country and stream-type query
 * parameters. getResponse hands the same type to Response, whose parseResponse fills at most one
 * of its three result fields to match that type.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.AvailabilityV6;
import com.obratia.networking.requests.AvailabilityRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityRequestV7 extends AvailabilityRequest {

    /**
     * The codecs the device supports
     */
    protected String mSupportedCodecs = null;

    /**
     * The type of availability request to make
     */
    protected AvailabilityRequestType mAvailabilityRequestType;

    /**
     * Constructor
     * @param apiKey        The API Key to use
     * @param session       The session token to use
     * @param type          The type of availability request
     * @param supportedCodecs    The different supported codecs
     * @param appLanguage   The language the visitor is viewing this in
     * @param parentProductId   The parent product id of the vod
     * @param svodCountryId The SVOD country id
     * @param streamType    The stream type we want to use
     */
    protected AvailabilityRequestV7(String apiKey, String session, AvailabilityRequestType type, List<String> supportedCodecs, String appLanguage, int parentProductId, int svodCountryId, int streamType) {
        super(apiKey, appLanguage, parentProductId, svodCountryId, streamType);

        mHeaders.add(new Pair<>("Session", session));

        mAvailabilityRequestType = type;

        if(supportedCodecs != null)
        {
            mSupportedCodecs = Utility.formatStringListForRequestUrl(supportedCodecs);
        }

        // A null or empty session is added to the inherited exceptions list rather than thrown, so
        // construction always completes; the Session header above has already been added with that
        // same value.
        if(Utility.isEmptyOrNull(session)) {
            exceptions.add(new ApiRequestException("Session cannot be null or empty"));
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CONTENT_AVAILABILITY_V7.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String config) throws ApiRequestException
    {
        int stringResId;

        // SEASON and SERIES each pick their own template; STANDARD and any other type fall through
        // to the default single-item template.
        switch (mAvailabilityRequestType)
        {
            case SEASON:
                stringResId = R.string.v7_content_availability_season;
                break;
            case SERIES:
                stringResId = R.string.v7_content_availability_series;
                break;
            default:
                stringResId = R.string.v7_content_availability;
                break;
        }

        // Every template is formatted with the parent product id, and Locale.ENGLISH keeps the
        // number's digits independent of the device locale.
        Utility.QueryUrlBuilder url = new Utility.QueryUrlBuilder(BASE_V6_URL + String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(stringResId), mParentProductId));

        // Query parameters are added in the order codecs, SVOD country id, stream type; the codec
        // value is null here when no list was supplied.
        url.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_supported_codecs), mSupportedCodecs);
        url.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        url.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);

        return url.build();
    }

    @Override
    public ApiResponse getResponse()
    {
        // The request type is passed on so the response parses the reply by the same type that
        // chose the URL; a Response built with a different type would look for different fields.
        return new Response(mAvailabilityRequestType);
    }

    /**
     * Contains the response data from an Availability Request
     */
    public static class Response extends ApiResponse
    {
        // The type of availability that was requested
        private AvailabilityRequestType mAvailabilityRequestType;

        // The id from the response
        private int mId;

        // The parent product ids of all seasons of this series
        private ArrayList<Integer> mSeasonParentProductIds = null;

        // The availabilities of all episodes of this season
        private ArrayList<AvailabilityV6> mEpisodeAvailabilities = null;

        // A single availability response for a standard request
        private AvailabilityV6 mAvailability = null;

        public Response(AvailabilityRequestType availabilityRequestType)
        {
            super();

            mAvailabilityRequestType = availabilityRequestType;
        }

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException
        {
            // The id is read for every type and becomes 0 when absent, since optInt falls back to
            // 0.
            setId(jsonObject.optInt("id"));

            JSONArray jsonArray;

            switch (mAvailabilityRequestType)
            {
                // For SEASON, each element of episodes becomes an AvailabilityV6; optJSONObject
                // gives null for an element that is not an object, and that null goes to the
                // constructor as is. If episodes is missing, the episode list stays null rather
                // than empty.
                case SEASON:
                {
                    jsonArray = jsonObject.optJSONArray("episodes");

                    if (jsonArray != null) {
                        ArrayList<AvailabilityV6> episodes = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); ++i) {
                            AvailabilityV6 episode = new AvailabilityV6(jsonArray.optJSONObject(i));

                            episodes.add(episode);
                        }

                        setEpisodeAvailabilities(episodes);
                    }
                }
                break;
                // For SERIES, seasons is read as plain integers, so a reply with id 5 and seasons
                // [101, 102] gives id 5 and season ids [101, 102]; a non-numeric element becomes 0
                // through optInt, and a missing array leaves the list null.
                case SERIES:
                    jsonArray = jsonObject.optJSONArray("seasons");

                    if(jsonArray != null)
                    {
                        ArrayList<Integer> seasonParentProductIds = new ArrayList<>();

                        for(int i = 0; i < jsonArray.length(); ++i)
                        {
                            Integer seasonParentProductId = jsonArray.optInt(i);

                            seasonParentProductIds.add(seasonParentProductId);
                        }

                        setSeasonParentProductIds(seasonParentProductIds);
                    }
                    break;
                // Any other type treats the whole reply object as one availability, so the id
                // field is read both by setId above and by AvailabilityV6.
                default:
                    setAvailability(new AvailabilityV6(jsonObject));
                    break;
            }
        }

        /**
         * Get the Availability Request Type
         * @return The request type
         */
        public AvailabilityRequestType getAvailabilityRequestType() {
            return mAvailabilityRequestType;
        }

        public void setAvailabilityRequestType(AvailabilityRequestType availabilityRequestType) {
            mAvailabilityRequestType = availabilityRequestType;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public ArrayList<Integer> getSeasonParentProductIds() {
            return mSeasonParentProductIds;
        }

        public void setSeasonParentProductIds(ArrayList<Integer> seasonParentProductIds) {
            mSeasonParentProductIds = seasonParentProductIds;
        }

        public ArrayList<AvailabilityV6> getEpisodeAvailabilities() {
            return mEpisodeAvailabilities;
        }

        public void setEpisodeAvailabilities(ArrayList<AvailabilityV6> episodeAvailabilities) {
            mEpisodeAvailabilities = episodeAvailabilities;
        }

        public AvailabilityV6 getAvailability() {
            return mAvailability;
        }

        public void setAvailability(AvailabilityV6 availability) {
            mAvailability = availability;
        }
    }

    public static class Builder extends AvailabilityRequestBuilder {
        protected String mSession;
        protected List<String> mSupportedCodecs = null;
        protected AvailabilityRequestType mAvailabilityRequestType = AvailabilityRequestType.STANDARD;

        public Builder setSession(String session) {
            mSession = session;

            return this;
        }

        /**
         * Converts each code with String.valueOf, so [1, 3] becomes ["1", "3"]; a null list throws
         * NullPointerException in the loop, and a null element becomes the string null.
         */
        public Builder setIntegerSupportedCodecs(List<Integer> supportedCodecs) {
            ArrayList<String> stringSupportedCodecs = new ArrayList<>();
            for (Integer supportedCodec : supportedCodecs) {
                stringSupportedCodecs.add(String.valueOf(supportedCodec));
            }
            mSupportedCodecs = stringSupportedCodecs;

            return this;
        }

        public Builder setStringSupportedCodecs(List<String> supportedCodecs) {
            mSupportedCodecs = supportedCodecs;

            return this;
        }

        public Builder setAvailabilityRequestType(AvailabilityRequestType availabilityRequestType) {
            mAvailabilityRequestType = availabilityRequestType;

            return this;
        }

        /**
         * No checks are made here, unlike the other builders: the inherited fields from
         * AvailabilityRequestBuilder are passed straight through, a missing session is only
         * recorded by the constructor, and the request type is STANDARD unless it was set.
         */
        @Override
        public AvailabilityRequestV7 createAvailabilityRequest() {
            return new AvailabilityRequestV7(mApiKey, mSession, mAvailabilityRequestType,
                                             mSupportedCodecs, mAppLanguage, mParentProductId, mSvodCountryId, mStreamType);
        }
    }
}
