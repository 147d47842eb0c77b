/*
 * Describes request failures as short diagnostic strings and numeric codes. Each request class, or
 * each SessionManager request type, maps to a tag from RequestTagConstant. One of four subclasses
 * then pairs that tag with a code from ExtraErrorCode, a server response code, an HTTP status or a
 * player code. Every subclass overrides getErrorString to build text that starts with its own
 * source label, and the parts are joined by " | ". Request tags run from 200 and extra codes from
 * 100, so the two ranges never overlap within one string.
 */
package com.obratia.core_ui.data;

import com.obratia.core.SessionManager;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ApiKeyRequest;
import com.obratia.networking.requests.v6.AppWordingRequest;
import com.obratia.networking.requests.v6.AudioRequest;
import com.obratia.networking.requests.v6.ContentOwnedV6;
import com.obratia.networking.requests.v6.GetLegalsRequest;
import com.obratia.networking.requests.v6.LoginRequestV6;
import com.obratia.networking.requests.v6.MetadataRequestV6;
import com.obratia.networking.requests.v6.ProductRedemptionRequest;
import com.obratia.networking.requests.v6.RedeemVoucherRequestV6;
import com.obratia.networking.requests.v6.RegisterRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v6.ValidateVoucherRequestV6;
import com.obratia.networking.requests.v6.VamPlayerDetailsRequestV6;
import com.obratia.networking.requests.v6.VersionCheckRequestV6;
import com.obratia.networking.requests.v6.VideoRequest;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;
import com.obratia.networking.requests.v7.AutomaticVoucherRedemptionRequestV7;
import com.obratia.networking.requests.v7.GetProgressRequestV7;

import java.io.Serializable;

/**
 * Base for all error kinds. mExtraErrorCode is set only by the InternalError and ExternalError
 * constructors, so CoreError and ExoPlayerError report 0 from getErrorCode.
 */
public class ErrorDetail implements Serializable {

    //Error Tag-----------------------------------------------------------------------------------
    public interface RequestTagConstant {
        int REQUEST_NONE = 200;
        int API_KEY_REQUEST = 201;
        int VERSION_CHECK_REQUEST_V6 = 202;
        int APP_WORDING_REQUEST_V6 = 203;
        int AUTOMATIC_VOUCHER_REDEMPTION_REQUEST = 204;
        int GET_LEGALS_REQUEST_V6 = 205;
        int LOGIN_REQUEST_V6 = 206;
        int ACCEPT_LEGALS_REQUEST_V7 = 207;
        int VALIDATE_VOUCHER_REQUEST_V6 = 208;
        int REGISTER_REQUEST_V6 = 209;
        int REDEEM_VOUCHER_REQUEST_V6 = 210;
        int SET_USER_OPTIONS_REQUEST_V6 = 211;
        int METADATA_REQUEST_V6 = 212;
        int VIDEO_REQUEST_V6 = 213;
        int PRODUCT_REDEMPTION_REQUEST_V6 = 214;
        int GET_PROGRESS_REQUEST_V7 = 215;
        int AUDIO_REQUEST_V6 = 216;
        int CONTENT_OWNED_REQUEST_V6 = 217;
        int VAM_PLAYER_DETAILS_REQUEST_V6 = 218;
        int LOGIN_REQUEST_V7 = 219;
        int DRM_INFO_TOKEN_REQUEST = 220;
        int SEARCH_REQUEST_V8 = 221;
        int GOOGLE_SIGN_IN = 222;
    }

    /**
     * Runs instanceof checks in order and returns on the first match, so a request class that
     * extends another listed class gets the tag of whichever check comes first. A null request or
     * an unlisted class matches nothing and yields REQUEST_NONE.
     */
    public static int getRequestTag(ApiRequest request) {
        if (request instanceof ApiKeyRequest)
            return RequestTagConstant.API_KEY_REQUEST;

        if (request instanceof VersionCheckRequestV6)
            return RequestTagConstant.VERSION_CHECK_REQUEST_V6;

        if (request instanceof AppWordingRequest)
            return RequestTagConstant.APP_WORDING_REQUEST_V6;

        if (request instanceof AutomaticVoucherRedemptionRequestV7)
            return RequestTagConstant.AUTOMATIC_VOUCHER_REDEMPTION_REQUEST;

        if (request instanceof GetLegalsRequest)
            return RequestTagConstant.GET_LEGALS_REQUEST_V6;

        if (request instanceof LoginRequestV6)
            return RequestTagConstant.LOGIN_REQUEST_V6;

        if (request instanceof AcceptLegalsRequestV7)
            return RequestTagConstant.ACCEPT_LEGALS_REQUEST_V7;

        if (request instanceof ValidateVoucherRequestV6)
            return RequestTagConstant.VALIDATE_VOUCHER_REQUEST_V6;

        if (request instanceof RegisterRequestV6)
            return RequestTagConstant.REGISTER_REQUEST_V6;

        if (request instanceof RedeemVoucherRequestV6)
            return RequestTagConstant.REDEEM_VOUCHER_REQUEST_V6;

        if (request instanceof SetUserOptionsRequestV6)
            return RequestTagConstant.SET_USER_OPTIONS_REQUEST_V6;

        if (request instanceof MetadataRequestV6)
            return RequestTagConstant.METADATA_REQUEST_V6;

        if (request instanceof VideoRequest)
            return RequestTagConstant.VIDEO_REQUEST_V6;

        if (request instanceof ProductRedemptionRequest)
            return RequestTagConstant.PRODUCT_REDEMPTION_REQUEST_V6;

        if (request instanceof GetProgressRequestV7)
            return RequestTagConstant.GET_PROGRESS_REQUEST_V7;

        if (request instanceof AudioRequest)
            return RequestTagConstant.AUDIO_REQUEST_V6;

        if (request instanceof ContentOwnedV6)
            return RequestTagConstant.CONTENT_OWNED_REQUEST_V6;

        if (request instanceof VamPlayerDetailsRequestV6)
            return RequestTagConstant.VAM_PLAYER_DETAILS_REQUEST_V6;

        return RequestTagConstant.REQUEST_NONE;
    }

