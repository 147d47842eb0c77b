package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The Forgotten Password Request is used to trigger the password reset request for the user.
 */
public class ForgotPasswordRequestV6 extends ApiRequest {

  /*===========================================================================================
      FORGOT PASSWORD REQUEST PARAMETERS
  ===========================================================================================*/

  /**
   * The email to used for request.
   */
  private String mEmail;


  /*===========================================================================================
      FORGOT PASSWORD METHODS
  ===========================================================================================*/

  /**
   * Constructor for the class.
   *
   * @param aApiKey  The key for the {@link Request}.
   * @param aAppLang The language for the {@link Request}.
   * @param aEmail   The email to used for request.
   */
  private ForgotPasswordRequestV6(String aApiKey, String aAppLang, String aEmail) {
    super(aApiKey, aAppLang);

    // Sent as POST, but the email goes in the URL built below, not in a request body.
    mRequestMethod = "POST";

    try {
      aEmail = URLEncoder.encode(aEmail, "UTF-8");
    } catch (UnsupportedEncodingException ignored) {
    }

    mEmail = aEmail;
  }


  @Override
  public String generateHttpRequestUrl(String aApiKey) {
    StringBuilder lStringBuilder = new StringBuilder(BASE_V6_URL);
    // Unlike the other requests, this format uses the default locale. That is harmless here
    // because the only argument is a string.
    lStringBuilder.append(String.format(APPLICATION_CONTEXT.getString(R.string.v6_forgot_password_request_string), mEmail));
    return lStringBuilder.toString();
  }


  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.FORGOTTEN_PASSWORD_V6.ordinal();
  }


  /*===========================================================================================
      FORGOT PASSWORD BUILDER CLASS
  ===========================================================================================*/

  /**
   * Builder class for generating be Request Object for triggering the forgot password Message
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
    private String mLanguage;


    /**
     * The email to used for request.
     */
    private String mEmail;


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
     * Sets the App Language for the Request.
     *
     * @param aLanguage The AppLang.
     * @return The Builder.
     */
    public Builder setLanguage(String aLanguage) {
      mLanguage = aLanguage;
      return (this);
    }


    /**
     * Sets the email address to used for request.
     *
     * @param aEmail The email.
     * @return The Builder.
     */
    public Builder setEmail(String aEmail) {
      mEmail = aEmail;
      return (this);
    }


    /**
     * Builds the Request Object for triggering the forgot password Message Request.
     *
     * @return The ForgotPasswordRequestV6.
     * @throws ApiRequestException If there is an issue building the object.
     */
    public ForgotPasswordRequestV6 createForgotPasswordRequestV6() throws ApiRequestException {
      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mLanguage == null) {
        throw new ApiRequestException("AppLang cannot be null");
      }

      // An empty email string passes this check and is sent as an empty value.
      if (mEmail == null) {
        throw new ApiRequestException("Email cannot be null");
      }

      return (new ForgotPasswordRequestV6(mApiKey, mLanguage, mEmail));
    }
  }
}
