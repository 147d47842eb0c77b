package com.obratia.bravialounge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.networking.Logger;

/**
 * Class used to "catch" Bravia deep link Uris, store the deep link target and hand over to the SplashActivity.
 */
public class DeepLinkActivity extends AppCompatActivity {

  public static final String TAG = DeepLinkActivity.class.getSimpleName();

  public static final String EXTRA_DEEPLINK_URI = "EXTRA_DEEPLINK_URI";

  /**
   * The key text differs from the constant's name; senders must use this constant, not the literal
   * name.
   */
  public static final String EXTRA_EXIT_APP_ON_BACK = "EXTRA_EXIT_APP_ON_BACK_PRESS";

  private static final String DEEPLINK_BASE_URL = "braviacore://launch";

  // Query keys Used in Bravia Deep-Link URL
  private static final String DEEPLINK_QUERY_MOVIE_ID_KEY = "movieId";

  private static final String DEEPLINK_QUERY_COLLECTION_KEY = "collection";

  private static final String DEEPLINK_QUERY_SEARCH_KEY = "search";

  private static final String DEEPLINK_QUERY_URL_KEY = "url";

  // used to redirect user to the Bravia Core page on the Play Store
  private static final String DEEPLINK_PLAY_STORE_PREFIX =
      "market://details?id=com.sonypicturescore&url=";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deep_link);

    final Intent intent = getIntent();
    Uri deepLinkUri = intent.getData();
    // The notification id is stored only when the extra is present; otherwise the earlier stored
    // id is left unchanged.
    if (intent.getExtras() != null) {
      if (intent.getExtras().containsKey("EXTRA_NOTIFICATION_ID")) {
        DataManager.setDeepLinkNotificationId(intent.getExtras().getInt("EXTRA_NOTIFICATION_ID"));
      }
    }

    // Fall back to the deep link uri passed as an extra
    if (deepLinkUri == null || deepLinkUri.toString().isEmpty()) {
      // Runs only when the intent has no data URI. If the extras are missing this throws, and
      // Uri.parse also throws when the string extra is null.
      deepLinkUri = Uri.parse(intent.getExtras().getString(EXTRA_DEEPLINK_URI));
    }

    DataManager.setDeepLinkExitOnBack(intent.getBooleanExtra(EXTRA_EXIT_APP_ON_BACK, true));

    Logger.protectedLog(TAG, "Deeplink Uri: " + deepLinkUri.toString());

    // Unwrap a deep link nested in the "url" query parameter
    if (deepLinkUri.getQueryParameter(DEEPLINK_QUERY_URL_KEY) != null) {
      // Unwrapped one level only: a "url" value itself carrying a "url" parameter is not unwrapped
      // again.
      deepLinkUri = Uri.parse(deepLinkUri.getQueryParameter(DEEPLINK_QUERY_URL_KEY));
    }

    final String movieId = deepLinkUri.getQueryParameter(DEEPLINK_QUERY_MOVIE_ID_KEY);
    final String collection = deepLinkUri.getQueryParameter(DEEPLINK_QUERY_COLLECTION_KEY);
    final String search = deepLinkUri.getQueryParameter(DEEPLINK_QUERY_SEARCH_KEY);

    // When several parameters are present, search wins over movieId, which wins over collection.
    // Only one deep link target is stored.
    if (search != null) {
      DataManager.setDeepLinkSearch(search);
    } else if (movieId != null) {
      // A non-numeric movieId throws NumberFormatException and the activity crashes.
      DataManager.setDeepLinkMovieId(Integer.parseInt(movieId));
    } else if (collection != null) {
      DataManager.setDeepLinkCollection(collection);
    }

    final Intent redirectIntent = new Intent(this, SplashActivity.class);
    startActivity(redirectIntent);
    // Every activity in the task is closed, so Splash starts fresh and reads the stored deep link
    // target.
    finishAffinity();
  }

  /**
   * Create a Bravia deep link Uri, optionally prefixed with the Play Store link.
   *
   * @param accessibility prepend the Play Store prefix when true
   * @param movieId pass a negative value to leave out the movie id
   * @param collection collection query value
   * @param search search query value
   * @return the deep link Uri
   */
  public static Uri createBraviaDeepLinkUri(boolean accessibility, final int movieId,
                                   final String collection, final String search) {
    final StringBuilder stringBuilder = new StringBuilder();

    if (accessibility) {
      stringBuilder.append(DEEPLINK_PLAY_STORE_PREFIX);
    }

    stringBuilder.append(DEEPLINK_BASE_URL);

    final com.obratia.networking.Utility.QueryUrlBuilder queryUrlBuilder =
        new com.obratia.networking.Utility.QueryUrlBuilder(stringBuilder.toString());
    // A negative id leaves the parameter out; for example -1 (INVALID_ID) gives no movieId key,
    // while 0 is kept.
    if (movieId >= 0) {
      queryUrlBuilder.addQuery(DEEPLINK_QUERY_MOVIE_ID_KEY, movieId);
    }

    queryUrlBuilder.addQuery(DEEPLINK_QUERY_COLLECTION_KEY, collection);
    queryUrlBuilder.addQuery(DEEPLINK_QUERY_SEARCH_KEY, search);

    return Uri.parse(queryUrlBuilder.build());
  }

}
