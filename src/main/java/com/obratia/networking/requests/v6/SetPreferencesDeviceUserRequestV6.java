/*
 * Builds the V6 request that stores one device preference for a session user, sent as POST or PUT.
 * A caller fills a Builder, which checks that key, language, session, body and method are all set
 * before calling the constructor. The constructor adds the Session header and stores the method
 * name. When the request is sent, generateHttpRequestUrl gives a fixed endpoint, getPostBody turns
 * the stored body into a two-key JSON object through getRequestBody, and getResponse supplies a
 * Response that only runs the base parsing.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPreferencesDeviceUserRequestV6 extends ApiRequest {

  private static final String POST = "POST";
  private static final String PUT = "PUT";
  private final PreferencesDeviceUserRequestBody mRequestBody;

  /**
   * Maps each constant to the HTTP verb string passed on through mRequestMethod; for example, put
   * gives "PUT".
   */
  public enum RequestMethod {
    post("POST"), put("PUT");
    private final String name;

    RequestMethod(String s) {
      name = s;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Adds the session to the inherited header list as a "Session" header, so every send of this
   * request carries it.
   */
  public SetPreferencesDeviceUserRequestV6(final String apiKey, final String appLang,
      final String session, PreferencesDeviceUserRequestBody requestBody,
      SetPreferencesDeviceUserRequestV6.RequestMethod requestMethod) {

    super(apiKey, appLang);
    mHeaders.add(new Pair<String, String>("Session", session));
    mRequestBody = requestBody;
    // The builder rejects a null request method before this point.
    mRequestMethod = requestMethod.getName();
  }

  /**
   * Collects the inputs in any order, and each setter returns the builder so calls can be chained.
   * Nothing is checked until createSetPreferencesDeviceUserRequestV6 runs.
   */
  public static class Builder {

    private String mApiKey, mAppLanguage, mSession;
    private RequestMethod mRequestMethod;
    private PreferencesDeviceUserRequestBody mRequestBody;

    public Builder setApiKey(final String apiKey) {

      mApiKey = apiKey;
      return this;
    }

    public Builder setAppLanguage(final String appLang) {

      mAppLanguage = appLang;
      return this;
    }

    public Builder setSession(final String session) {

      mSession = session;
      return this;
    }

    public Builder setRequestMethod(RequestMethod requestMethod) {
      mRequestMethod = requestMethod;
      return this;
    }

    public Builder setPreferencesDeviceUserRequestBody(PreferencesDeviceUserRequestBody body) {
      mRequestBody = body;
      return this;
    }

    /**
     * Checks each required value in turn and throws ApiRequestException naming the first one that
     * is null. Only after all five pass does it call the constructor, which dereferences the
     * method.
     */
    public SetPreferencesDeviceUserRequestV6 createSetPreferencesDeviceUserRequestV6()
        throws ApiRequest.ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
      }
      if (mAppLanguage == null) {
        throw new ApiRequest.ApiRequestException("AppLang cannot be null");
      }
      if (mSession == null) {
        throw new ApiRequest.ApiRequestException("Session cannot be null");
      }
      if (mRequestBody == null) {
        throw new ApiRequest.ApiRequestException(
            "PreferencesDeviceUserRequestBody cannot be null");
      }
      if (mRequestMethod == null) {
        throw new ApiRequest.ApiRequestException("RequestMethod cannot be null");
      }

      return new SetPreferencesDeviceUserRequestV6(mApiKey, mAppLanguage, mSession, mRequestBody,
          mRequestMethod);
    }
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.SET_PREFERENCES_DEVICE_USER_V6.ordinal();
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String getPostBody() {
    return getRequestBody(mRequestBody).toString();
  }

  /**
   * urlParams is not used: the URL is the V6 base followed by a string resource, with nothing from
   * the body or the method in it.
   */
  @Override
  public String generateHttpRequestUrl(String urlParams) throws ApiRequestException {

    StringBuilder url = new StringBuilder();

    url.append(BASE_V6_URL);
    url.append(APPLICATION_CONTEXT.getString(R.string.v6_preferences_device_user_request));

    return url.toString();
  }

  protected static final String DEVICE_PREFERENCE_ID_KEY = "devicePreferenceId";
  protected static final String DEVICE_PREFERENCE_VALUE_KEY = "devicePreferenceValue";

  /**
   * Immutable pair of preference id and value. The value is not checked, so it may be null.
   */
  public static class PreferencesDeviceUserRequestBody {

    private final int mDevicePreferenceId;
    private final String mDevicePreferenceValue;

    public int getDevicePreferenceId() {
      return mDevicePreferenceId;
    }

    public String getDevicePreferenceValue() {
      return mDevicePreferenceValue;
    }

    public PreferencesDeviceUserRequestBody(int devicePreferenceId, String devicePreferenceValue) {

      mDevicePreferenceId = devicePreferenceId;
      mDevicePreferenceValue = devicePreferenceValue;
    }
  }

  /**
   * For id 5 and value "on" this builds {"devicePreferenceId":5,"devicePreferenceValue":"on"}. A
   * null value makes JSONObject.put drop the key, so only the id is sent. If a put throws, the
   * trace is printed and the object is returned with the keys already added.
   */
  private JSONObject getRequestBody(PreferencesDeviceUserRequestBody requestBody) {
    JSONObject bodyObject = new JSONObject();
    try {
      bodyObject.put(DEVICE_PREFERENCE_ID_KEY, requestBody.getDevicePreferenceId());
      bodyObject.put(DEVICE_PREFERENCE_VALUE_KEY, requestBody.getDevicePreferenceValue());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return bodyObject;
  }

  /**
   * Adds no fields of its own; parsing is left to ApiResponse.
   */
  public static class Response extends ApiResponse {

    @Override
    protected void parseResponse(JSONObject responseObject) throws JSONException {
      super.parseResponse(responseObject);
    }
  }
}
