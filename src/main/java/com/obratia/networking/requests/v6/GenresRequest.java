package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Genres request fetches a list of content genres.
 */
public class GenresRequest extends ApiRequest {

  /*===========================================================================================
      GENRES METHODS
  ===========================================================================================*/

  /**
   * Constructor for the class.
   *
   * @param aApiKey   The key for the {@link Request}.
   * @param aLanguage The language for the {@link Request}.
   */
  private GenresRequest(String aApiKey, String aLanguage) {
    super(aApiKey, aLanguage);
  }

  @Override
  public ApiResponse getResponse() {
    return new Response();
  }

  @Override
  public String generateHttpRequestUrl(String aApiKey) {
    // The URL takes no parameters, so it depends only on the string resource; the language travels
    // through the base request.
    StringBuilder lStringBuilder = new StringBuilder(BASE_V6_URL);
    lStringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_genres_request_string));
    return lStringBuilder.toString();
  }

  @Override
  public int getRequestType() {
    return ServiceConstants.ApiRequestCode.GENRES_V6.ordinal();
  }


  /*===========================================================================================
      GENRES BUILDER CLASS
  ===========================================================================================*/

  /**
   * Builder class for generating be Request Object for fetching a list of content genres.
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
     * Sets the language for the Request.
     *
     * @param aLanguage The language
     * @return The Builder.
     */
    public Builder setLanguage(String aLanguage) {
      mLanguage = aLanguage;
      return (this);
    }


    /**
     * Builds the Request Object for fetching a list of content genres.
     */
    public GenresRequest createGenresRequest() throws ApiRequestException {
      if (mApiKey == null) {
        throw new ApiRequestException("ApiKey cannot be null");
      }

      if (mLanguage == null) {
        // The message says AppLang although the builder field is mLanguage; the check concerns
        // setLanguage.
        throw new ApiRequestException("AppLang cannot be null");
      }

      return (new GenresRequest(mApiKey, mLanguage));
    }
  }


  /*===========================================================================================
      GENRES RESPONSE CLASS
  ===========================================================================================*/

  /**
   * Response class for the Genres request.
   */
  public static class Response extends ApiResponse {

    /*===========================================================================================
        RESPONSE KEYS
    ===========================================================================================*/

    /**
     * The key for the genre list.
     */
    private static final String GENRE_LIST_KEY = "genreList";


    /**
     * The key for the genre id.
     */
    private static final String ID_KEY = "id";


    /**
     * The key for the localised title.
     */
    private static final String LOCALISED_TITLE_KEY = "localisedTitle";


    /**
     * The key for the title.
     */
    private static final String TITLE_KEY = "title";


    /**
     * The list of {@link Genre}'s for the request.
     */
    private ArrayList<Genre> mGenreList;


    /**
     * Constructor for the class.
     */
    public Response() {
      mGenreList = new ArrayList<>();
    }


    @Override
    protected void parseResponse(JSONObject aJsonObject) throws JSONException {
      JSONArray lJsonArray = aJsonObject.getJSONArray(GENRE_LIST_KEY);
      // getJSONArray throws when "genreList" is absent, so this check never fails. An empty array
      // gives an empty list.
      if (lJsonArray != null) {
        Genre lGenre;
        for (int i =0; i < lJsonArray.length(); i++) {
          // Genres are appended, so parsing twice on the same Response duplicates them.
          lGenre = new Genre(lJsonArray.getJSONObject(i));
          mGenreList.add(lGenre);
        }
      }
    }


    /**
     * Get the {@link Genre} list.
     *
     * @return The {@link Genre} List.
     */
    public ArrayList<Genre> getGenreList() {
      return (mGenreList);
    }

    /*===========================================================================================
      GENRE CLASS
    ===========================================================================================*/

    /**
     * Class to represent a {@link Genre}.
     */
    public static class Genre {

      /**
       * The genre id.
       */
      private int mId;


      /**
       * The localised title.
       */
      private String mLocalisedTitle;


      /**
       * The title.
       */
      private String mTitle;


      /**
       * Constructor for the class.
       *
       * @param aJsonObject The JSONObject for building the {@link Genre} object.
       */
      public Genre(JSONObject aJsonObject) throws JSONException {
        // The id, localised title and title are all required; if any is missing, JSONException
        // aborts the whole genre list.
        mId = aJsonObject.getInt(ID_KEY);
        mLocalisedTitle = aJsonObject.getString(LOCALISED_TITLE_KEY);
        mTitle = aJsonObject.getString(TITLE_KEY);
      }


      /**
       * Get the id.
       *
       * @return The id.
       */
      public int getId() {
        return (mId);
      }


      /**
       * Get the localisedTitle.
       *
       * @return The localisedTitle.
       */
      public String getLocalisedTitle() {
        return (mLocalisedTitle);
      }


      /**
       * Get the title.
       *
       * @return The title.
       */
      public String getTitle() {
        return (mTitle);
      }
    }
  }
}
