/*
 * Builds a V6 request that sends a list of user options as a JSON array, using POST or PATCH. The
 * Builder requires key, language, session, method and list, and the private constructor maps the
 * method to its name and adds a Session header. getPostBody then walks the list and writes one
 * object per option, each carrying either a response id or an enabled flag. The URL is a fixed
 * resource path.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetUserOptionsRequestV6 extends ApiRequest {

  /**
   * Holds the same list object the caller gave the builder, since neither the builder nor the
   * constructor copies it. Changes made to that list before sending therefore show up in the body.
   */
  ArrayList<UserOption> mUserOptions;

  private SetUserOptionsRequestV6(final String apiKey, final String appLang,
      final String session, ApiRequest.RequestMethod requestMethod,
      ArrayList<UserOption> userOptions) {

    super(apiKey, appLang);

    // Only POST and PATCH are handled here; any other constant leaves mRequestMethod as the
    // superclass constructor set it.
    switch (requestMethod) {
      case POST:
        mRequestMethod = RequestMethod.POST.name();
        break;
      case PATCH:
        mRequestMethod = RequestMethod.PATCH.name();
        break;
    }

    mHeaders.add(new Pair<String, String>("Session", session));
    mUserOptions = userOptions;
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String urlParams) {

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(BASE_V6_URL);
    urlBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_user_options_request_string));

    return urlBuilder.toString();
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.SET_USER_OPTIONS_REQUEST_V6.ordinal();
  }

  @Override
  public String getPostBody() {

    // An empty option list gives the body "[]".
    JSONArray userOptionsArray = new JSONArray();

    for (UserOption userOption : mUserOptions) {

      JSONObject userOptionObject = new JSONObject();

      try {
        userOptionObject.put("optionId", userOption.getOptionId());

        // A response id of 0 or more selects the response form, so id 3 gives
        // {"optionId":7,"optionResponseId":3}. A negative id such as -1 sends
        // {"optionId":7,"isEnabled":true} instead. An object never carries both keys.
        if (userOption.getOptionResponseId() >= 0) {
          userOptionObject.put("optionResponseId", userOption.getOptionResponseId());
        } else {
          userOptionObject.put("isEnabled", userOption.getIsEnabled());
        }
      } catch (JSONException exception) {
        exception.printStackTrace();
      }
      // The object is appended even if a put failed, holding only the keys added before the
      // exception.
      userOptionsArray.put(userOptionObject);
    }

    return userOptionsArray.toString();
  }

  public static class Response extends ApiResponse {

  }

  public static class Builder {

    private String mApiKey, mAppLanguage, mSession;
    private RequestMethod mRequestMethod;
    private ArrayList<UserOption> mUserOptions;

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

    public Builder setRequestMethod(ApiRequest.RequestMethod requestMethod) {

      mRequestMethod = requestMethod;
      return this;
    }

    public Builder setUserOptions(ArrayList<UserOption> userOptions) {

      mUserOptions = userOptions;
      return this;
    }

    /**
     * Throws ApiRequestException for the first missing value. An empty list passes, since only
     * null is rejected.
     */
    public SetUserOptionsRequestV6 createSetUserOptionsRequestV6() throws ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
      }

      if (mAppLanguage == null) {
        throw new ApiRequest.ApiRequestException("AppLanguage cannot be null");
      }

      if (mSession == null) {
        throw new ApiRequest.ApiRequestException("Session cannot be null");
      }

      if (mRequestMethod == null) {
        throw new ApiRequest.ApiRequestException("Request method cannot be null");
      }

      if (mUserOptions == null) {
        throw new ApiRequest.ApiRequestException("UserOptions cannot be null");
      }

      return new SetUserOptionsRequestV6(mApiKey, mAppLanguage, mSession, mRequestMethod,
          mUserOptions);
    }
  }
}
