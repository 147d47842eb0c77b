package com.obratia.bravialounge.PopupError;

import com.obratia.core.SessionManager;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ApiKeyRequest;
import com.obratia.networking.requests.v6.AppWordingRequest;
import com.obratia.networking.requests.v6.AudioRequest;
import com.obratia.networking.requests.v6.ContentOwnedV6;
import com.obratia.networking.requests.v6.GetLegalsRequest;
import com.obratia.networking.requests.v6.LoginRequestV6;
import com.obratia.networking.requests.v6.MetadataRequestV6;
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
import com.obratia.networking.requests.v7.ProductRedemptionRequestV7;

import java.io.Serializable;

/**
 * Base class for serializable error details that produce an error code string
 * without holding references to the actual throwables and exceptions.
 */
@Deprecated
public class ErrorDetail implements Serializable {
    /**
     * Fixed stream identifier for this class; changing it makes previously serialized ErrorDetail
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -1720096380533014177L;

    private final static String EXTERNAL_ERROR_TAG = "EXT";
    private final static String EXOPLAYER_ERROR_TAG = "EXO";
    private final static String INTERNAL_ERROR_TAG = "INT";
    private final static String CORE_ERROR_TAG = "CORE";
    /**
     * Every error string is built by joining its fields with this divider, e.g. "EXT | 206 | -1 |
     * 404".
     */
    private final static String ERROR_TAG_DIVIDER = " | ";

    /**
     * Custom error code subdivided for internal errors (within application
     * and server request management)
     */
    protected int mExtraErrorCode;

    /**
     * Interface for possible request tags in any full-code that a client might use
     */
    public interface RequestTagConstant {
        /**
         * Request tags start at 200 and extra error codes at 100, so the two ranges never overlap
         * within a single error string.
         */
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
        /**
         * Tags are appended as raw numbers in error strings, so existing values must never be
         * renumbered; add new tags at the end only.
         */
        int PRODUCT_REDEMPTION_REQUEST_V7 = 223;
    }

    /**
     * Interface for possible extra error codes in any full-code that a client might use
     */
    public interface ExtraErrorCode {
        /**
         * NONE (100) is treated as "no extra code" by ExternalError, which omits it from the
         * string. Note that 107 is not assigned.
         */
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

    /**
     * Obtain the tag relevant to the specified {@link ApiRequest}
     * @param request The request to analyze
     * @return Tag associated with the request type
     */
    public static int getRequestTag(ApiRequest request) {
        // Only the first matching instanceof branch applies. If one request class ever extends
        // another, the subclass check has to come before its parent's.
        if (request instanceof ApiKeyRequest) {
            return RequestTagConstant.API_KEY_REQUEST;
        } else if (request instanceof VersionCheckRequestV6) {
            return RequestTagConstant.VERSION_CHECK_REQUEST_V6;
        } else if (request instanceof AppWordingRequest) {
            return RequestTagConstant.APP_WORDING_REQUEST_V6;
        } else if (request instanceof AutomaticVoucherRedemptionRequestV7) {
            return RequestTagConstant.AUTOMATIC_VOUCHER_REDEMPTION_REQUEST;
        } else if (request instanceof GetLegalsRequest) {
            return RequestTagConstant.GET_LEGALS_REQUEST_V6;
        } else if (request instanceof LoginRequestV6) {
            return RequestTagConstant.LOGIN_REQUEST_V6;
        } else if (request instanceof AcceptLegalsRequestV7) {
            return RequestTagConstant.ACCEPT_LEGALS_REQUEST_V7;
        } else if (request instanceof ValidateVoucherRequestV6) {
            return RequestTagConstant.VALIDATE_VOUCHER_REQUEST_V6;
        } else if (request instanceof RegisterRequestV6) {
            return RequestTagConstant.REGISTER_REQUEST_V6;
        } else if (request instanceof RedeemVoucherRequestV6) {
            return RequestTagConstant.REDEEM_VOUCHER_REQUEST_V6;
        } else if (request instanceof SetUserOptionsRequestV6) {
            return RequestTagConstant.SET_USER_OPTIONS_REQUEST_V6;
        } else if (request instanceof MetadataRequestV6) {
            return RequestTagConstant.METADATA_REQUEST_V6;
        } else if (request instanceof VideoRequest) {
            return RequestTagConstant.VIDEO_REQUEST_V6;
        } else if (request instanceof ProductRedemptionRequestV7) {
            return RequestTagConstant.PRODUCT_REDEMPTION_REQUEST_V7;
        } else if (request instanceof GetProgressRequestV7) {
            return RequestTagConstant.GET_PROGRESS_REQUEST_V7;
        } else if (request instanceof AudioRequest) {
            return RequestTagConstant.AUDIO_REQUEST_V6;
        } else if (request instanceof ContentOwnedV6) {
            return RequestTagConstant.CONTENT_OWNED_REQUEST_V6;
        } else if (request instanceof VamPlayerDetailsRequestV6) {
            return RequestTagConstant.VAM_PLAYER_DETAILS_REQUEST_V6;
        } else {
            // Requests without a listed type, including null, fall through to REQUEST_NONE (200).
            return RequestTagConstant.REQUEST_NONE;
        }
    }

