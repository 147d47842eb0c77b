/*
 * Builds a PATCH request that rejects a product redemption. The redemption is identified by a
 * forced id written into the v6 URL path. A Builder collects the api key, app language, session
 * and forced id, checks them, and calls the private constructor, which stores the id and adds the
 * session as a header. getRequestType reports this request's code, and generateHttpRequestUrl
 * appends the formatted resource string to the v6 base URL.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class ProductRedemptionRejectionRequestV6 extends ApiRequest
{
    /**
     * Forced id that is substituted into the URL template; it is set only in the constructor.
     */
    private int mForcedId;

    private ProductRedemptionRejectionRequestV6(String apiKey, String appLang, String session, int forcedId)
    {
        super(apiKey, appLang);
        super.mRequestMethod = "PATCH";
        mForcedId = forcedId;
        // The session travels only as a "Session" header; neither the URL nor a body carries it.
        super.mHeaders.add( new Pair("Session", session) );
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PRODUCT_REDEMPTION_REJECTION_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Locale.ENGLISH keeps the id in ASCII digits whatever the device locale, so an id of 42
        // fills the template's integer placeholder as "42".
        stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_product_redemption_rejection_request_string), mForcedId));
        return stringBuilder.toString();
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        /**
         * Sentinel meaning setForcedId was never called; the create method rejects only this exact
         * value.
         */
        private static final int UNSET_ID = -1;
        private int mForcedId = UNSET_ID;

        public Builder() {
        }

        public Builder setApiKey( String apiKey ) {
            mApiKey = apiKey;
            return this;
        }
        public Builder setAppLanguage( String appLanguage ) {
            mAppLanguage = appLanguage;
            return this;
        }
        public Builder setSession( String session ) {
            mSession = session;
            return this;
        }
        public Builder setForcedId( int forcedId ) {
            mForcedId = forcedId;
            return this;
        }

        /**
         * Checks run in a fixed order and throw on the first missing value, so a builder with
         * neither api key nor session reports only the api key.
         */
        public ProductRedemptionRejectionRequestV6 createProductRedemptionRejectionRequestV6() throws ApiRequestException
        {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            } else if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            } else if(mForcedId == UNSET_ID){
                throw new ApiRequestException("ForcedId must be greater than or equal to 0");
            }
            return new ProductRedemptionRejectionRequestV6( mApiKey, mAppLanguage, mSession, mForcedId );
        }
    }
}
