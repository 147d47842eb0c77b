/*
 * Builds the v6 form of a custom list request. The list id, paging, kids flag, packshot width,
 * SVOD country and stream type are all inherited from CustomListRequest and placed into a single
 * formatted URL path. Its Builder reuses the fields of CustomListRequestBuilder and checks only
 * the API key, language and list id.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.CustomListRequest;

import java.util.Locale;

@Deprecated
public class CustomListRequestV6 extends CustomListRequest {

    public CustomListRequestV6(String apiKey, String language, String customListId,
                               boolean isForKids, int packshotWidth, int pageSize, int pageNumber,
                               int svodCountryId, int streamType) {

        super(apiKey, language, customListId, isForKids, packshotWidth, pageSize, pageNumber, svodCountryId, streamType);
    }


    @Override
    public String generateHttpRequestUrl(String baseUrl) throws ApiRequestException {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The seven arguments must stay in the order the string resource's placeholders expect.
        // Locale.ENGLISH keeps numbers in ASCII digits on any device locale, and baseUrl is not
        // used.
        builder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_custom_list_request_string),
                mCustomListId, mPageSize, mPageNumber, mIsForKids,
                mPackshotWidth, mSvodCountryId, mStreamType));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CUSTOM_LIST_REQUEST_V6.ordinal();
    }



    public static class Builder extends CustomListRequestBuilder {

        /**
         * Page size, page number, packshot width, country and stream type are passed on as they
         * stand in the parent builder, with no check here.
         */
        public CustomListRequestV6 createCustomListRequest() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mCustomListId == null) {
                throw new ApiRequestException("CustomListId cannot be null");
            }

            return new CustomListRequestV6(mApiKey, mLanguage, mCustomListId, mKidFriendly, mPackshotWidth,
                    mPageSize, mPageNumber, mSvodCountryId, mStreamType);
        }
    }
}
