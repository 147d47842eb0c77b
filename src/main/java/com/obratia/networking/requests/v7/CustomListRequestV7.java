package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.CustomListRequest;

import java.util.Locale;

/**
 * {@link ApiRequest} for requesting the specified Custom List.
 */
public class CustomListRequestV7 extends CustomListRequest {

    //should imax title(s) be returned?
    protected boolean mIsImax = false;

    /**
     * Builder class for {@link CustomListRequestV7}
     */
    public static class Builder extends CustomListRequestBuilder {

        // mandatory parameter
        protected Boolean mIsImax = null;

        public Builder() {
            super();
        }

        /**
         * Must be called before building; the boxed field stays null until then and creation
         * fails.
         */
        public Builder setIsImax(boolean isImax) {
            this.mIsImax = isImax;
            return this;
        }

        /**
         * Creates the {@link CustomListRequestV7} instance
         *
         * @throws ApiRequestException when any of the mandatory fields are not set.
         */
        public CustomListRequestV7 createCustomListRequest() throws ApiRequestException {
            // The key, language and list id come from the inherited builder fields and are checked
            // in this order, so only the first missing one is reported.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mCustomListId == null) {
                throw new ApiRequestException("CustomListId cannot be null");
            }
            // Unlike the other flags, imax has no default and has to be chosen explicitly by the
            // caller.
            if (mIsImax == null) {
                throw new ApiRequestException("IsImax cannot be null");
            }
            // The arguments follow the constructor's parameter order, which puts stream type
            // before the imax flag; the two int groups are easy to swap.
            return new CustomListRequestV7(mApiKey, mLanguage, mCustomListId, mKidFriendly, mPackshotWidth, mPageSize, mPageNumber, mSvodCountryId, mStreamType, mIsImax);
        }
    }

    /**
     * Constructor used by the Builder class.
     *
     * @param apiKey         API Key for the request.
     * @param appLanguage    Preferred language used by application.
     * @param customListId   Id of the list to retrieve.
     * @param kidFriendly    {@code true} if requesting kid friendly title(s), {@code false} otherwise.
     * @param packshotWidth  packshot width to use.
     * @param imaxRequired   should imax title(s) be returned?
     * @param streamType     stream type to filter by.
     * @param pageSize       page size to use for pagination.
     * @param pageNumber     page number to use for pagination.
     * @param svodCountryId  SVOD country id.
     */
    public CustomListRequestV7(String apiKey, String appLanguage, String customListId, boolean kidFriendly, int packshotWidth, int pageSize, int pageNumber, int svodCountryId, int streamType, boolean imaxRequired) {
        super(apiKey, appLanguage, customListId, kidFriendly, packshotWidth, pageSize, pageNumber, svodCountryId, streamType);

        this.mIsImax = imaxRequired;
    }

    /**
     * @return the HTTP Url for the request.
     * @throws ApiRequestException if request config is invalid.
     */
    @Override
    public String generateHttpRequestUrl(String requestId) throws ApiRequestException {
        //Generate Base Url
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // The list id becomes part of the path, not a query parameter.
        urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_custom_list_request_string), mCustomListId));

        //Generate the request params
        Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(urlBuilder.toString());
        // Every parameter is always added, including zero or false values, so the server always
        // receives the full set.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_size), mPageSize);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_number), mPageNumber);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_imax), mIsImax);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_kids), mIsForKids);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_width), mPackshotWidth);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);

        return queryBuilder.build();
    }

    /**
     * Get the network request type identifier
     *
     * @return type identifier
     */
    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CUSTOM_LIST_REQUEST_V7.ordinal();
    }
}
