package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

/**
 * The Forgotten PIN request is used to trigger the profile PIN reset request for the user.
 */
public class ForgottenPINRequest extends ApiRequest {

  /*===========================================================================================
      FORGOTTEN PIN REQUEST PARAMETERS
  ===========================================================================================*/

  /**
   * the profile id for the reset PIN.
   */
  private String mProfileId;


  /*===========================================================================================
      FORGOTTEN PIN METHODS
  ===========================================================================================*/

  /**
   * Constructor for the class.
   *
   * @param aApiKey         The key for the {@link Request}.
   * @param aSessionId      The session to used for the request.
   * @param aAppLang        The language for the {@link Request}.
   * @param aProfileId      the profile id for the reset PIN.
   */
  private ForgottenPINRequest(String aApiKey, String aSessionId, String aAppLang, String aProfileId) {
    super(aApiKey, aAppLang);

    mProfileId = aProfileId;

    // The session goes only in the "Session" header. The profile id, when set, decides which URL
    // template is used.
    mHeaders.add(new Pair<>("Session", aSessionId));
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String aApiKey) {
    StringBuilder lStringBuilder = new StringBuilder(BASE_V6_URL);

    // A null profile id selects the template without an id. An empty string does not count as null
    // and is formatted into the id template.
    if (mProfileId == null) {
      lStringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_forgotten_pin_request_string));
    } else {
      lStringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_forgotten_pin_request_string_id), mProfileId));
    }

    return lStringBuilder.toString();
  }


  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.FORGOTTEN_PIN_V6.ordinal();
  }


  /*===========================================================================================
      FORGOTTEN PIN RESPONSE CLASS
  ===========================================================================================*/

  /**
   * Response class for the Forgotten PIN request.
   */
  public static class Response extends ApiResponse implements Serializable {

    /*===========================================================================================
        RESPONSE KEYS
    ===========================================================================================*/

    /**
     * The unique id for the class used for serialisation.
     */
    private static final long serialVersionUID = -426599038958185522L;

  }


  /*===========================================================================================
      FORGOTTEN PIN BUILDER CLASS
  ===========================================================================================*/

  /**
   * Builder class for generating the Request Object for triggering the Forgotten PIN
   * Request.
   */
  public static class Builder {

    /**
     * The api key for the {@link Request}.
     */
    private String mApiKey;


    /**
     * The app language for the {@link Request}.
     */
    private String mAppLang;


    /**
     * The session for the {@link Request}.
     */
    private String mSession;


    /**
     * the profile id for the reset PIN.
     */
    private String mProfileId;


    /**
     * Sets the API Key for the Request.
     *
     * @param aApiKey The API Key.
     * @return The Builder.
     */
    public Builder setApiKey(String aApiKey) {
      mApiKey = aApiKey;
      return (this);
    }


    /**
     * Sets the Session for the Request.
     *
     * @param aSession The Session.
     * @return The Builder.
     */
    public Builder setSession(String aSession) {
      mSession = aSession;
      return (this);
    }


    /**
     * Sets the AppLanguage for the Request.
     *
     * @param aAppLang The AppLanguage.
     * @return The Builder.
     */
    public Builder setAppLang(String aAppLang) {
      mAppLang = aAppLang;
      return (this);
    }


    /**
     * Sets the profile id for the reset PIN.
     *
     * @param aProfileId The profile id.
     * @return The Builder.
     */
    public Builder setProfileId(String aProfileId) {
      mProfileId = aProfileId;
      return (this);
    }


    /**
     * Builds the Request Object for triggering the forgotten PIN Request.
     */
    public ForgottenPINRequest createForgottenPINRequest() throws ApiRequestException {
      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mSession == null) {
        throw new ApiRequestException("Session cannot be null");
      }

      if (mAppLang == null) {
        throw new ApiRequestException("AppLang cannot be null");
      }

      // Arguments are passed as key, session, language, profile id, which matches the
      // constructor's order and not the order of the setters.
      return (new ForgottenPINRequest(mApiKey, mSession, mAppLang, mProfileId));
    }
  }

}
