/*
 * Builds a POST that asks the server to redeem a product. The Builder checks the text fields and
 * calls the private constructor, which sets the method and adds a Session header. getPostBody
 * later turns the stored product id and definition into a JSON body. The URL is a fixed resource
 * path, so the product data travels only in the body.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRedemptionRequestV7 extends ApiRequest {
    /**
     * Both ints are sent as they are. The Builder does not check them, so a value that was never
     * set arrives here as 0.
     */
    private int mProductId;
    private int mDefinition;

    private ProductRedemptionRequestV7(String apiKey, String language, String session, int productId, int definition) {
        super(apiKey, language);

        mRequestMethod = "POST";
        mProductId = productId;
        mDefinition = definition;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        // The path is appended to BASE_V6_URL without any formatting, so every instance produces
        // the same URL.
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        requestUrl.append(APPLICATION_CONTEXT.getString(R.string.v7_product_redemption_request_string));
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PRODUCT_REDEMPTION_V7.ordinal();
    }

    @Override
    public String getPostBody() {
        // A new JSONObject is built on each call. For product 42 and definition 2, the body holds
        // parentProductId 42 and definition 2. If put throws, the stack trace is printed and the
        // keys added so far are still returned.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("parentProductId", mProductId);
            requestBody.put("definition", mDefinition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestBody.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSession;
        private int mProductId;
        private int mDefinition;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setProductId(int productId) {
            mProductId = productId;
            return this;
        }

        public Builder setDefinition(int definition) {
            mDefinition = definition;
            return this;
        }

        /**
         * The checks run in order, and the first null field throws. Product id and definition are
         * not checked, so unset values default to 0.
         */
        public ProductRedemptionRequestV7 createProductRedemptionRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new ProductRedemptionRequestV7(mApiKey, mLanguage, mSession, mProductId, mDefinition);
        }
    }

    public static class Response extends ApiResponse implements Serializable {
        private static final long serialVersionUID = -3324732510581648463L;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
        }
    }
}