    /**
     * Obtain the tag relevant to the specified {@link SessionManager.RequestType}
     * @param requestType Request type to analyze
     * @return Tag associated with the request type
     */
    public static int getRequestTag(SessionManager.RequestType requestType) {
        // requestType must not be null: switching on a null enum throws NullPointerException.
        // Unlisted types map to REQUEST_NONE.
        switch (requestType) {
            case VERSION_CHECK_REQUEST: {
                return RequestTagConstant.VERSION_CHECK_REQUEST_V6;
            }
            case REGISTER_REQUEST: {
                return RequestTagConstant.REGISTER_REQUEST_V6;
            }
            case LOG_IN_REQUEST: {
                return RequestTagConstant.LOGIN_REQUEST_V7;
            }
            case REDEEM_VOUCHER_REQUEST: {
                return RequestTagConstant.REDEEM_VOUCHER_REQUEST_V6;
            }
            case DRM_INFO_TOKEN_REQUEST:{
                return RequestTagConstant.DRM_INFO_TOKEN_REQUEST;
            }
            case AUTOMATIC_VOUCHER_REQUEST:{
                return RequestTagConstant.AUTOMATIC_VOUCHER_REDEMPTION_REQUEST;
            }
            case SEARCH_REQUEST: {
                return RequestTagConstant.SEARCH_REQUEST_V8;
            }
            case REDEEM_REQUEST: {
                // REDEEM_REQUEST maps to the V6 product redemption tag (214), not the V7 one (223)
                // that the ApiRequest overload uses.
                return RequestTagConstant.PRODUCT_REDEMPTION_REQUEST_V6;
            }
            default: {
                return RequestTagConstant.REQUEST_NONE;
            }
        }
    }

    /**
     * Obtain an error code string relevant to the error and any additional information
     * corresponding to specific types of errors
     * @return The error code string
     */
    public String getErrorString() {
        // The base class contributes no code; every subclass overrides this with its own tagged
        // format.
        return "";
    }

    /**
     * Subclass to describe a detailed error for
     * error statements relevant to an {@link ApiRequest} along with
     * information relevant to the HTTP request sent/received
     */
    public static class ExternalError extends ErrorDetail implements Serializable {
        private static final long serialVersionUID = -323164473275847215L;

        /**
         * Public constructor describing the most explicitly defined form of {@link ExternalError}
         * @param requestTag Associated {@link ApiRequest}
         * @param extraErrorCode Extra error code
         * @param responseCode Server-specific response code
         * @param httpStatusCode Server-specific HTTP code
         */
        public ExternalError(int requestTag, int responseCode, int httpStatusCode, int extraErrorCode) {
            mRequestTag = requestTag;
            mResponseCode = responseCode;
            mHttpStatusCode = httpStatusCode;
            mExtraErrorCode = extraErrorCode;
        }

        /**
         * Simplified public constructor describing an {@link ExternalError} with only its request tag
         * and extra error code designated
         * @param requestTag Associated {@link ApiRequest}
         * @param extraErrorCode Extra error code
         */
        public ExternalError(int requestTag, int extraErrorCode) {
            // A value of -1 marks the response code and HTTP status as unknown, and both still
            // appear in the string, e.g. "EXT | 206 | -1 | -1 | 101".
            this(requestTag, -1, -1, extraErrorCode);
        }

        /** HTTP request associated with the external error */
        int mRequestTag, mResponseCode, mHttpStatusCode;

        @Override
        public String getErrorString() {
            StringBuilder errorStringBuilder = new StringBuilder(EXTERNAL_ERROR_TAG);
            errorStringBuilder.append(ERROR_TAG_DIVIDER);
            errorStringBuilder.append(mRequestTag);
            errorStringBuilder.append(ERROR_TAG_DIVIDER);
            errorStringBuilder.append(mResponseCode);
            errorStringBuilder.append(ERROR_TAG_DIVIDER);
            errorStringBuilder.append(mHttpStatusCode);
            // The extra code is appended only when it differs from NONE. For example, (206, 0,
            // 500, 100) gives "EXT | 206 | 0 | 500".
            if (mExtraErrorCode != ExtraErrorCode.NONE) {
                errorStringBuilder.append(ERROR_TAG_DIVIDER);
                errorStringBuilder.append(mExtraErrorCode);
            }
            return errorStringBuilder.toString();
        }
    }

