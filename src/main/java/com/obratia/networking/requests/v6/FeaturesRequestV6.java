package com.obratia.networking.requests.v6;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.SupportFlag;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Features request fetches a list of features.
 *
 * @deprecated
 */
@Deprecated
public class FeaturesRequestV6 extends ApiRequest {

   /*===========================================================================================
    FEATURES REQUEST PARAMETERS
===========================================================================================*/

  /**
   * Defines the current device model.
   */
  private String mDeviceModel;


  /**
   * Defines whether to retrieve the list of products and playlists for a specific category.
   */
  private int mCategoryId;


  /**
   * Defines the support flags.
   */
  private String mSupportFlags;


  /**
   * Defines the stream type.
   */
  private int mStreamType;


  /*===========================================================================================
      FEATURES METHODS
  ===========================================================================================*/

  /**
   * Constructor for the class.
   *
   * @param aApiKey      The key for the {@link Request}.
   * @param aAppLanguage The language for the {@link Request}.
   * @param aSession     The session for the {@link Request}.
   * @param aDeviceModel The current device model.
   * @param aCategoryId  Whether to retrieve the list of products and playlists for a specific category.
   * @param aSupportFlags The support flags.
   * @param aStreamType  The stream type.
   */
  private FeaturesRequestV6(String aApiKey, String aAppLanguage, String aSession, String aDeviceModel, int aCategoryId, String aSupportFlags, int aStreamType) {
    // The api key and language go to the base request; the session is sent only as a "Session"
    // header, never in the URL built below.
    super(aApiKey, aAppLanguage);

    mDeviceModel = aDeviceModel;
    mCategoryId = aCategoryId;
    mSupportFlags = aSupportFlags;
    mStreamType = aStreamType;
    mHeaders.add(new Pair<>("Session", aSession));
  }


