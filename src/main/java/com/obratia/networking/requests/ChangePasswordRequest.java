/*
 * Builds the change-password call as one URL appended to BASE_URL. The builder first checks that
 * the key, session, device model and both passwords are present. The constructor then URL-encodes
 * the two passwords. generateHttpRequestUrl fills a string resource with these values, the last
 * execution date and the OS release.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ChangePasswordRequest extends ApiDownloadRequest {

  /**
   * The passwords are stored already URL-encoded; the other fields are stored as given.
   */
  private final String mOldPassword, mNewPassword, mAppLanguage;
  private String mApiKey, mSession, mDeviceModel;


  private ChangePasswordRequest(String appLanguage, String apiKey, String session, String deviceModel, String oldPassword, String newPassword) {
    String encodedString;

    // URLEncoder applies form encoding, so a password "a b&c" becomes "a+b%26c". UTF-8 is a
    // charset every Java platform must support, so the raw-password fallback is not expected to
    // run.
    try {
      encodedString = URLEncoder.encode(oldPassword, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      encodedString = oldPassword;
    }
    mOldPassword = encodedString;

    try {
      encodedString = URLEncoder.encode(newPassword, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      encodedString = newPassword;
    }
    mNewPassword = encodedString;

    this.mAppLanguage = appLanguage;
    this.mApiKey = apiKey;
    this.mSession = session;
    this.mDeviceModel = deviceModel;
  }

  /**
   * Generates the HTTP request URL
   *
   * @param lastDateSuccessfullyExecuted the previous Date the request was executed
   * @return String containing the complete request URL
   */
  @Override
  public String generateHttpRequestUrl(String lastDateSuccessfullyExecuted) {
    // Reads BASE_URL and APPLICATION_CONTEXT directly, so setEndpoint and setApplicationContext
    // must have run first; this override does not call the base class checks.
    StringBuilder sb = new StringBuilder(BASE_URL);

    // The new password fills two slots of the format string
    String urlPostfix = String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.change_password_request_string),
        mApiKey,
        mSession,
        mOldPassword,
        mNewPassword,
        mNewPassword,
        mAppLanguage,
        lastDateSuccessfullyExecuted,
        Uri.encode(mDeviceModel),
        Build.VERSION.RELEASE);

    // The argument order must match the placeholders in change_password_request_string. The device
    // model goes through Uri.encode, which turns a space into %20, and a null app language is
    // formatted as the text "null".
    sb.append(urlPostfix);
    return sb.toString();
  }

  /**
   * Returns an integer code that corresponds to a request type, found in the ServiceConstants
   * file.
   *
   * @return integer representing the request type
   */
  @Override
  public int getRequestType() {
    // Uses the enum position, so reordering ServiceConstants.ApiRequestCode changes the code this
    // request reports.
    return ServiceConstants.ApiRequestCode.CHANGE_PASSWORD.ordinal();
  }

  /**
   * Builder for ChangePasswordRequest
   */
  public static class Builder {
    private String mApiKey;
    private String mAppLanguage;
    private String mSession;
    private String mDeviceModel;
    private String mOldPassword;
    private String mNewPassword;

    /**
     * Optional
     */
    public Builder setAppLanguage(String appLanguage) {
      mAppLanguage = appLanguage;
      return this;
    }

    /**
     * Required
     */
    public Builder setApiKey(String apiKey) {
      mApiKey = apiKey;
      return this;
    }

    /**
     * Required
     */
    public Builder setSession(String session) {
      mSession = session;
      return this;
    }

    /**
     * Required
     */
    public Builder setDeviceModel(String deviceModel) {
      mDeviceModel = deviceModel;
      return this;
    }

    /**
     * Required
     */
    public Builder setOldPassword(String oldPassword) {
      mOldPassword = oldPassword;
      return this;
    }

    /**
     * Required
     */
    public Builder setNewPassword(String newPassword) {
      mNewPassword = newPassword;
      return this;
    }

    /**
     * Creates ChangePasswordRequest
     */
    public ChangePasswordRequest createChangePasswordRequest() throws ApiRequestException {
      // Check Required Parameters
      if (mApiKey == null) {
        // The checks run in this order and the first missing field throws. Empty strings pass
        // because only null is tested, and the app language may stay null.
        throw new ApiRequestException("ApiKey cannot be null");
      }
      if (mSession == null) {
        throw new ApiRequestException("Session cannot be null");
      }
      if (mDeviceModel == null) {
        throw new ApiRequestException("DeviceModel cannot be null");
      }
      if (mOldPassword == null) {
        throw new ApiRequestException("OldPassword cannot be null");
      }
      if (mNewPassword == null) {
        throw new ApiRequestException("NewPassword cannot be null");
      }

      // The constructor is private, so this builder is the only way to create the request.
      return new ChangePasswordRequest(mAppLanguage, mApiKey,
              mSession,
              mDeviceModel,
              mOldPassword,
              mNewPassword);
    }
  }
}
