/*
 * Fetches studio content for one parent product: a name plus lists of images, text entries and
 * other entries. The Builder checks key, language and id, and generateHttpRequestUrl formats the
 * id into a path resource. Response.parseResponse fills three lists by turning each array element
 * into a small holder object. The holders read their fields through Utility.parseJSONString, using
 * the name and value keys declared on the outer class.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudioRequestV6 extends ApiRequest {

  int mParentProductId;

  public StudioRequestV6(String apiKey, String appLang, int parentProductId) {

    super(apiKey, appLang);
    mParentProductId = parentProductId;
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.STUDIO_REQUEST_V6.ordinal();
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String urlParams) {

    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(BASE_V6_URL);
    // The id is passed as text, so 42 becomes "42" and the resource's placeholder receives a
    // string.
    urlBuilder.append(String.format(Locale.ENGLISH,
        APPLICATION_CONTEXT.getString(R.string.v6_studio_request_string),
        String.valueOf(mParentProductId)));

    return urlBuilder.toString();
  }

  //Constants
  private static final String NAME_KEY = "name";
  /**
   * NAME_KEY and VALUE_KEY sit on the outer class, so the response and all three holder classes
   * read the same keys.
   */
  private static final String VALUE_KEY = "value";

  public static class Response extends ApiResponse {

    private static final String IMAGES_KEY = "images";
    private static final String TEXT_KEY = "text";
    private static final String OTHERS_KEY = "others";
    private String mName;

    public String getName() {
      return mName;
    }

    public ArrayList<StudioRequestV6Image> getImageList() {
      return mImageList;
    }

    public ArrayList<StudioRequestV6Text> getTextList() {
      return mTextList;
    }

    public ArrayList<StudioRequestV6Other> getOthersList() {
      return mOthersList;
    }

    private ArrayList<StudioRequestV6Image> mImageList;
    private ArrayList<StudioRequestV6Text> mTextList;
    private ArrayList<StudioRequestV6Other> mOthersList;

    @Override
    protected void parseResponse(JSONObject responseObject) throws JSONException {

      // The lists are created before the null check, so after parsing the getters return empty
      // lists rather than null even when the reply object is null. In that case mName stays null.
      mImageList = new ArrayList<>();
      mTextList = new ArrayList<>();
      mOthersList = new ArrayList<>();

      if (responseObject == null) {
        return;
      }

      mName = Utility.parseJSONString(responseObject, NAME_KEY);

      // optJSONArray returns null for a missing key or a non-array value, and the checks below
      // then leave that list empty.
      JSONArray imageArray = responseObject.optJSONArray(IMAGES_KEY);
      JSONArray textArray = responseObject.optJSONArray(TEXT_KEY);
      JSONArray othersArray = responseObject.optJSONArray(OTHERS_KEY);

      if (imageArray != null) {
        for (int i = 0; i < imageArray.length(); i++) {

          // getJSONObject throws JSONException if an element is not an object. This stops parsing
          // and leaves the lists only partly filled.
          mImageList.add(new StudioRequestV6Image(imageArray.getJSONObject(i)));
        }
      }
      if (textArray != null) {

        for (int i = 0; i < textArray.length(); i++) {

          mTextList.add(new StudioRequestV6Text(textArray.getJSONObject(i)));
        }
      }
      if (othersArray != null) {

        for (int i = 0; i < othersArray.length(); i++) {

          mOthersList.add(new StudioRequestV6Other(othersArray.getJSONObject(i)));
        }
      }
    }
  }

  public static class Builder {

    private String mApiKey, mLanguage;
    /**
     * Defaults to 0, so a builder whose id was never set still passes the check below.
     */
    private int mParentProductId;

    public Builder setApiKey(String apiKey) {

      mApiKey = apiKey;
      return this;
    }

    public Builder setLanguage(String language) {

      mLanguage = language;
      return this;
    }

    public Builder setParentProductId(int parentProductId) {

      mParentProductId = parentProductId;
      return this;
    }

    public StudioRequestV6 createStudioRequestV6() throws ApiRequestException {

      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mLanguage == null) {
        throw new ApiRequestException("Language cannot be null");
      }

      // Accepts 0 and above. For example, -1 throws ApiRequestException.
      if (mParentProductId < 0) {
        throw new ApiRequestException("Parent Product ID cannot be null");
      }

      return new StudioRequestV6(mApiKey, mLanguage, mParentProductId);
    }
  }

  public static class StudioRequestV6Image {

    private static final String URL_KEY = "url";
    private String mName;
    private String mImageUrl;

    public String getName() {
      return mName;
    }

    public String getImageUrl() {
      return mImageUrl;
    }

    /**
     * A null object leaves both fields null. Otherwise the name comes from "name" and the address
     * from "url".
     */
    public StudioRequestV6Image(JSONObject imageObject) {

      if (imageObject == null) {
        return;
      }

      mName = Utility.parseJSONString(imageObject, NAME_KEY);
      mImageUrl = Utility.parseJSONString(imageObject, URL_KEY);
    }
  }

  public static class StudioRequestV6Text {

    private String mName;
    private String mValue;

    public String getName() {
      return mName;
    }

    public String getValue() {
      return mValue;
    }

    /**
     * Follows the image holder's pattern but reads "name" and "value"; a null object leaves both
     * fields null.
     */
    public StudioRequestV6Text(JSONObject textObject) {

      if (textObject == null) {
        return;
      }

      mName = Utility.parseJSONString(textObject, NAME_KEY);
      mValue = Utility.parseJSONString(textObject, VALUE_KEY);
    }
  }

  public static class StudioRequestV6Other {

    private String mName;
    private String mValue;

    public String getName() {
      return mName;
    }

    public String getValue() {
      return mValue;
    }

    /**
     * Reads the same two keys as StudioRequestV6Text, and a null object likewise leaves both
     * fields null.
     */
    public StudioRequestV6Other(JSONObject otherObject) {

      if (otherObject == null) {
        return;
      }

      mName = Utility.parseJSONString(otherObject, NAME_KEY);
      mValue = Utility.parseJSONString(otherObject, VALUE_KEY);
    }
  }
}
