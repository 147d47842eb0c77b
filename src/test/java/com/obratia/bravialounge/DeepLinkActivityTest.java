package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.BackendServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The system's search UI opens a suggestion row of the app's search provider through the deep link
 * screen, which stores that title as the deep link target; a typed search is not the deep link
 * screen's to handle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class DeepLinkActivityTest {

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void suggestionRowOpensItsTitle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setApiKey(context, "local-us-phone");
        // The term goes in the suggestion path and also as the selection argument.
        Cursor row = context.getContentResolver().query(Uri.parse("content://" + context.getString(R.string.content_provider)
                + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/harbour"), null, " ?", new String[] {"harbour"}, null);
        // Fails when the provider returns no row for the term.
        assertTrue(row.moveToFirst());
        // The row's _ID is the movie id that the deep link screen has to store.
        int movieId = row.getInt(row.getColumnIndex(android.provider.BaseColumns._ID));

        // the intent that the search UI builds from the row and the searchable data
        Intent suggestion = new Intent(row.getString(row.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)),
                Uri.parse(searchableAttribute(context, "searchSuggestIntentData") + "/"
                        + Uri.encode(row.getString(row.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)))));
        // Resolution goes through the manifest's intent filters, so this fails if DeepLinkActivity
        // stops declaring the suggestion's action and data.
        assertEquals(DeepLinkActivity.class.getName(),
                context.getPackageManager().queryIntentActivities(suggestion, 0).get(0).activityInfo.name);
        // setup is enough: the id is stored while the activity starts.
        Robolectric.buildActivity(DeepLinkActivity.class, suggestion).setup();
        assertEquals(movieId, DataManager.getDeepLinkMovieId());
    }

    @Test
    public void typedSearchIsNotDeclared() {
        Context context = RuntimeEnvironment.getApplication();
        Intent typed = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "harbour").setPackage(context.getPackageName());
        // Limited to this package, so search activities of other apps don't count.
        assertTrue(context.getPackageManager().queryIntentActivities(typed, 0).isEmpty());
    }

    /**
     * Reads a raw attribute of app_searchable. An attribute that isn't set returns null, and the
     * built URI then starts with "null".
     */
    private static String searchableAttribute(Context context, String name) throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.app_searchable);
        // The loop stops at the first start tag, which is the searchable element.
        while (parser.next() != XmlResourceParser.START_TAG) {
            // the searchable element is the first tag
        }
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name);
    }
}
