/*
 * Builds the request that reports a movie download's state to the service. The Builder collects
 * and checks the API key, session, device model, movie id, quality and state, and only then calls
 * the private constructor. The request turns those values, the encoded device model and the
 * Android release into a URL by filling a string resource after BASE_URL, and gives its type as
 * the REPORT_DOWNLOAD_STATE ordinal. Its Response reads nothing from the reply.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDownloadStateRequest extends ApiRequest {

	/**
	 * Indicates that the download was requested but is not being processed yet
	 */
	public static final int DOWNLOAD_PENDING = 1;
	/**
	 * Indicates that the download has started
	 */
	public static final int DOWNLOAD_STARTED = 2;
	/**
	 * Indicates that the download is cancelled
	 */
	public static final int DOWNLOAD_CANCELLED = 3;
	/**
	 * Indicates that the download is paused
	 */
	public static final int DOWNLOAD_PAUSED = 4;
	/**
	 * Indicates that the download has finished
	 */
	public static final int DOWNLOAD_FINISHED = 5;

	private String mApiKey;
	private String mSession;
	private String mDeviceModel;
	private int mMovieId;
	private int mDownloadState;
	private String mQuality;

	private UpdateDownloadStateRequest(String apiKey, String session, String deviceModel, int movieId, int downloadState, String quality) {
		mMovieId = movieId;
		mDownloadState = downloadState;
		mQuality = quality;
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}

	/**
	 * @return the url of the {@link UpdateDownloadStateRequest}
	 */
	@Override
	public String generateHttpRequestUrl(String unused) {
		// Locale.ENGLISH keeps the integer id and state in ASCII digits whatever the device
		// locale. The argument order must match the placeholders in
		// update_download_state_request_string, and the device model is URI-encoded so characters
		// such as spaces cannot break the URL.
		return new StringBuilder(BASE_URL).append(String.format(Locale.ENGLISH,
				APPLICATION_CONTEXT.getString(R.string.update_download_state_request_string),
				mApiKey,
				mSession,
				mMovieId,
				mQuality,
				mDownloadState,
				Uri.encode(mDeviceModel),
				Build.VERSION.RELEASE)).toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		// The type code is the constant's position in ApiRequestCode, so reordering that enum
		// changes the number returned here.
		return ServiceConstants.ApiRequestCode.REPORT_DOWNLOAD_STATE.ordinal();
	}

	public static class Builder {

		/**
		 * Marks a movie id that was never set: any id of -1 or less is rejected at build time,
		 * while 0 passes.
		 */
		private static final int UNSET_ID = -1;

		private String mApiKey;
		private String mSession;
		private String mDeviceModel;
		private int mMovieId = UNSET_ID;
		/**
		 * The builder never checks this value; if setState is not called it stays 0, which matches
		 * none of the DOWNLOAD_* constants.
		 */
		private int mState;
		private String mQuality;

		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}

		public Builder setSession(String session) {
			mSession = session;
			return this;
		}

		public Builder setDeviceModel(String deviceModel) {
			mDeviceModel = deviceModel;
			return this;
		}

		public Builder setMovieId(int movieId) {
			mMovieId = movieId;
			return this;
		}

		public Builder setState(int state) {
			mState = state;
			return this;
		}

		public Builder setQuality(String quality) {
			mQuality = quality;
			return this;
		}

		/**
		 * Checks run in this order and the first failure is thrown, so a builder missing both key
		 * and session reports only the key.
		 */
		public UpdateDownloadStateRequest createUpdateDownloadStateRequest() throws ApiRequestException {
			if (mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			} else if (mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			} else if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			} else if (mQuality == null) {
				throw new ApiRequestException("Quality cannot be null");
			} else if (mMovieId <= UNSET_ID) {
				throw new ApiRequestException("MovieId must be greater than or equal to 0");
			}
			return new UpdateDownloadStateRequest(mApiKey, mSession, mDeviceModel, mMovieId, mState, mQuality);
		}
	}

	public static class Response extends ApiResponse {

		/**
		 * Reads no field from the reply body.
		 */
		@Override
		protected void parseResponse(JSONObject response) throws JSONException {

		}
	}
}
