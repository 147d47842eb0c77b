package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Forced request fetches a set of videos which can be force-played for the user.
 */
public class ForcedRequest extends ApiRequest {

  /*===========================================================================================
    FORCED REQUEST PARAMETERS
  ===========================================================================================*/

  /**
   * The Forced ID, unique for the forced list.
   */
  private int mForcedId;


  /**
   * The image width.
   */
  private int mWidth;


  /*===========================================================================================
    FORCED METHODS
  ===========================================================================================*/

  /**
   * Constructor for the class.
   *
   * @param aApiKey     The key for the {@link Request}.
   * @param aAppLang    The language for the {@link Request}.
   * @param aForcedId   The Forced ID, unique for the forced list.
   * @param aWidth      The image width.
   */
  private ForcedRequest(String aApiKey, String aAppLang, int aForcedId, int aWidth) {
    // Carries no session header, unlike the Features and Forgotten PIN requests; only the api key
    // and language are passed on.
    super(aApiKey, aAppLang);

    mForcedId = aForcedId;
    mWidth = aWidth;
  }


  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String aApiKey) {
    StringBuilder lStringBuilder = new StringBuilder(BASE_V6_URL);
    // Locale.ENGLISH keeps the forced id and width in ASCII digits in the URL. The arguments
    // follow the resource's placeholder order: forced id, then width.
    lStringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_forced_request_string), mForcedId, mWidth));
    return lStringBuilder.toString();
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.FORCED_V6.ordinal();
  }

  /*===========================================================================================
    FORCED BUILDER CLASS
  ===========================================================================================*/

  /**
   * Builder class for generating be Request Object for fetching a set of videos which can be
   * force-played for the user.
   */
  public static class Builder {

    /**
     * The unset id, used to set whether a parameter is being used to modify the result.
     */
    private static final int UNSET_ID = -1;


    /**
     * The api key for the {@link Request}.
     */
    private String mApiKey;


    /**
     * The api request language parameter.
     */
    private String mAppLanguage;


    /**
     * The Forced ID, unique for the forced list.
     */
    private int mForcedId = UNSET_ID;


    /**
     * The image width.
     */
    private int mWidth;


    /**
     * Sets the API Key for the Request.
     *
     * @param aApiKey The API Key.
     * @return The Builder.
     */
    public Builder setApiKey(String aApiKey) {
      this.mApiKey = aApiKey;
      return (this);
    }


    /**
     * Sets the AppLanguage for the Request.
     *
     * @param aAppLanguage The AppLanguage.
     * @return The Builder.
     */
    public Builder setAppLanguage(String aAppLanguage) {
      this.mAppLanguage = aAppLanguage;
      return (this);
    }


    /**
     * Sets the Forced ID.
     *
     * @param aForcedId The Forced ID.
     * @return The Builder.
     */
    public Builder setForcedId(int aForcedId) {
      this.mForcedId = aForcedId;
      return (this);
    }


    /**
     * Sets the image width.
     *
     * @param aWidth The image width.
     * @return The Builder.
     */
    public Builder setWidth(int aWidth) {
      this.mWidth = aWidth;
      return (this);
    }


    /**
     * Builds the Request Object for fetching a set of videos which can be force-played.
     */
    public ForcedRequest createForcedRequest() throws  ApiRequestException {
      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mAppLanguage == null) {
        throw new ApiRequestException("AppLanguage cannot be null");
      }

      // Only the sentinel -1 is rejected. Other negative ids pass despite the message, and a width
      // left unset is sent as 0.
      if (mForcedId == UNSET_ID) {
        throw new ApiRequestException("ForcedId must be greater than or equal to 0");
      }

      return (new ForcedRequest(mApiKey, mAppLanguage, mForcedId, mWidth));
    }
  }


  /*===========================================================================================
    FORCED RESPONSE CLASS
  ===========================================================================================*/

  /**
   * Response class for the Forced request.
   */
  public static class Response extends ApiResponse implements Serializable {

    /*===========================================================================================
      RESPONSE KEYS
    ===========================================================================================*/

    /**
     * The unique id for the class used for serialisation.
     */
    private static final long serialVersionUID = 325375743208223799L;


    /**
     * The key for the products response array.
     */
    private static final String PRODUCTS_KEY = "products";


    /**
     * The key for the playlist parent product uid.
     */
    private static final String PLAYLIST_PARENT_PRODUCT_UID_KEY = "playlistParentProductUId";


    /**
     * The key for the coming soon flag.
     */
    private static final String COMING_SOON_KEY = "comingSoon";

    /**
     * The key for the packshots response array.
     */
    private static final String PACKSHOTS_KEY = "packshots";


    /**
     * The key for the title.
     */
    private static final String TITLE_KEY = "title";


    /**
     * The key for the rating.
     */
    private static final String RATING_KEY = "rating";


    /**
     * The key for the transaction types response array.
     */
    private static final String TRANSACTION_TYPES_KEY = "transactionTypes";


    /**
     * The key for the duration.
     */
    private static final String DURATION_KEY = "duration";


    /**
     * The key for the genres response array.
     */
    private static final String GENRES_KEY = "genres";


    /**
     * The key for the number of episodes.
     */
    private static final String NUMBER_OF_EPISODES_KEY = "numberOfEpisodes";


    /**
     * The key for the season.
     */
    private static final String SEASON_KEY = "season";


    /**
     * The playlist parent product uid.
     */
    private String mPlaylistParentProductUId;


    /**
     * The list of {@link ForcedProduct}'s for the request.
     */
    private ArrayList<ForcedProduct> mProducts;


    /**
     * Constructor for the class.
     */
    public Response() {
      mProducts = new ArrayList<>();
    }


    @Override
    protected void parseResponse(JSONObject aJsonObject) throws JSONException {
      // The playlist parent uid is required; when it is missing, getString throws before any
      // products are read.
      mPlaylistParentProductUId = aJsonObject.getString(PLAYLIST_PARENT_PRODUCT_UID_KEY);

      JSONArray lJsonArray = aJsonObject.getJSONArray(PRODUCTS_KEY);
      ForcedProduct lForcedProduct;
      // getJSONArray already throws when the key is missing, so the null check is never true. An
      // empty array gives an empty product list.
      if (lJsonArray != null && lJsonArray.length() > 0) {
        for (int i =0; i < lJsonArray.length(); i++) {
          // A single malformed product throws and leaves mProducts holding only the items parsed
          // before it.
          lForcedProduct = new ForcedProduct(lJsonArray.getJSONObject(i));
          mProducts.add(lForcedProduct);
        }
      }
    }


    /**
     * Get the {@link ForcedProduct} list.
     *
     * @return The {@link ForcedProduct} List.
     */
    public ArrayList<ForcedProduct> getProducts() {
      return (mProducts);
    }


    /**
     * Get the playlist parent product uid.
     *
     * @return The playlist parent product uid.
     */
    public String getPlaylistParentProductUId() {
      return (mPlaylistParentProductUId);
    }


    /*===========================================================================================
      PRODUCT CLASS
    ===========================================================================================*/

    /**
     * Class to represent a {@link ForcedProduct}.
     */
    public static class ForcedProduct implements Serializable {

      /**
       * The unique id for the class used for serialisation.
       */
      private static final long serialVersionUID = 6792179933994166971L;


      /**
       * The {@link Packshot} list.
       */
      private ArrayList<Packshot> mPackshots;


      /**
       * The eligible transaction types.
       */
      private ArrayList<Integer> mTransactionTypes;


      /**
       * The eligible genres.
       */
      private ArrayList<Integer> mGenres;


      /**
       * Whether the product is coming soon.
       */
      private boolean mComingSoon;


      /**
       * The parent product id.
       */
      private int mParentProductId;


      /**
       * The number of episodes.
       */
      private int mNumberOfEpisodes;


      /**
       * The season.
       */
      private int mSeason;


      /**
       * The title.
       */
      private String mTitle;


      /**
       * The rating.
       */
      private String mRating;


      /**
       * The duration.
       */
      private String mDuration;


      /**
       * Constructor for the class.
       *
       * @param aJsonObject The JSONObject for building the {@link ForcedProduct} object.
       */
      public ForcedProduct(JSONObject aJsonObject) throws JSONException {
        mPackshots = new ArrayList<>();
        mTransactionTypes = new ArrayList<>();
        mGenres = new ArrayList<>();

        // All scalar fields are required. Because the lists are created first, they are never
        // null, but a throw here leaves the object unfinished.
        mComingSoon = aJsonObject.getBoolean(COMING_SOON_KEY);
        mParentProductId = aJsonObject.getInt("parentProductId");
        mTitle = aJsonObject.getString(TITLE_KEY);
        mRating = aJsonObject.getString(RATING_KEY);
        mDuration = aJsonObject.getString(DURATION_KEY);
        mNumberOfEpisodes = aJsonObject.getInt(NUMBER_OF_EPISODES_KEY);
        mSeason = aJsonObject.getInt(SEASON_KEY);

        // Packshots, transaction types and genres are each required arrays, read in that order.
        // Transaction types and genres must hold integers or coercible values, or getInt throws.
        JSONArray lJsonArray = aJsonObject.getJSONArray(PACKSHOTS_KEY);
        if (lJsonArray != null && lJsonArray.length() > 0) {
          for (int i =0; i < lJsonArray.length(); i++) {
            mPackshots.add(new Packshot(lJsonArray.getJSONObject(i)));
          }
        }

        lJsonArray = aJsonObject.getJSONArray(TRANSACTION_TYPES_KEY);
        if (lJsonArray != null && lJsonArray.length() > 0) {
          for (int i =0; i < lJsonArray.length(); i++) {
            mTransactionTypes.add(lJsonArray.getInt(i));
          }
        }

        lJsonArray = aJsonObject.getJSONArray(GENRES_KEY);
        if (lJsonArray != null && lJsonArray.length() > 0) {
          for (int i =0; i < lJsonArray.length(); i++) {
            mGenres.add(lJsonArray.getInt(i));
          }
        }
      }


      /**
       * Get comingSoon.
       *
       * @return comingSoon.
       */
      public boolean isComingSoon() {
        return (mComingSoon);
      }


      /**
       * Get the list of {@link Packshot}.
       *
       * @return The list of {@link Packshot}.
       */
      public ArrayList<Packshot> getPackshots() {
        return (mPackshots);
      }


      /**
       * Get parentProductId.
       *
       * @return parentProductId.
       */
      public int getParentProductId() {
        return (mParentProductId);
      }


      /**
       * Get title.
       *
       * @return title.
       */
      public String getTitle() {
        return (mTitle);
      }


      /**
       * Get rating.
       *
       * @return rating.
       */
      public String getRating() {
        return (mRating);
      }


      /**
       * Get transactionTypes.
       *
       * @return transactionTypes.
       */
      public ArrayList<Integer> getTransactionTypes() {
        return (mTransactionTypes);
      }


      /**
       * Get duration.
       *
       * @return duration.
       */
      public String getDuration() {
        return (mDuration);
      }


      /**
       * Get genres.
       *
       * @return genres.
       */
      public ArrayList<Integer> getGenres() {
        return (mGenres);
      }


      /**
       * Get numberOfEpisodes.
       *
       * @return numberOfEpisodes.
       */
      public int getNumberOfEpisodes() {
        return (mNumberOfEpisodes);
      }


      /**
       * Get season.
       *
       * @return season.
       */
      public int getSeason() {
        return (mSeason);
      }
    }
  }
}
