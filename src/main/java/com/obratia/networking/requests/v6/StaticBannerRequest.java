/*
 * Builds a V6 request for static banner data that needs only an API key and a language. The
 * Builder rejects a null key or language. The URL is the V6 base plus a fixed resource path. The
 * Response reads the banner URL and the placeholder text from the reply object.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API request for retrieving data related to static banners
 *
 */

public class StaticBannerRequest extends ApiRequest {

  private StaticBannerRequest(final String apiKey, final String appLang) {

    super(apiKey, appLang);
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  /**
   * urlParams is ignored, and the URL has no query part.
   */
  @Override
  public String generateHttpRequestUrl(String urlParams) {

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(BASE_V6_URL);
    urlBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_static_banner_request_string));

    return urlBuilder.toString();
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.STATIC_BANNER_V6.ordinal();
  }

  public static class Response extends ApiResponse {

    private static final String BANNER_URL_KEY = "bannerUrl";
    private static final String TEXT_PLACEHOLDER_KEY = "textPlaceHolder";
    private String mBannerUrl;
    private String mTextPlaceholder;

    /**
     * getString throws JSONException if either key is missing, so a partial reply fails here
     * instead of leaving a field null.
     */
    @Override
    protected void parseResponse(JSONObject responseObject) throws JSONException {

      mBannerUrl = responseObject.getString(BANNER_URL_KEY);
      mTextPlaceholder = responseObject.getString(TEXT_PLACEHOLDER_KEY);
    }

    public String getBannerUrl() {
      return mBannerUrl;
    }

    public String getTextPlaceholder() {
      return mTextPlaceholder;
    }
  }

  public static class Builder {

    private String mApiKey, mAppLanguage;

    public Builder setApiKey(final String apiKey) {

      mApiKey = apiKey;
      return this;
    }

    public Builder setAppLanguage(final String appLang) {

      mAppLanguage = appLang;
      return this;
    }

    /**
     * Checks the key first and then the language, and reports the first one that is null.
     */
    public StaticBannerRequest createStaticBannerRequest() throws ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mAppLanguage == null) {
        throw new ApiRequestException("AppLanguage cannot be null");
      }

      return new StaticBannerRequest(mApiKey, mAppLanguage);
    }
  }
}