  /**
   * Supplies a fresh Response per call, so a parsed feature list never carries over between
   * requests.
   */
  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String aApiKey) {
    // Chooses one of three URL templates from the request state. With a category id of -1 the
    // category and the support flags are both left out, even when flags were set on the builder.
    StringBuilder lStringBuilder = new StringBuilder(BASE_V6_URL);

    // -1 is the builder's default and means no category was chosen, so the template takes only the
    // device model and the stream type.
    if (mCategoryId == -1) {
      // Locale.ENGLISH keeps the integer arguments in ASCII digits whatever the device locale is,
      // so the URL never picks up localised numerals.
      lStringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_features_request_string), Uri.encode(mDeviceModel), mStreamType));
    } else {
      // Support flags reach the URL only together with a category. A null or empty flag string
      // falls through to the template without flags.
      if (mSupportFlags != null && !mSupportFlags.isEmpty()) {
        // Arguments go in as category id, device model, support flags, stream type; this order has
        // to match the placeholders in the string resource.
        lStringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_features_request_string_support_flags), mCategoryId, Uri.encode(mDeviceModel), mSupportFlags, mStreamType));
      } else {
        lStringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_features_request_string_category_id), mCategoryId, Uri.encode(mDeviceModel), mStreamType));
      }
    }

    return lStringBuilder.toString();
  }

  @Override
  public int getRequestType() {
    // The request code is the enum ordinal, so reordering ServiceConstants.ApiRequestCode changes
    // this value for every request type.
    return ServiceConstants.ApiRequestCode.FEATURES_V6.ordinal();
  }


  /*===========================================================================================
      FEATURES BUILDER CLASS
  ===========================================================================================*/

  /**
   * Builder class for generating be Request Object for fetching a list of features.
   */
  public static class Builder {

    /**
     * The support flags for the returned Jumbotron images.
     */
    private String mSupportFlags;


    /**
     * The current device model.
     */
    private String mDeviceModel;


    /**
     * The api key for the {@link Request}.
     */
    private String mApiKey;


    /**
     * The app language for the {@link Request}.
     */
    private String mAppLanguage;


    /**
     * The session for the {@link Request}.
     */
    private String mSession;


    /**
     * Defines whether to retrieve a list of products and playlists for a specific category. Defaults to -1 which is unset.
     */
    private int mCategoryId = -1;


    /**
     * Defines the stream type.
     */
    private int mStreamType = 0;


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
     * Sets the AppLanguage for the Request.
     *
     * @param aAppLanguage The AppLanguage.
     * @return The Builder.
     */
    public Builder setAppLanguage(String aAppLanguage) {
      mAppLanguage = aAppLanguage;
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
     * Sets the current device model.
     *
     * @param aDeviceModel The current device model.
     * @return The Builder.
     */
    public Builder setDeviceModel(String aDeviceModel) {
      mDeviceModel = aDeviceModel;
      return (this);
    }


    /**
     * Sets whether to retrieve the list of products and playlists for a specific category.
     *
     * @param aCategoryId Whether to retrieve the list of products and playlists for a specific category.
     * @return The Builder.
     */
    public Builder setCategoryId(int aCategoryId) {
      mCategoryId = aCategoryId;
      return (this);
    }


    /**
     * Sets the support flags for the returned Jumbotron images.
     *
     * @param aSupportFlagList support flags for the results returned.
     * @return The Builder.
     */
    public Builder setSupportFlags(ArrayList<String> aSupportFlagList) {
      // A null or empty list is ignored rather than clearing earlier flags, so a later call with
      // an empty list keeps the previous value.
      if (aSupportFlagList != null && !aSupportFlagList.isEmpty()) {
        StringBuilder lStringBuilder = new StringBuilder();

        // Joins the entries with commas and no trailing separator, for example ["a", "b", "c"]
        // gives "a,b,c". A single entry gives that entry unchanged.
        for (int i = 0; i < aSupportFlagList.size(); i++) {
          lStringBuilder.append(aSupportFlagList.get(i));

          if (i < aSupportFlagList.size() - 1) {
            lStringBuilder.append(",");
          }
        }

        mSupportFlags = lStringBuilder.toString();
      }
      return (this);
    }


    /**
     * Sets the stream type for the results returned.
     *
     * @param aStreamType stream type for the results returned.
     * @return The Builder.
     */
    public Builder setStreamType(int aStreamType) {
      mStreamType = aStreamType;
      return (this);
    }


    /**
     * Builds the Request Object for fetching a list of features.
     */
    public FeaturesRequestV6 createFeaturesRequest() throws ApiRequestException {
      // Only the api key, language and session are checked. Device model and support flags may
      // stay null, and the category id and stream type keep their defaults of -1 and 0.
      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mAppLanguage == null) {
        throw new ApiRequestException("AppLanguage cannot be null");
      }

      if (mSession == null) {
        throw new ApiRequestException("Session cannot be null");
      }

      return (new FeaturesRequestV6(mApiKey, mAppLanguage, mSession, mDeviceModel, mCategoryId, mSupportFlags, mStreamType));
    }
  }


  /*===========================================================================================
      FEATURES RESPONSE CLASS
  ===========================================================================================*/

  /**
   * Response class for the Features request.
   */
  public static class Response extends ApiResponse implements Serializable {

    /*===========================================================================================
        RESPONSE KEYS
    ===========================================================================================*/

    /**
     * The key for the stt url.
     */
    private static final String STT_URL_KEY = "sttUrl";


    /**
     * The key for the product title.
     */
    private static final String PRODUCT_TITLE_KEY = "productTitle";


    /**
     * The key for the image url.
     */
    private static final String FEATURE_IMAGE_URL_KEY = "featureImageUrl";


    /**
     * The key for the large image url.
     */
    private static final String LARGE_FEATURE_IMAGE_URL_KEY = "largeFeatureImageUrl";


    /**
     * The key for the feature id.
     */
    private static final String FEATURE_ID_KEY = "featureId";


    /**
     * The key for the theme id.
     */
    private static final String THEME_ID_KEY = "themeId";


    /**
     * The key for the external url.
     */
    private static final String EXTERNAL_URL_KEY = "externalUrl";


    /**
     * The key for the order.
     */
    private static final String ORDER_KEY = "order";


    /**
     * The key for the display type.
     */
    private static final String DISPLAY_TYPE_KEY = "displayType";


    /**
     * The key for the VR content flag.
     */
    private static final String IS_VR_CONTENT_KEY = "isVRContent";


    /**
     * The key for the latest redemption date.
     */
    private static final String LATEST_REDEMPTION_DATE_KEY = "latestRedemptionDate";


    /**
     * The key for the support flags array.
     */
    private static final String SUPPORT_FLAGS_KEY = "supportFlags";


    /**
     * The key for the navigation link type.
     */
    private static final String NAVIGATION_LINK_TYPE_KEY = "navigationLinkType";


    /**
     * The key for the navigation link.
     */
    private static final String NAVIGATION_LINK_KEY = "navigationLink";


    /**
     * The key for the feature list array.
     */
    private static final String FEATURE_LIST_KEY = "featureList";


    /**
     * The key for the text array of the Jumbotron.
     */
    private static final String FEATURE_TEXT_KEY = "featureText";


    /**
     * The unique id for the class used for serialisation.
     */
    private static final long serialVersionUID = 7816960877308564732L;


    /**
     * The list of {@link Feature}'s for the request.
     */
    private ArrayList<Feature> mFeatureList;


    /**
     * Constructor for the class.
     */
    public Response() {
      mFeatureList = new ArrayList<>();
    }


    @Override
    protected void parseResponse(JSONObject aJsonObject) throws JSONException {
      // getJSONArray throws JSONException when "featureList" is missing or is not an array, so the
      // whole parse fails instead of producing an empty list. The null check below never triggers.
      JSONArray lJsonArray = aJsonObject.getJSONArray(FEATURE_LIST_KEY);
      
      Feature lFeatures;

      // Features are appended, so parsing twice on the same Response duplicates entries. A single
      // malformed feature aborts the loop and leaves the list only partly filled.
      if (lJsonArray != null && lJsonArray.length() > 0) {
        for (int i = 0; i < lJsonArray.length(); i++) {
          lFeatures = new Feature(lJsonArray.getJSONObject(i));
          mFeatureList.add(lFeatures);
        }
      }
    }


    /**
     * Get the {@link Feature} list.
     *
     * @return The {@link Feature} List.
     */
    public ArrayList<Feature> getFeatureList() {
      return (mFeatureList);
    }


    /*===========================================================================================
        FEATURE CLASS
    ===========================================================================================*/

    /**
     * Class to represent a {@link Feature}.
     */
    public static class Feature implements Serializable {

      /**
       * The unique id for the class used for serialisation.
       */
      private static final long serialVersionUID = -3704602109801850320L;


      /**
       * The url for STT asset.
       */
      private String mSttUrl;


      /**
       * The product title.
       */
      private String mProductTitle;


      /**
       * The feature image url.
       */
      private String mFeatureImageUrl;


      /**
       * The large feature image url.
       */
      private String mLargeFeatureImageUrl;


      /**
       * The feature id.
       */
      private int mFeatureId;


      /**
       * The theme id.
       */
      private int mThemeId;


      /**
       * The external url.
       */
      private String mExternalUrl;


      /**
       * The product id.
       */
      private int mParentProductId;


      /**
       * The feature order.
       */
      private int mOrder;


      /**
       * The display type.
       */
      private int mDisplayType;


      /**
       * Whether the content is a VR content.
       */
      private boolean mIsVRContent;


      /**
       * The latest redemption date.
       */
      private String mLatestRedemptionDate;


      /**
       * The navigation link type.
       */
      private String mNavigationLinkType;


      /**
       * The navigation link.
       */
      private String mNavigationLink;


      /**
       * The list of {@link SupportFlag} for the request.
       */
      private ArrayList<SupportFlag> mSupportFlags;


      /**
       * The list of {@link FeatureText} for the request.
       */
      private ArrayList<FeatureText> mFeatureTexts;


      /**
       * Constructor for the class.
       *
       * @param aJsonObject The JSONObject for building the {@link Feature} object.
       */
      public Feature(JSONObject aJsonObject) throws JSONException {
        // Every getInt, getString and getBoolean here is strict: a missing key or a type that
        // cannot be coerced throws JSONException and drops the whole response.
        mFeatureId = aJsonObject.getInt(FEATURE_ID_KEY);
        mThemeId = aJsonObject.getInt(THEME_ID_KEY);
        mExternalUrl = aJsonObject.getString(EXTERNAL_URL_KEY);
        mFeatureImageUrl = aJsonObject.getString(FEATURE_IMAGE_URL_KEY);
        mLargeFeatureImageUrl = aJsonObject.getString(LARGE_FEATURE_IMAGE_URL_KEY);
        // The key is written inline, unlike the others, which come from the constants above.
        mParentProductId = aJsonObject.getInt("parentProductId");
        mOrder = aJsonObject.getInt(ORDER_KEY);
        mDisplayType = aJsonObject.getInt(DISPLAY_TYPE_KEY);
        mIsVRContent = aJsonObject.getBoolean(IS_VR_CONTENT_KEY);
        mLatestRedemptionDate = aJsonObject.getString(LATEST_REDEMPTION_DATE_KEY);
        mNavigationLinkType = aJsonObject.getString(NAVIGATION_LINK_TYPE_KEY);
        mNavigationLink = aJsonObject.getString(NAVIGATION_LINK_KEY);

        mSupportFlags = new ArrayList<>();
        // "supportFlags" is required, but an empty array is allowed and gives an empty list.
        JSONArray lSupportFlagsJsonArray = aJsonObject.getJSONArray(SUPPORT_FLAGS_KEY);

        for (int i = 0; i < lSupportFlagsJsonArray.length(); i++) {
          mSupportFlags.add(new SupportFlag(lSupportFlagsJsonArray.getJSONObject(i)));
        }

        mFeatureTexts = new ArrayList<>();
        JSONArray lFeaturesJsonArray = aJsonObject.getJSONArray(FEATURE_TEXT_KEY);

        for (int i = 0; i < lFeaturesJsonArray.length(); i++) {
          // optJSONObject returns null for an element that is not an object. FeatureText then
          // receives that null, so what happens depends on Utility.parseJSONString.
          mFeatureTexts.add(new FeatureText(lFeaturesJsonArray.optJSONObject(i)));
        }

        // The STT url and product title are read through Utility.parseJSONString, which sets them
        // apart from the strict getString reads above.
        mSttUrl = Utility.parseJSONString(aJsonObject, STT_URL_KEY);
        mProductTitle = Utility.parseJSONString(aJsonObject, PRODUCT_TITLE_KEY);
      }


      /**
       * Get the featureId.
       *
       * @return The featureId.
       */
      public int getFeatureId() {
        return (mFeatureId);
      }


      /**
       * Get the themeId.
       *
       * @return The themeId.
       */
      public int getThemeId() {
        return (mThemeId);
      }


      /**
       * Get the externalUrl.
       *
       * @return The externalUrl.
       */
      public String getExternalUrl() {
        return (mExternalUrl);
      }


      /**
       * Get the imageUrl.
       *
       * @return The imageUrl.
       */
      public String getFeatureImageUrl() {
        return (mFeatureImageUrl);
      }


      /**
       * Get the large feature imageUrl.
       *
       * @return The large feature imageUrl.
       */
      public String getLargeFeatureImageUrl() {
        return (mLargeFeatureImageUrl);
      }


      /**
       * Get the parentProductId.
       *
       * @return The parentProductId.
       */
      public int getParentProductId() {
        return (mParentProductId);
      }


      /**
       * Get the order.
       *
       * @return The order.
       */
      public int getOrder() {
        return (mOrder);
      }


      /**
       * Get the displayType.
       *
       * @return The displayType.
       */
      public int getDisplayType() {
        return (mDisplayType);
      }


      /**
       * Get if it is VR content.
       *
       * @return If it is VR content.
       */
      public boolean isVRContent() {
        return (mIsVRContent);
      }


      /**
       * Get the latest redemption date.
       *
       * @return The latest redemption date.
       */
      public String getLatestRedemptionDate() {
        return (mLatestRedemptionDate);
      }


      /**
       * Get the list of support flags.
       *
       * @return The list of support flags.
       */
      public ArrayList<SupportFlag> getSupportFlags() {
        return (mSupportFlags);
      }


      /**
       * Get the navigation link type.
       *
       * @return The navigation link type.
       */
      public String getNavigationLinkType() {
        return (mNavigationLinkType);
      }


      /**
       * Get the navigation link.
       *
       * @return The navigation link.
       */
      public String getNavigationLink() {
        return (mNavigationLink);
      }


      /**
       * Get the list of feature text.
       *
       * @return The list of feature text.
       */
      public ArrayList<FeatureText> getFeatureTexts() {
        return (mFeatureTexts);
      }


      /**
       * Get the stt url.
       *
       * @return The stt url.
       */
      public String getSttUrl() {
        return (mSttUrl);
      }


      /**
       * Get the product title.
       *
       * @return The product title.
       */
      public String getProductTitle() {
        return (mProductTitle);
      }
    }

    /*===========================================================================================
   FEATURE TEXT CLASS
    ===========================================================================================*/


    /**
     * Class to represent a {@link FeatureText}.
     */
    public static class FeatureText implements Serializable {

      /**
       * The unique id for the class used for serialisation.
       */
      private static final long serialVersionUID = -8331805854027767333L;

      /**
       * The key for the line number.
       */
      private static final String LINE_NUMBER_KEY = "name";

      /**
       * The key for the text.
       */
      private static final String TEXT_KEY = "text";

      /**
       * The key for the language code.
       */
      private static final String LANGUAGE_CODE_KEY = "languageCode";

      /**
       * The key for the hex code.
       */
      private static final String HEX_CODE_KEY = "hexCode";

      /**
       * The line number.
       */
      private String mLineNumber;

      /**
       * The feature text.
       */
      private String mText;

      /**
       * The language code.
       */
      private String mLanguageCode;

      /**
       * The hex code.
       */
      private String mHexCode;


      /**
       * Constructor for the class.
       *
       * @param aJsonObject The JSONObject for building the {@link FeatureText} object.
       */
      public FeatureText(JSONObject aJsonObject) throws JSONException {
        // The line number is read from the "name" key, as LINE_NUMBER_KEY defines, and not from a
        // key named after line numbers.
        mLineNumber = Utility.parseJSONString(aJsonObject, LINE_NUMBER_KEY);
        mText = Utility.parseJSONString(aJsonObject, TEXT_KEY);
        mLanguageCode = Utility.parseJSONString(aJsonObject, LANGUAGE_CODE_KEY);
        mHexCode = Utility.parseJSONString(aJsonObject, HEX_CODE_KEY);
      }


      /**
       * Get the line number.
       *
       * @return The line number.
       */
      public String getLineNumber() {
        return (mLineNumber);
      }


      /**
       * Get the text.
       *
       * @return The text.
       */
      public String getText() {
        return (mText);
      }


      /**
       * Get the language code.
       *
       * @return The language code.
       */
      public String getLanguageCode() {
        return (mLanguageCode);
      }


      /**
       * Get the hex code.
       *
       * @return The hex code.
       */
      public String getHexCode() {
        return (mHexCode);
      }
    }
  }
}
