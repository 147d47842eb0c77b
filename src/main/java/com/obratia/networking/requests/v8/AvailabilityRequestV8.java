/*
 * Requests the availability of a product as a single title, a season or a series. One
 * AvailabilityRequestType value chooses both the URL path and how the reply is parsed. Builder
 * gathers session, codecs and request type on top of the fields of AvailabilityRequestBuilder. The
 * protected constructor sends the session as a header and turns the codec list into one string.
 * getResponse passes the request type to Response, whose parseResponse fills season IDs, episode
 * availabilities or one AvailabilityV8 depending on that type, plus the lists every reply shares.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v8.AvailabilityV8;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.AvailabilityRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityRequestV8 extends AvailabilityRequest {

    /**
     * Stays null unless codecs were supplied; otherwise it holds the single string built by
     * Utility.formatStringListForRequestUrl.
     */
    protected String mSupportedCodecs = null;

    /**
     * Selects both the URL path and the parse branch. It must not be null, because switching on a
     * null enum throws NullPointerException.
     */
    protected AvailabilityRequest.AvailabilityRequestType mAvailabilityRequestType;

    protected AvailabilityRequestV8(String apiKey, String session,
                                    AvailabilityRequestType availabilityRequestType,
                                    List<String> supportedCodecs, String appLang,
                                    int parentProductId,
                                    int svodCountryId, int streamType) {
        super(apiKey, appLang, parentProductId, svodCountryId, streamType);
        // The session travels as a header, not in the URL.
        mHeaders.add(new Pair<>("Session", session));
        mAvailabilityRequestType = availabilityRequestType;

        if (supportedCodecs != null) {
            mSupportedCodecs = Utility.formatStringListForRequestUrl(supportedCodecs);
        }

        // A null or empty session is recorded in exceptions instead of being thrown, so the
        // constructor and createAvailabilityRequest still return a request.
        if (Utility.isEmptyOrNull(session)) {
            exceptions.add(new ApiRequestException("Session cannot be null or empty"));
        }
    }

    @Override
    public int getRequestType() {
        // The request code is the ordinal of the enum constant, so it depends on the order of
        // ServiceConstants.ApiRequestCode.
        return ServiceConstants.ApiRequestCode.CONTENT_AVAILABILITY_V8.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String baseRequestUrl) throws ApiRequestException {
        int urlSuffix;
        // SEASON and SERIES have their own paths. Every other type, including the builder's
        // default STANDARD, uses the plain availability path.
        switch (mAvailabilityRequestType) {
            case SEASON:
                urlSuffix = R.string.v8_content_availability_season;
                break;
            case SERIES:
                urlSuffix = R.string.v8_content_availability_series;
                break;
            default:
                urlSuffix = R.string.v8_content_availability;
                break;
        }
        // The parent product ID is formatted into the chosen path, and codecs, SVOD country and
        // stream type are then added as query parameters. Codecs are passed even while still null.
        final Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(BASE_V6_URL +
                String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(urlSuffix), mParentProductId));
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_supported_codecs), mSupportedCodecs);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);

        return queryBuilder.build();
    }

    @Override
    public ApiResponse getResponse() {
        // Passing the request's own type lets Response pick the same branch that chose the URL.
        return new AvailabilityRequestV8.Response(mAvailabilityRequestType);
    }

    /**
     * V8 AvailabilityRequest response
     */
    public static class Response extends ApiResponse {
        private int mId;
        /**
         * parseResponse fills only one of the season IDs, the episode availabilities and the
         * single availability, chosen by the request type; the other two stay null.
         */
        private ArrayList<Integer> mSeasonParentProductIds = null;
        private ArrayList<AvailabilityV8> mEpisodeAvailabilities = null;
        /**
         * These three lists start empty and are only appended to, so a reply without the matching
         * array leaves them empty, not null.
         */
        private ArrayList<Integer> mTransactionTypes = new ArrayList<>();
        private ArrayList<ReleaseType> mReleaseTypes = new ArrayList<>();
        private ArrayList<String> mVideoProfiles = new ArrayList<>();
        private boolean mIsRedeemable = IS_REDEEMABLE_DEFAULT_VALUE;
        private boolean mIsAccessible = IS_ACCESSIBLE_DEFAULT_VALUE;
        private AvailabilityV8 mAvailability = null;
        private AvailabilityRequestType mAvailabilityRequestType;

        public Response(AvailabilityRequestType availabilityRequestType) {
            mAvailabilityRequestType = availabilityRequestType;
        }

        public static final boolean IS_REDEEMABLE_DEFAULT_VALUE = true;
        public static final boolean IS_ACCESSIBLE_DEFAULT_VALUE = true;

        /**
         * Release type of the content.
         */
        public enum ReleaseType {
            STANDARD(0),

            EARLY_ACCESS(1),

            PREMIUM(2),

            EARLY_ACCESS_PREMIUM(3),

            NEW(4),

            /**
             * The Default Value. The value is equal to STANDARD.
             */
            DEFAULT_VALUE(STANDARD.getValue()),

            /**
             * The Minimum Value. The value is equal to STANDARD.
             */
            MIN_VALUE(STANDARD.getValue()),

            /**
             * The Maximum value. The value is equal to NEW.
             */
            MAX_VALUE(NEW.getValue());

            private ReleaseType(int value) {
                mValue = value;
            }

            private final int mValue;

            public int getValue() {
                return mValue;
            }

            /**
             * Looks up by position in values(), not by mValue. Values 0 to 4 give STANDARD to NEW,
             * and 5 to 7 give the alias constants DEFAULT_VALUE, MIN_VALUE and MAX_VALUE. Anything
             * else, such as 9 or -1, throws ArrayIndexOutOfBoundsException, which the
             * IndexOutOfBoundsException catch handles by returning STANDARD.
             */
            public static ReleaseType getReleaseType(int value) {
                try {
                    return ReleaseType.values()[value];
                } catch (IndexOutOfBoundsException e) {
                    return STANDARD;
                }
            }
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optInt gives 0 when the reply has no id.
            setId(response.optInt("id"));

            switch (mAvailabilityRequestType) {
                case SERIES:
                    // A missing seasons array leaves the ID list null. Each entry is read with
                    // optInt, so a non-numeric entry becomes 0; for example [12, "x"] gives [12,
                    // 0].
                    JSONArray seasonParentProductArray = response.optJSONArray("seasons");

                    if (seasonParentProductArray != null) {
                        ArrayList<Integer> seasonParentProductIds = new ArrayList<>();
                        for (int i = 0; i < seasonParentProductArray.length(); i++) {
                            seasonParentProductIds.add(seasonParentProductArray.optInt(i));
                        }
                        setSeasonParentProductIds(seasonParentProductIds);
                    }
                    break;
                case SEASON:
                    // Each element of episodes is wrapped in its own AvailabilityV8, kept in array
                    // order.
                    JSONArray episodesAvailabilityArray = response.optJSONArray("episodes");
                    if (episodesAvailabilityArray != null) {
                        ArrayList<AvailabilityV8> episodeAvailabilities = new ArrayList<>();
                        for (int i = 0; i < episodesAvailabilityArray.length(); i++) {
                            episodeAvailabilities.add(new AvailabilityV8(episodesAvailabilityArray.optJSONObject(i)));
                        }

                        setEpisodeAvailabilities(episodeAvailabilities);
                    }
                    break;
                default:
                    // Any other type, STANDARD included, treats the whole reply as one
                    // availability.
                    mAvailability = new AvailabilityV8(response);
            }

            // This part runs for every request type, after the branch above. Each callback appends
            // the element at the index it is given, and transaction types use optInt, so a
            // non-number becomes 0.
            Utility.retrieveItems(response.optJSONArray("transactionTypes"), (transactionTypes, index) ->
                    mTransactionTypes.add(transactionTypes.optInt(index)));

            Utility.retrieveItems(response.optJSONArray("videoProfiles"), (videoProfiles, index) ->
                    mVideoProfiles.add(videoProfiles.optString(index)));

            // Release type numbers go through getReleaseType, so an unknown number becomes
            // STANDARD instead of causing a failure.
            Utility.retrieveItems(response.optJSONArray("releaseTypes"), (releaseTypes, index) ->
                    mReleaseTypes.add(ReleaseType.getReleaseType(releaseTypes.optInt(index))));

            // optBoolean returns true when isRedeemable is absent, which matches the field's
            // starting value.
            mIsRedeemable = response.optBoolean("isRedeemable", IS_REDEEMABLE_DEFAULT_VALUE);
        }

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
            this.mId = id;
        }

        public ArrayList<Integer> getSeasonParentProductIds() {
            return mSeasonParentProductIds;
        }

        public void setSeasonParentProductIds(ArrayList<Integer> seasonParentProductIds) {
            mSeasonParentProductIds = seasonParentProductIds;
        }

        public ArrayList<AvailabilityV8> getEpisodeAvailabilities() {
            return mEpisodeAvailabilities;
        }

        public void setEpisodeAvailabilities(ArrayList<AvailabilityV8> episodeAvailabilities) {
            mEpisodeAvailabilities = episodeAvailabilities;
        }

        public AvailabilityV8 getAvailability() {
            return mAvailability;
        }

        public void setAvailability(AvailabilityV8 availability) {
            mAvailability = availability;
        }

        /**
         * These getters return the internal lists themselves, so a caller's changes show up in the
         * response.
         */
        public List<Integer> getTransactionTypes() {
            return mTransactionTypes;
        }

        public List<ReleaseType> getReleaseTypes() {
            return mReleaseTypes;
        }

        public List<String> getVideoProfiles() {
            return mVideoProfiles;
        }

        public boolean isAccessible() {
            return mIsAccessible;
        }

        public boolean isRedeemable() {
            return mIsRedeemable;
        }
    }

    public static class Builder extends AvailabilityRequestBuilder {
        protected String mSession;
        protected List<String> mSupportedCodecs = null;
        /**
         * STANDARD is used unless setAvailabilityRequestType is called.
         */
        protected AvailabilityRequestType mAvailabilityRequestType = AvailabilityRequestType.STANDARD;


        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Each code is converted with String.valueOf, so [1, 23] becomes ["1", "23"]. A null
         * element becomes "null", and a null list throws NullPointerException in the loop.
         */
        public Builder setIntegerSupportedCodecs(List<Integer> supportedCodecs) {
            ArrayList<String> formattedSupportedCodecs = new ArrayList<>();

            for (Integer supportedCodec : supportedCodecs) {
                formattedSupportedCodecs.add(String.valueOf(supportedCodec));

            }
            mSupportedCodecs = formattedSupportedCodecs;

            return this;
        }

        /**
         * Both codec setters write the same field, so whichever is called later wins.
         */
        public Builder setStringSupportedCodecs(List<String> supportedCodecs) {
            mSupportedCodecs = supportedCodecs;
            return this;
        }

        public Builder setAvailabilityRequestType(AvailabilityRequestType availabilityRequestType) {
            mAvailabilityRequestType = availabilityRequestType;
            return this;
        }

        @Override
        public AvailabilityRequestV8 createAvailabilityRequest() {
            return new AvailabilityRequestV8(mApiKey, mSession, mAvailabilityRequestType,
                    mSupportedCodecs, mAppLanguage, mParentProductId, mSvodCountryId, mStreamType);
        }
    }
}
