package com.obratia.bravialounge.provider;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.core.eet.eetswitchermanagers.EETSessionSwitcherManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class handles search requests coming from the
 * Android Suggestion Framework.
 *
 */
public class ContentProvider extends android.content.ContentProvider {
	
	private final int URI_PATH_CODE = 1;
	private final long SEARCH_WAIT_CONSTANT = 10;	
	private final String UNKNOWN_URI_OPERATION_EXCEPTION_ERROR_MESSAGE = "Unknown uri:";
	private final String MOVIE_ID_PREFIX = "search?movieId=";
	private final String CONTENT_MIME_TYPE = "video/mp4";
	
	private ContentResolver mContentResolver;
	private static UriMatcher mUriMatcher;
	private static final String QUERY_BUILDER_TABLE_NAME = "video";
	private static final String[] QUERY_PROJECTION = new String[] { BaseColumns._ID,
		SearchManager.SUGGEST_COLUMN_TEXT_1,
		SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
		SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
		SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
		SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID };
	
	private static MatrixCursor mMatrixCursor = new MatrixCursor(QUERY_PROJECTION);
	/**
	 * COLUMN_MAP also maps TEXT_2, PRODUCTION_YEAR and DURATION, which are not in
	 * QUERY_PROJECTION. The cursor returned by query never carries them.
	 */
	private static final HashMap<String, String> COLUMN_MAP = buildMap();
	private static final SQLiteQueryBuilder QUERY_BUILDER = new SQLiteQueryBuilder();
	
	// Set by the search callbacks once a response has arrived
	private volatile boolean mSearchReceived = false; 
	
	protected SessionManager mSessionManager;
	protected ContentManager mContentManager;
	
	/*
     * This creates a static mapping from single key to the actual
     * database columns necessary for the search suggestion framework.
     * In most cases, the key is the same as the column.
     */
	private static HashMap<String, String> buildMap() {
		final HashMap<String, String> map = new HashMap<String, String>();
		map.put(BaseColumns._ID, BaseColumns._ID);
		map.put(SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_1);
		map.put(SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_TEXT_2);
		map.put(SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE, SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE);
		map.put(SearchManager.SUGGEST_COLUMN_CONTENT_TYPE, SearchManager.SUGGEST_COLUMN_CONTENT_TYPE);
		map.put(SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR, SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR);
		map.put(SearchManager.SUGGEST_COLUMN_INTENT_ACTION, SearchManager.SUGGEST_COLUMN_INTENT_ACTION);
		map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
		map.put(SearchManager.SUGGEST_COLUMN_DURATION, SearchManager.SUGGEST_COLUMN_DURATION);
		return map;
	}
	
	static {
		QUERY_BUILDER.setTables(QUERY_BUILDER_TABLE_NAME);
		QUERY_BUILDER.setProjectionMap(COLUMN_MAP);
	}
	
	/**
	 * Android needs a public no-argument constructor to instantiate the provider. All setup
	 * happens in onCreate.
	 */
	public ContentProvider() {
	}
	
	@Override
	public boolean onCreate() {
		Context context = getContext();
		mContentResolver = context.getContentResolver();
		mUriMatcher = buildUriMatcher();
		// The application context is set on DataManager before the session manager is initialised
		// and read, and the steps below depend on that order.
		DataManager.setApplicationContext(getContext().getApplicationContext());
		DataManager.initializeSessionManager(context);
		mSessionManager = DataManager.getSessionManager();
		mSessionManager.setImaxSupported(DataManager.getBooleanPreference(getContext(), "bc.IMAX_SUPPORTED"));
		// This cast requires the session manager from DataManager to be an
		// EETSessionSwitcherManager. Any other type throws ClassCastException here.
		mContentManager = new EETContentManager(((EETSessionSwitcherManager) mSessionManager).getEETSessionManager(),
				DataManager.getUserDataManager());
		return true;
	}
	
	private UriMatcher buildUriMatcher() {
		UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
		// The authority comes from a string resource, so it must match the provider authority
		// declared for this app.
		String packageName = getContext().getResources().getString(R.string.content_provider);
        // To match the path number 1 without query string
		matcher.addURI(packageName, SearchManager.SUGGEST_URI_PATH_QUERY, URI_PATH_CODE);
		matcher.addURI(packageName,
				SearchManager.SUGGEST_URI_PATH_QUERY + "/*", URI_PATH_CODE);		
		return matcher;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
	
	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}
	
	/**
	 * Method that executes the search request and pass back the results via the
	 * implemented ContentResponse interface.
	 * 
	 * @param searchCriteria
	 *            Search criteria
	 */
	private void executeSearch(final String searchCriteria){
		final MatrixCursor cursor = mMatrixCursor;
		mContentManager.requestSearchContent(searchCriteria,  new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
			@Override
			public void onUpdate(final ArrayList<BaseItem> responseData,
					final SessionManager.RequestType requestType) {
			}

			@Override
			public void onFailure(final SessionManager.ErrorType errorType,
					final String errorMessage,
					final int errorCode,
					final Exception e,
					final SessionManager.RequestType requestType) {
				// A failure still ends the wait. The caller then gets an empty cursor rather than
				// an exception.
				mSearchReceived = true;
			}

			@Override
			public void onSuccess(final ArrayList<BaseItem> responseData,
					final SessionManager.RequestType requestType) {				
				for (BaseItem baseItem : responseData) {
					cursor.addRow(convertToRow(baseItem));
				}
				mSearchReceived = true;
			}
		});
		// Wait for search to complete
		while (!mSearchReceived){
			try {
				Thread.sleep(SEARCH_WAIT_CONSTANT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The flag is reset here so the next search waits again instead of returning at once.
		mSearchReceived = false;
	}
	
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// A fresh cursor is made on every query, so results from an earlier search never leak into
		// this one. The search callback writes rows into the cursor this field held when the
		// search started.
		mMatrixCursor = new MatrixCursor(QUERY_PROJECTION);
		switch (mUriMatcher.match(uri)) {
		case URI_PATH_CODE:
			String decodedUri = null;
			try {
				decodedUri = URLDecoder.decode(uri.toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (decodedUri != null) { 
				// The search text comes from selectionArgs[0], not from the URI. The decoded URI
				// only gates whether the search runs, and a null or empty selectionArgs throws
				// here.
				executeSearch(selectionArgs[0]);
			}
			break;
		default:
			throw new UnsupportedOperationException(UNKNOWN_URI_OPERATION_EXCEPTION_ERROR_MESSAGE + uri);
		}
		mMatrixCursor.setNotificationUri(mContentResolver, uri);
		return mMatrixCursor;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;	
	}
	
	/**
	 * Method that converts a {@link BaseItem} to a row array.
	 * 
	 * @param baseItem {@link BaseItem} to convert
	 * @return Array with row data
	 */
	private String[] convertToRow(BaseItem baseItem) {
		// The row order must match QUERY_PROJECTION: _ID, TEXT_1, RESULT_CARD_IMAGE, CONTENT_TYPE,
		// INTENT_ACTION, INTENT_DATA_ID. For example, movie id 42 yields the data id
		// "search?movieId=42".
		return new String[] {
			Integer.toString(baseItem.getMovieId()),
			baseItem.getTitle(),
			baseItem.getMainPackshot().getThumbnailUrl(),
			CONTENT_MIME_TYPE,
			Intent.ACTION_VIEW,
			MOVIE_ID_PREFIX + baseItem.getMovieId() };
	}
}
