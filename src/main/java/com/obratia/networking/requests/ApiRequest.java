/*
 * Holds the shared state and plumbing for every REST call in the module. It combines static
 * endpoint settings that are set once per process with per-request headers, method, body, retry
 * flag and error bookkeeping. setApplicationContext and setEndpointConfiguration have to run
 * before setEndpoint, which resolves BASE_URL and BASE_V6_URL either from NDKStringManager or from
 * the configuration. Subclasses supply getRequestType and build their URL in
 * generateHttpRequestUrl from those statics and their own fields. The raw reply is handed to an
 * ApiResponse, whose parseString extracts the nonce, response code and error fields before passing
 * the body to a subclass hook.
 */
package com.obratia.networking.requests;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.obratia.networking.Logger;
import com.obratia.networking.NDKStringManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.Utility;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class ApiRequest {

    /**
     * Values returned by getPriority; every request starts at REGULAR_PRIORITY and nothing in this
     * class changes it.
     */
    public static final int LOW_PRIORITY = 0;
    public static final int REGULAR_PRIORITY = 1;

    /**
     * Header name that setSession replaces in place; public, unlike the other header names, so it
     * can be matched against getHeaders from outside.
     */
    public static final String HEADER_SESSION = "Session";

    protected static final String HEADER_VALUE_JSON = "application/json";
    protected static final String HEADER_ACCEPT = "accept";
    protected static final String HEADER_CONTENT_TYPE = "Content-Type";
    protected static final String HEADER_API_KEY = "ApiKey";
    protected static final String HEADER_DRM_TOKEN = "Token";
    protected static final String HEADER_APP_LANGUAGE = "AppLanguage";

    protected static final String PURCHASE_PRODUCT_TYPE = "purchaseProductType";
    protected static final String TRANSACTION_TYPE_KEY = "transactionType";
    protected static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
    protected static final String ITEM_ID = "itemId";

    protected static final String COMMA_ESCAPE = "%2C";
    protected static final int UNSET_ID = -1;

    /**
     * Process-wide and shared by every request; the base generateHttpRequestUrl refuses to proceed
     * while it is null.
     */
    protected static Context APPLICATION_CONTEXT;

    /**
     * Both stay null until setEndpoint runs, and the base generateHttpRequestUrl throws while
     * either is null.
     */
    protected static String BASE_URL;
    protected static String BASE_V6_URL;
    protected static Endpoint ENDPOINT;
    /**
     * Optional override read by setEndpoint and the three derived-URL getters; null means
     * NDKStringManager supplies every URL.
     */
    private static EndpointConfiguration sEndpointConfiguration;
    /**
     * Filled only by setContentQAEndpoint and kept separate from BASE_V6_URL.
     */
    protected static String BASE_V6_URL_ContentQA;

    private NetworkResponseListener mResponseListener;

    /**
     * Pattern used by verifyTimeStamp: local time to the second, with no zone and no milliseconds.
     */
    private String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    // 1 = regular priority, 0 = low priority
    private int mPriority = REGULAR_PRIORITY;
    /**
     * Stored as the enum name, for example GET or POST, and assigned by subclasses.
     */
    protected String mRequestMethod = RequestMethod.GET.name();
    protected ArrayList<Pair<String, String>> mHeaders;
    private int mRequestAttemptedTotal = 0;
    /**
     * Sent as text through getPostBody; stays null for requests without a body.
     */
    protected JSONObject postBody  = null;
    /**
     * Integer.MIN_VALUE marks that no HTTP status has been recorded yet.
     */
    private int mHttpStatusCode = Integer.MIN_VALUE;
    private ExceptionReason mExceptionReason = ExceptionReason.NONE;

    protected boolean mFollowRedirects = true;
    protected boolean mUseCache = false;
    /**
     * Math.random() lies in [0, 1), so ids fall between 0 and 99999 and two requests can draw the
     * same id.
     */
    protected int mId = (int) (Math.random() * 100000.0);

    // Set once the request has been retried after a session refresh
    protected boolean mRetriedAfterSessionRefresh = false;

    /**
     * Must be set before any URL is built, because subclasses read string resources through this
     * context.
     */
    public static void setApplicationContext(Context context) {
        APPLICATION_CONTEXT = context;
    }

    public static Endpoint getEndpoint() {
        return ENDPOINT;
    }

    public static void setEndpointConfiguration(EndpointConfiguration endpointConfiguration) {
        sEndpointConfiguration = endpointConfiguration;
    }

    /**
     * Must run after setEndpointConfiguration for a configuration to take effect, because the
     * branch is chosen from sEndpointConfiguration at call time.
     */
    public static void setEndpoint(Endpoint endpoint) {
        ENDPOINT = endpoint;
        // Without a configuration, each endpoint gets its own separate v4 and v6 base URL from
        // NDKStringManager.
        if (sEndpointConfiguration == null) {
            switch (endpoint) {
                case PROD:
                    BASE_URL = NDKStringManager.getBaseUrl();
                    BASE_V6_URL = NDKStringManager.getBaseUrlV6();
                    break;
                case UAT:
                    BASE_URL = NDKStringManager.getUATBaseUrl();
                    BASE_V6_URL = NDKStringManager.getUATBaseUrlV6();
                    break;
                case STAGING:
                    BASE_URL = NDKStringManager.getSTAGINGBaseUrl();
                    BASE_V6_URL = NDKStringManager.getSTAGINGBaseUrlV6();
                    break;
                case QA:
                    BASE_URL = NDKStringManager.getQABaseUrl();
                    BASE_V6_URL = NDKStringManager.getQABaseUrlV6();
                    break;
            }
        } else {
            // With a configuration, the one configured URL serves as both BASE_URL and
            // BASE_V6_URL; QA has no configured field and still takes its URLs from
            // NDKStringManager.
            switch (endpoint) {
                case PROD:
                    BASE_URL = sEndpointConfiguration.prodBaseUrl;
                    BASE_V6_URL = sEndpointConfiguration.prodBaseUrl;
                    break;
                case UAT:
                    BASE_URL = sEndpointConfiguration.uatBaseUrl;
                    BASE_V6_URL = sEndpointConfiguration.uatBaseUrl;
                    break;
                case STAGING:
                    BASE_URL = sEndpointConfiguration.stagingBaseUrl;
                    BASE_V6_URL = sEndpointConfiguration.stagingBaseUrl;
                    break;
                case QA:
                    BASE_URL = NDKStringManager.getQABaseUrl();
                    BASE_V6_URL = NDKStringManager.getQABaseUrlV6();
                    break;
            }
        }
    }

    /**
     * Builds on BASE_V6_URL only when a configuration exists and its useDefaultManifestUrl flag
     * was set to false. The flag starts true, so a fresh configuration still returns the
     * NDKStringManager URL. The two getters below follow the same rule, each with its own flag.
     */
    public static String getNonceManifestUrl() {
        return sEndpointConfiguration != null && !sEndpointConfiguration.useDefaultManifestUrl
                ? BASE_V6_URL + "/nonce/manifest.mpd" : NDKStringManager.getNonceManifestUrl();
    }

    public static String getRemoteConfigBaseUrl() {
        return sEndpointConfiguration != null && !sEndpointConfiguration.useDefaultRemoteConfigUrl
                ? BASE_V6_URL + "remote-config/" : NDKStringManager.getRemoteConfigBaseUrl();
    }

    public static String getMaintenanceModeTranslationBaseUrl() {
        return sEndpointConfiguration != null && !sEndpointConfiguration.useDefaultMaintenanceModeTranslationUrl
                ? BASE_V6_URL + "remote-config/maintenance_" : NDKStringManager.getMaintenanceModeTranslationBaseUrl();
    }

    /**
     * Only PROD, UAT and STAGING are handled; any other endpoint leaves BASE_V6_URL_ContentQA
     * unchanged.
     */
    public static void setContentQAEndpoint(Endpoint endpoint) {
        switch (endpoint) {
            case PROD:
                BASE_V6_URL_ContentQA = NDKStringManager.getBaseUrlV6ContentQA();
                break;
            case UAT:
                BASE_V6_URL_ContentQA = NDKStringManager.getUATBaseUrlV6ContentQA();
                break;
            case STAGING:
                BASE_V6_URL_ContentQA = NDKStringManager.getSTAGINGBaseUrlV6ContentQA();
                break;
        }
    }

    public static String getBaseV6Url() {
        return BASE_V6_URL;
    }

    public static String getBaseV6UrlContentQA() {
        return BASE_V6_URL_ContentQA;
    }

    /**
     * Leaves mHeaders null, so setSession and getHeaders need the list to be assigned some other
     * way first.
     */
    public ApiRequest() {
    }

    /**
     * Headers are added in the order ApiKey, optional AppLanguage, accept, Content-Type. A null
     * language omits its header entirely, while a null apiKey is still added as a pair.
     */
    public ApiRequest(String apiKey, String appLanguage) {
        mHeaders = new ArrayList<Pair<String, String>>();
        mHeaders.add(new Pair<String, String>(HEADER_API_KEY, apiKey));
        if (appLanguage != null) {
            mHeaders.add(new Pair<String, String>(HEADER_APP_LANGUAGE, appLanguage));
        }

        // Set request content type and accept type
        mHeaders.add(new Pair<String, String>(HEADER_ACCEPT, HEADER_VALUE_JSON));
        mHeaders.add(new Pair<String, String>(HEADER_CONTENT_TYPE, HEADER_VALUE_JSON));
    }

    public int getId() {
        return mId;
    }

    /**
     * Stays true until setRetriedAfterSessionRefresh(true) is called, which allows one retry after
     * a session refresh unless the flag is reset.
     */
    public boolean canRetryAfterSessionRefresh() {
        return !mRetriedAfterSessionRefresh;
    }

    public void setRetriedAfterSessionRefresh(boolean retried) {
        mRetriedAfterSessionRefresh = retried;
    }

    public void setSession(String session) {
        // Removing any existing Session pair first keeps at most one in the list. The name match
        // is case-sensitive, and each call moves the header to the end.
        mHeaders.removeIf(element -> element.first.equals(HEADER_SESSION));
        mHeaders.add(new Pair<String, String>(HEADER_SESSION, session));
    }

    public boolean isFollowRedirects() {
        return mFollowRedirects;
    }

    public void setFollowRedirects(boolean followRedirects) {
        mFollowRedirects = followRedirects;
    }

    public boolean usesCache() {
        return mUseCache;
    }

    public void setUseCache(boolean useCache) {
        mUseCache = useCache;
    }

    // Need to override in implementation
    public abstract int getRequestType();

    // Checks that base URLs and context are set; subclasses build the actual URL
    public String generateHttpRequestUrl(String lastDateSuccessfullyExecuted) throws ApiRequestException {
        // The URLs are checked before the context, so when both are missing the message names the
        // base URLs.
        if (BASE_URL == null || BASE_V6_URL == null) {
            throw new ApiRequestException("Base URLs must be set.");
        }
        if (APPLICATION_CONTEXT == null) {
            throw new ApiRequestException("Application context must be set.");
        }

        // Reached only when both checks pass; the base class has no URL of its own to return.
        return null;
    }

    /**
     * Returns a plain ApiResponse whose parse hooks do nothing; a subclass override is what gives
     * a request typed parsing.
     */
    public ApiResponse getResponse() {
        return new ApiResponse();
    }

    /**
     * A null or empty value falls back to the current device time, so a first run with no stored
     * date still fills the timestamp slot; a non-empty value is returned unchanged and
     * unvalidated. A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class,
     * and Locale.US keeps the digits ASCII.
     */
    protected String verifyTimeStamp(String timestampString) {
        if (TextUtils.isEmpty(timestampString)) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            return sdf.format(new Date());
        } else {
            return timestampString;
        }
    }

    public void setResponseListener(NetworkResponseListener mResponseListener) {
        this.mResponseListener = mResponseListener;
    }

    public NetworkResponseListener getResponseListener() {
        return mResponseListener;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getRequestMethod() {
        return mRequestMethod;
    }

    public ArrayList<Pair<String, String>> getHeaders() {
        return mHeaders;
    }

    /**
     * Serialises the JSONObject again on every call; returns null when no body was set.
     */
    public String getPostBody() {
        return postBody == null ? null : postBody.toString();
    }

    public int getRequestAttemptedTotal() {
        return mRequestAttemptedTotal;
    }

    /**
     * Only counts attempts; no limit is checked here.
     */
    public void incrementRequestAttemptedTotal() {
        mRequestAttemptedTotal++;
    }

    public ExceptionReason getExceptionReason() {
        return mExceptionReason;
    }

    public void setExceptionReason(ExceptionReason reason) {
        mExceptionReason = reason;
    }

    public int getHttpStatusCode() {
        return mHttpStatusCode;
    }

    public void setHttpStatusCode(int mHttpStatusCode) {
        this.mHttpStatusCode = mHttpStatusCode;
    }

    public enum Endpoint {
        PROD,
        QA,
        UAT,
        STAGING
    }

    /**
     * Overrides for the PROD, UAT and STAGING base URLs. All three use-default flags start true,
     * so the remote-config, maintenance and manifest URLs stay on NDKStringManager until a flag is
     * set to false.
     */
    public static class EndpointConfiguration {
        protected String prodBaseUrl;
        protected String uatBaseUrl;
        protected String stagingBaseUrl;

        protected boolean useDefaultRemoteConfigUrl = true;
        protected boolean useDefaultMaintenanceModeTranslationUrl = true;
        protected boolean useDefaultManifestUrl = true;

        public EndpointConfiguration(String prodBaseUrl, String uatBaseUrl, String stagingBaseUrl) {
            this.prodBaseUrl = prodBaseUrl;
            this.uatBaseUrl = uatBaseUrl;
            this.stagingBaseUrl = stagingBaseUrl;
        }

        public void setProdBaseUrl(String prodBaseUrl) {
            this.prodBaseUrl = prodBaseUrl;
        }

        public void setUatBaseUrl(String uatBaseUrl) {
            this.uatBaseUrl = uatBaseUrl;
        }

        public void setStagingBaseUrl(String stagingBaseUrl) {
            this.stagingBaseUrl = stagingBaseUrl;
        }

        public void setUseDefaultRemoteConfigUrl(boolean useDefaultRemoteConfigUrl) {
            this.useDefaultRemoteConfigUrl = useDefaultRemoteConfigUrl;
        }

        public void setUseDefaultMaintenanceModeTranslationUrl(boolean useDefaultMaintenanceModeTranslationUrl) {
            this.useDefaultMaintenanceModeTranslationUrl = useDefaultMaintenanceModeTranslationUrl;
        }

        public void setUseDefaultManifestUrl(boolean useDefaultManifestUrl) {
            this.useDefaultManifestUrl = useDefaultManifestUrl;
        }
    }

    public enum RequestMethod {
        GET,
        POST,
        PATCH,
        PUT,
        DELETE
    }

    /**
     * NONE is the initial value on every request; the other values are recorded through
     * setExceptionReason.
     */
    public enum ExceptionReason {
        NONE,
        EXCEPTION_DURING_REQUEST,
        MAX_REQUEST_LIMIT_REACHED
    }

    public static class ApiRequestException extends Exception {

        private static final long serialVersionUID = 6200239889453834480L;

        /**
         * Constructs an ApiRequestException with the specified detail message.
         *
         * @param msg the detail message
         */
        public ApiRequestException(String msg) {
            super(msg);
        }
    }

    /**
     * Parent class for responses in the module.
     * parseString populates the response from the raw JSON string.
     */
    public static class ApiResponse {
        // Error code returned in cases other than normal response
        private static final String ERROR_CODE_KEY = "errorCode";
        // Error message returned in most cases of response failures
        private static final String ERROR_MESSAGE_KEY = "ErrorMessage";
        // Server response code
        private static final String RESPONSE_CODE_KEY = "ResponseCode"; // v4
        /**
         * In parseString, the alternative key response wins over responseCode, which in turn wins
         * over the v4 ResponseCode; when none is present the code is 0.
         */
        private static final String RESPONSE_CODE_V6_KEY = "responseCode"; // v6
        private static final String RESPONSE_CODE_V6_ALT_KEY = "response"; // v6 - alt
        // Nonce within the JSON response
        private static final String NONCE_KEY = "Nonce";

        // protected for access by children classes
        protected static final String VIDEO_PROFILES_KEY = "videoProfiles";

        // Raw JSON string
        private String mFullResponse;
        // Raw byte[] representation of server response
        private byte[] mFullResponseByteArray;
        // HTTP response code in the HTTP Header
        private int mHttpResponseCode;
        // Response code returned within the JSON body
        private int mResponseCode;
        // Error code in the response body
        private int mErrorCode;
        // Error message in the response body
        private String mErrorMessage;
        // Exception thrown if one occurred during the request
        private Exception mException;
        // HTTP Response Header
        private Map<String, List<String>> mResponseHeaders;

        // JSONObject containing the parsed information of a response, if option is set
        private JSONObject mBody;

        /**
         * Null until parseString sees a JSON object; array bodies are not stored here.
         */
        public JSONObject getBody() {
            return mBody;
        }

        /**
         * Key names for subclass parseResponse code; these are instance fields, not static.
         */
        protected final String ID_KEY = "id";
        protected final String RELEASE_TYPE_KEY = "releaseType";
        protected final String IS_REDEEMABLE_KEY = "isRedeemable";
        protected final String SEASONS_KEY = "seasons";
        protected final String EPISODES_KEY = "episodes";
        protected final String PRODUCTS_KEY = "products";
        protected final String IS_EMAIL_VERIFIED_KEY = "isEmailVerified";
        protected final String SESSSION_KEY = "session";

        /**
         * Call setHttpResponseCode first, because the empty-body case reads mHttpResponseCode.
         * Returns an empty string for an empty body; otherwise it returns the Nonce read from an
         * object body, or null when none was read.
         */
        public String parseString(String result) {
            mFullResponse = result;
            Logger.protectedLog("ET", result);

            // An empty reply with HTTP 200 counts as success code 10000. With any other HTTP code,
            // mResponseCode keeps its previous value, which is 0 on a fresh response.
            if (mFullResponse == null || mFullResponse.isEmpty()) {
                if (mHttpResponseCode == HttpURLConnection.HTTP_OK)
                    mResponseCode = 10000;

                return "";
            }

            String nonce = null;

            try {
                // nextValue reads the first JSON value only to pick a branch; the text is then
                // parsed again into mBody or bodyArray. A bare string or number falls through to
                // the else branch.
                Object token = new JSONTokener(result).nextValue();
                if (token instanceof JSONObject) {
                    // Parse response & save JSONObject
                    mBody = new JSONObject(mFullResponse);
                    // Get nonce
                    nonce = Utility.parseJSONString(mBody, NONCE_KEY);
                    // Check for possible response code(s)
                    // IF NONE, DEFAULT VALUE(0) BECOMES RESPONSE CODE
                    mResponseCode = mBody.optInt(RESPONSE_CODE_V6_ALT_KEY, mBody.optInt(RESPONSE_CODE_V6_KEY, mBody.optInt(RESPONSE_CODE_KEY, 0)));

                    // Save error code & error message
                    mErrorCode = mBody.optInt(ERROR_CODE_KEY, 0);
                    mErrorMessage = Utility.parseJSONString(mBody, ERROR_MESSAGE_KEY, "");

                    // Parse response if it's not an ERROR RESPONSE
                    if (!isInvalidRequest(mResponseCode)) {
                        // With {"responseCode": 10000} the code is 10000 and parseResponse runs.
                        // With {"response": 20001, "responseCode": 10000} the alternative key
                        // wins, and since 20001 is at least 19999, parsing is skipped while the
                        // error fields stay set.
                        parseResponse(mBody);
                    }
                } else if (token instanceof JSONArray) {
                    // Parse response & save JSONArray
                    JSONArray bodyArray = new JSONArray(mFullResponse);
                    // Arrays carry no response code, so success code 10000 is assumed; because
                    // 10000 is below 19999, the check below always passes.
                    mResponseCode = 10000;
                    mErrorCode = 0;
                    mErrorMessage = "";

                    // Parse response if it's not an ERROR RESPONSE
                    if (!isInvalidRequest(mResponseCode)) {
                        parseResponseJSONArray(bodyArray);
                    }
                } else {
                    // Thrown into the catch below so that a body which is neither an object nor an
                    // array gets the same failure result as malformed JSON.
                    throw new JSONException("Missing response body or unknown JSON type");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // -1 marks a parse failure. A JSONException from a subclass parseResponse also
                // lands here after the nonce was read, so the nonce is still returned while
                // mResponseCode is overwritten.
                mResponseCode = -1;
                mErrorMessage = "There seems to be a network failure please try after some time.";
            }
            return nonce;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            mHttpResponseCode = httpResponseCode;
        }

        public Map<String, List<String>> getResponseHeaders() {
            return mResponseHeaders;
        }

        public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
            mResponseHeaders = responseHeaders;
        }

        public void setResponseCode(int responseCode) {
            mResponseCode = responseCode;
        }

        public void setFullResponseByteArray(byte[] fullResponseByteArray) {
            // Stores a copy, so later changes to the caller's array do not alter the response, and
            // the getter hands back this stored copy itself; a null argument throws
            // NullPointerException.
            this.mFullResponseByteArray = fullResponseByteArray.clone();
        }

        public byte[] getFullResponseByteArray() {
            return mFullResponseByteArray;
        }

        public String getFullResponse() {
            return mFullResponse;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public int getHttpResponseCode() {
            return mHttpResponseCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public Exception getException() {
            return mException;
        }

        public void setException(Exception e) {
            mException = e;
        }

        // Checks response code and returns if it's an error or not
        private boolean isInvalidRequest(int responseCode) {
            // Codes from 19999 upward count as errors: 10000 and 19998 pass, while 19999 and 20000
            // fail. The default 0 from a body with no code key also passes.
            return responseCode >= 19999;
        }

        /* NOTE: In here "response code" and "response status" are used interchangeably */

        /**
         * Parses the response body from a JSONObject
         *
         * @param body This is the result from the JSON body
         */
        protected void parseResponse(JSONObject body) throws JSONException {
            //does nothing unless we override it
        }

        /**
         * Array counterpart of parseResponse; it does nothing unless a subclass overrides it.
         */
        protected void parseResponseJSONArray(JSONArray body) throws JSONException {
        }
    }
}
