/*
 * Builds a V6 POST that reports playback progress for a parent product, with all its data in the
 * URL and none in a body. The Builder checks the key, session, language, product id and event, and
 * the private constructor stores them along with a Session header. generateHttpRequestUrl later
 * fills a format string resource with the product id, the event name and the progress value.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class SetProgressRequest extends ApiRequest {

  private SetProgressRequest(final String apiKey, final String appLang, String session,
      int parentProductId, DeviceEvent deviceEvent, long streamProgress) {

    super(apiKey, appLang);
    mRequestMethod = "POST";
    mParentProductId = parentProductId;
    mDeviceEvent = deviceEvent;
    mStreamProgress = streamProgress;
    mHeaders.add(new Pair<String, String>("Session", session));
  }

  public static class Builder {

    /**
     * Sentinel for "no product id given". Valid ids are 0 or more.
     */
    private static final int UNSET_ID = -1;
    private String mApiKey, mAppLanguage, mSession;
    private int mParentProductId = UNSET_ID;
    private DeviceEvent mDeviceEvent;
    private long mStreamProgress;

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

    public Builder setParentProductId(final int parentProductId) {

      mParentProductId = parentProductId;
      return this;
    }

    public Builder setDeviceEvent(DeviceEvent deviceEvent) {

      mDeviceEvent = deviceEvent;
      return this;
    }

    /**
     * Picks the event by ordinal: 0 gives update and 1 gives end. Any other code throws
     * ArrayIndexOutOfBoundsException, and a null code throws NullPointerException on unboxing.
     */
    public Builder setDeviceEvent(Integer deviceEventCode) {

      mDeviceEvent = DeviceEvent.values()[deviceEventCode];
      return this;
    }

    /**
     * Not checked by the builder, and stays 0 if never set.
     */
    public Builder setStreamProgress(long streamProgress) {

      mStreamProgress = streamProgress;
      return this;
    }

    /**
     * The device event is required, since generateHttpRequestUrl puts its name into the URL.
     */
    public SetProgressRequest createSetProgressRequest() throws ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
      }

      if (mSession == null) {
        throw new ApiRequest.ApiRequestException("Session cannot be null");
      }

      if (mAppLanguage == null) {
        throw new ApiRequest.ApiRequestException("AppLang cannot be null");
      }

      // Rejects the sentinel and anything lower. For example, -1 and -5 fail while 0 passes.
      if (mParentProductId <= UNSET_ID) {
        throw new ApiRequest.ApiRequestException("ParentProductId must be greater than or equal to 0");
      }

      if (mDeviceEvent == null) {
        throw new ApiRequest.ApiRequestException("DeviceEvent cannot be null");
      }

      return new SetProgressRequest(mApiKey, mAppLanguage, mSession, mParentProductId, mDeviceEvent,
          mStreamProgress);
    }
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  public static class Response extends ApiResponse {

  }

  @Override
  public String generateHttpRequestUrl(String urlParams) {

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(BASE_V6_URL);
    // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale is. For example,
    // id 42, event end and progress 1300 are passed as 42, "end" and 1300.
    urlBuilder.append(String.format(Locale.ENGLISH,
        APPLICATION_CONTEXT.getString(R.string.v6_set_progress_request_string), mParentProductId,
        mDeviceEvent.name(), mStreamProgress));

    return urlBuilder.toString();
  }

  private int mParentProductId;
  private DeviceEvent mDeviceEvent;
  private long mStreamProgress;

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.SET_PROGRESS_V6.ordinal();
  }

  /**
   * The URL uses name(), so these lower-case names are sent exactly as written, and renaming a
   * constant changes the URL.
   */
  public enum DeviceEvent {
    update, end,
  }
}