    /**
     * Subclass to describe a detailed error for
     * error statements relevant directly to ExoPlayer
     */
    public static class ExoPlayerError extends ErrorDetail implements Serializable {
        private static final long serialVersionUID = 7221642031422384815L;

        private int mExoPlayerErrorCode;

        /**
         * Public constructor describing an {@link ExoPlayerError}
         * @param exoPlayerErrorCode Designated ExoPlayer error code describing the playback failure
         */
        public ExoPlayerError(int exoPlayerErrorCode) {
            mExoPlayerErrorCode = exoPlayerErrorCode;
        }

        @Override
        public String getErrorString() {
            final StringBuilder errorStringBuilder = new StringBuilder(EXOPLAYER_ERROR_TAG);
            // Codes of zero or below are omitted, leaving just "EXO".
            if (mExoPlayerErrorCode > 0) {
                errorStringBuilder.append(ERROR_TAG_DIVIDER).append(mExoPlayerErrorCode);
            }
            return errorStringBuilder.toString();
        }
    }

    /**
     * Subclass to describe a detailed error for
     * error statements relevant to internal logic or
     * error logic not associated with any specific HTTP request
     */
    public static class InternalError extends ErrorDetail implements Serializable {
        private static final long serialVersionUID = 7658411387996909751L;

        /**
         * This defaults to REQUEST_NONE so that the single-argument constructor produces a string
         * with no request tag.
         */
        private int mRequestTag = RequestTagConstant.REQUEST_NONE;

        /**
         * Public constructor describing an {@link InternalError}
         * @param extraErrorCode Designated error code describing the error
         */
        public InternalError(int extraErrorCode) {
            mExtraErrorCode = extraErrorCode;
        }

        /**
         * Public constructor describing an {@link InternalError}
         * @param extraErrorCode Designated error code describing the error
         * @param requestTag Associated {@link ApiRequest} identifying the HTTP request
         *                   where the exception was thrown (RequestTagConstant.REQUEST_NONE
         *                   or 200 designates no request)
         */
        public InternalError(int extraErrorCode, int requestTag) {
            mExtraErrorCode = extraErrorCode;
            mRequestTag = requestTag;
        }

        /**
         * Public constructor describing an {@link InternalError}
         */
        public InternalError(int requestTag, boolean maxRequestLimitReached) {
            mRequestTag = requestTag;
            if (maxRequestLimitReached) {
                mExtraErrorCode = ExtraErrorCode.MAX_REQUEST_LIMIT_REACHED;
            } else {
                mExtraErrorCode = ExtraErrorCode.EXCEPTION_DURING_REQUEST;
            }
        }

        /**
         * Obtain the error code within the {@link InternalError} instance
         * @return The error code
         */
        public int getErrorCode() {
            return mExtraErrorCode;
        }

        @Override
        public String getErrorString() {
            StringBuilder errorStringBuilder = new StringBuilder(INTERNAL_ERROR_TAG);
            errorStringBuilder.append(ERROR_TAG_DIVIDER);
            errorStringBuilder.append(mExtraErrorCode);

            // Only tags above 200 are appended. For example, (103, 206) gives "INT | 103 | 206",
            // while (103, 200) gives "INT | 103".
            if (mRequestTag > RequestTagConstant.REQUEST_NONE) {
                errorStringBuilder.append(ERROR_TAG_DIVIDER);
                errorStringBuilder.append(mRequestTag);
            }
            return errorStringBuilder.toString();
        }
    }

    /**
     * There is no explicit serialVersionUID here, so the stream identifier is computed from the
     * class shape and will change if fields change.
     */
    public static class CoreError extends ErrorDetail implements Serializable {

        private String mErrorType;
        private int mResponseCode;
        private String mRequestType;

        /**
         * Public constructor describing an {@link CoreError}
         */
        public CoreError(SessionManager.ErrorType errorType, int responseCode, SessionManager.RequestType requestType) {
            // Enum names are stored as strings so the error holds no references to core types.
            // Both arguments must be non-null.
            mErrorType = errorType.name();
            mResponseCode = responseCode;
            mRequestType = requestType.name();
        }

        @Override
        public String getErrorString() {
            // Only the response code is emitted, e.g. "CORE | 401"; the stored error and request
            // type names are not included.
            StringBuilder errorStringBuilder = new StringBuilder(CORE_ERROR_TAG);
            errorStringBuilder.append(ERROR_TAG_DIVIDER);
            errorStringBuilder.append(mResponseCode);
            return errorStringBuilder.toString();
        }
    }
}