    /**
     * Maps the SessionManager enum onto the same tag space. LOG_IN_REQUEST maps to
     * LOGIN_REQUEST_V7, not the V6 tag the ApiRequest overload uses for LoginRequestV6. Enum
     * values without a case fall through to REQUEST_NONE, and a null requestType throws
     * NullPointerException at the switch.
     */
    public static int getRequestTag(SessionManager.RequestType requestType) {
        switch (requestType) {
            case VERSION_CHECK_REQUEST:
                return RequestTagConstant.VERSION_CHECK_REQUEST_V6;
            case REGISTER_REQUEST:
                return RequestTagConstant.REGISTER_REQUEST_V6;
            case LOG_IN_REQUEST:
                return RequestTagConstant.LOGIN_REQUEST_V7;
            case REDEEM_VOUCHER_REQUEST:
                return RequestTagConstant.REDEEM_VOUCHER_REQUEST_V6;
            case DRM_INFO_TOKEN_REQUEST:
                return RequestTagConstant.DRM_INFO_TOKEN_REQUEST;
            case AUTOMATIC_VOUCHER_REQUEST:
                return RequestTagConstant.AUTOMATIC_VOUCHER_REDEMPTION_REQUEST;
            case SEARCH_REQUEST:
                return RequestTagConstant.SEARCH_REQUEST_V8;

            case REDEEM_REQUEST:
                return RequestTagConstant.PRODUCT_REDEMPTION_REQUEST_V6;
        }

        return RequestTagConstant.REQUEST_NONE;
    }

    //ERROR CODE----------------------------------------------------------------------------------
    public interface ExtraErrorCode {
        int NONE = 100;
        int NETWORK_CONNECTION = 101;
        int FAILED_TO_CONSTRUCT_REQUEST = 102;
        int EXCEPTION_DURING_REQUEST = 103;
        int MAX_REQUEST_LIMIT_REACHED = 104;

        int FAILED_GET_LEGALS_REQUEST = 105;
        int MISSING_PRIVACY_POLICY_HTML = 106;

        int MISSING_LEGAL_ACCEPTANCE_ARRAY = 108;
        int MISSING_LEGAL_DOCUMENT = 109;

        int MISSING_DASH_OR_DRM_URL = 110;

        int GOOGLE_ACCOUNT_ERROR = 111;

        int NO_FCM_TOKEN = 112;
        int GOOGLE_SIGN_IN_CANCELLED = 113;
        int GOOGLE_SIGN_IN_NO_BRAVIA_ACCOUNT = 114;

        int PLAYBACK_FAILED_NO_CONTENT = 115;
    }

    private static final long serialVersionUID = -1720096380533014177L;

    private static final String EXTERNAL_ERROR_TAG = "EXT";
    private static final String CORE_ERROR_TAG = "CORE";
    private static final String INTERNAL_ERROR_TAG = "INT";
    private static final String EXOPLAYER_ERROR_TAG = "EXO";
    private static final String ERROR_TAG_DIVIDER = " | ";

    protected int mExtraErrorCode;

    /**
     * Base text is empty, and every subclass here overrides it.
     */
    public String getErrorString() {
        return "";
    }

    public int getErrorCode() {
        return mExtraErrorCode;
    }

    public static class InternalError extends ErrorDetail implements Serializable {

        private static final long serialVersionUID = 7658411387996909751L;
        /**
         * Defaults to REQUEST_NONE so that the one-argument constructor produces a string with no
         * tag part.
         */
        private int mRequestTag = RequestTagConstant.REQUEST_NONE;


