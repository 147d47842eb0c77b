/*
 * Builds a V6 request for a channel group and passes an imax flag as a query parameter. The
 * Builder needs only key and language. The Response reads the channelGroup object from the reply.
 * Because the Response is Serializable, it saves that object as JSON text and rebuilds it on
 * reading.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SonyTabRequestV6 extends ApiRequest {

  private SonyTabRequestV6(String apiKey, String appLang, boolean imax) {

    super(apiKey, appLang);
    mImax = imax;
  }

  boolean mImax;

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.SONY_TAB_V6.ordinal();
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String urlParams) {

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(BASE_V6_URL);
    urlBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_sony_tab_request_string));

    // Adds the flag under a parameter name read from resources; the value is the boolean as given.
    Utility.QueryUrlBuilder queryUrlBuilder = new Utility.QueryUrlBuilder(urlBuilder.toString());
    queryUrlBuilder.addQuery(
        APPLICATION_CONTEXT.getString(com.obratia.networking.R.string.parameter_imax), mImax);

    return queryUrlBuilder.build();
  }

  /**
   * JSONObject does not implement Serializable, so mChannelGroup is transient, and writeObject and
   * readObject carry it as its JSON text instead.
   */
  public static class Response extends ApiResponse implements Serializable {
    private static final long serialVersionUID = -7221360361830632222L;
    private static final String CHANNEL_GROUP_KEY = "channelGroup";

    transient JSONObject mChannelGroup;

    /**
     * Writes the default fields first and then the text or null; readObject must read them back in
     * this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeObject(mChannelGroup == null ? null : mChannelGroup.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      String channelGroup = (String) in.readObject();
      try {
        // A null string restores a null group. Text that does not parse is rethrown as
        // IOException, since readObject may only throw IOException and ClassNotFoundException.
        mChannelGroup = channelGroup == null ? null : new JSONObject(channelGroup);
      } catch (JSONException e) {
        throw new IOException(e.getMessage());
      }
    }

    @Override
    protected void parseResponse(JSONObject responseObject) throws JSONException {
      super.parseResponse(responseObject);

      // getJSONObject throws JSONException when channelGroup is missing or is not an object, so
      // such a reply fails to parse.
      mChannelGroup = responseObject.getJSONObject(CHANNEL_GROUP_KEY);
    }

    public JSONObject getChannelGroup() {
      return mChannelGroup;
    }
  }

  public static class Builder {

    private String mApiKey, mAppLanguage;
    private boolean mImax;

    public Builder setApiKey(final String apiKey) {

      mApiKey = apiKey;
      return this;
    }

    public Builder setAppLanguage(final String appLang) {

      mAppLanguage = appLang;
      return this;
    }

    public Builder setImax(boolean imax) {
      mImax = imax;
      return this;
    }

    /**
     * imax is optional and stays false unless setImax was called.
     */
    public SonyTabRequestV6 createSonyTabRequestV6() throws ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }
      if (mAppLanguage == null) {
        throw new ApiRequestException("AppLang cannot be null");
      }

      return new SonyTabRequestV6(mApiKey, mAppLanguage, mImax);
    }
  }
}