        public InternalError(int extraErrorCode) {
            mExtraErrorCode = extraErrorCode;
        }

        /**
         * Takes the error code first; with two ints this overload is chosen, not the (tag,
         * boolean) one below.
         */
        public InternalError(int extraErrorCode, int requestTag) {
            mExtraErrorCode = extraErrorCode;
	        mRequestTag = requestTag;
        }


        /**
         * Takes the tag first, unlike the overload above, and derives the code from the flag. For
         * example, (206, true) gives MAX_REQUEST_LIMIT_REACHED (104), while (206, false) gives
         * EXCEPTION_DURING_REQUEST (103).
         */
        public InternalError(int requestTag, boolean maxRequestLimitReached) {
            mRequestTag = requestTag;
            if (maxRequestLimitReached)
                mExtraErrorCode = ExtraErrorCode.MAX_REQUEST_LIMIT_REACHED;
            else
                mExtraErrorCode = ExtraErrorCode.EXCEPTION_DURING_REQUEST;
        }

        public int getErrorCode() {
            return mExtraErrorCode;
        }

	    @Override
        public String getErrorString() {
            StringBuilder builder = new StringBuilder(INTERNAL_ERROR_TAG);
            builder.append(ERROR_TAG_DIVIDER);
            builder.append(mExtraErrorCode);
            // Only tags above REQUEST_NONE are appended. new InternalError(104, 205) gives "INT |
            // 104 | 205", while new InternalError(101) gives "INT | 101".
            if (mRequestTag > RequestTagConstant.REQUEST_NONE) {
                builder.append(ERROR_TAG_DIVIDER);
                builder.append(mRequestTag);
            }

	        return builder.toString();
        }
    }

    public static class ExternalError extends ErrorDetail implements Serializable {

        private static final long serialVersionUID = -323164473275847215L;

        int mRequestTag;
        int mResponseCode;
        int mHttpStatusCode;

        public ExternalError(int requestTag, int extraErrorCode) {
            // Uses -1 for both the response code and the HTTP status when only a tag and an extra
            // code are known. For example, (206, 101) gives "EXT | 206 | -1 | -1 | 101".
            this(requestTag, -1, -1, extraErrorCode);
        }

        public ExternalError(int requestTag, int responseCode, int httpStatusCode, int extraErrorCode) {
            mRequestTag = requestTag;
            mResponseCode = responseCode;
            mHttpStatusCode = httpStatusCode;
            mExtraErrorCode = extraErrorCode;
        }

        @Override
        public String getErrorString() {
            // Always writes the tag, response code and HTTP status, even when they are -1. The
            // extra code is appended only when it is not NONE, so (206, 3, 401, NONE) gives "EXT |
            // 206 | 3 | 401".
            StringBuilder builder = new StringBuilder(EXTERNAL_ERROR_TAG);

            builder.append(ERROR_TAG_DIVIDER);
            builder.append(mRequestTag);

            builder.append(ERROR_TAG_DIVIDER);
            builder.append(mResponseCode);

            builder.append(ERROR_TAG_DIVIDER);
            builder.append(mHttpStatusCode);

            if (mExtraErrorCode != ExtraErrorCode.NONE) {
                builder.append(ERROR_TAG_DIVIDER);
                builder.append(mExtraErrorCode);
            }

            return builder.toString();
        }
    }

    public static class CoreError extends ErrorDetail implements Serializable {

        private String mErrorType;
        private int mResponseCode;
        private String mRequestType;

        public CoreError(SessionManager.ErrorType errorType, int responseCode, SessionManager.RequestType requestType) {
            // Stores the enum constant names rather than the enums; a null errorType or
            // requestType throws NullPointerException here.
            mErrorType = errorType.name();
            mResponseCode = responseCode;
            mRequestType = requestType.name();
        }

        @Override
        public String getErrorString() {
            // The text carries only the label and the response code, for example "CORE | 500"; the
            // stored type names do not appear in it.
            return CORE_ERROR_TAG + ERROR_TAG_DIVIDER + mResponseCode ;
        }
    }



    public static class ExoPlayerError extends ErrorDetail implements Serializable {

        private static final long serialVersionUID = 7221642031422384815L;

        private int mExoPlayerErrorCode;

        public ExoPlayerError(int exoPlayerErrorCode) {
            mExoPlayerErrorCode = exoPlayerErrorCode;
        }

        @Override
        public String getErrorString() {
            StringBuilder builder = new StringBuilder(EXOPLAYER_ERROR_TAG);

            // A player code of zero or below is left out, which gives just "EXO"; 1002 gives "EXO
            // | 1002".
            if (mExoPlayerErrorCode > 0) {
                builder.append(ERROR_TAG_DIVIDER);
	            builder.append(mExoPlayerErrorCode);
            }

            return builder.toString();
        }
    }
}
