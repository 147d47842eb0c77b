/*
 * Describes an authenticated request for a page of notification records on the v6 API and turns
 * the reply into a list of notification entries plus optional pagination data. The Builder checks
 * the required strings and that page size and page number are not set one without the other. The
 * request then adds the Session header, and generateHttpRequestUrl appends paging query parameters
 * only when both values are positive. Response.parseResponse fills its list from the
 * "notifications" array and builds PaginationMetadata only when that object is present, so callers
 * must handle a null pagination value.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging values at or below zero mean "unpaged". The request type is reported to the base class as
 * an enum ordinal.
 */
public class NotificationsRecordsRequestV6 extends ApiRequest {
    /**
     * Page size and page number as given by the caller. Either being zero or negative makes the
     * URL carry no paging parameters.
     */
    private int mPageSize;
    private int mPageNumber;

    /**
     * Public, so direct callers skip the Builder's checks on nulls and paging combinations.
     */
    public NotificationsRecordsRequestV6(String apiKey, String appLang, String session, int pageSize,
                                         int pageNumber) {
        super(apiKey, appLang);
        mPageSize = pageSize;
        mPageNumber = pageNumber;
        // The session travels as a header, not in the URL, so the same URL can serve different
        // sessions.
        mHeaders.add(new Pair<>("Session", session));

    }

    @Override
    public int getRequestType() {
        // The value is the enum's position, so reordering ApiRequestCode changes what this request
        // reports.
        return ServiceConstants.ApiRequestCode.NOTIFICATION_RECORD_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String url) throws ApiRequestException {
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(BASE_V6_URL)
                .append(APPLICATION_CONTEXT.getString(R.string.v6_notification_records_request_string));
        // Both values must be positive, or neither parameter is sent. For example, Builder
        // defaults (Integer.MIN_VALUE) and pageSize 20 with pageNumber 0 both give the bare path,
        // because the Builder rejects negatives but not zero.
        if (mPageSize > 0 && mPageNumber > 0) {
            // The built path is handed to QueryUrlBuilder so the two parameters, named from string
            // resources, are appended in size-then-number order.
            final Utility.QueryUrlBuilder pageUlrBuilder = new Utility.QueryUrlBuilder(urlBuilder.toString());
            pageUlrBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_size), mPageSize)
                    .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_number), mPageNumber);
            return pageUlrBuilder.build();
        } else {
            return urlBuilder.toString();
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Parsed reply. The notification list starts empty and the pagination field starts null, and
     * parseResponse fills only what the JSON contains.
     */
    public static class Response extends ApiResponse {
        private final String NOTIFICATION_ARRAY_KEY = "notifications";
        private final String PAGINATION_METADATA_KEY = "paginationMetadata";
        /**
         * Initialised eagerly, so a reply without a "notifications" array yields an empty list
         * rather than null.
         */
        private ArrayList<NotificationMetadata> mNotifications = new ArrayList<>();
        private PaginationMetadata mPaginationMetadata;


        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optJSONArray gives null when the key is missing or is not an array, and the check
            // below treats both as "no notifications".
            JSONArray notificationJsonArray = response.optJSONArray(NOTIFICATION_ARRAY_KEY);
            if (notificationJsonArray != null && notificationJsonArray.length() > 0) {
                for (int i = 0; i < notificationJsonArray.length(); i++) {
                    // optJSONObject returns null for a non-object element, and the
                    // NotificationMetadata constructor then throws JSONException. That ends
                    // parsing with earlier entries already added and pagination not read.
                    NotificationMetadata notificationMetadata = new NotificationMetadata(
                            notificationJsonArray.optJSONObject(i));
                    // Appends to the list already held, so entries from a list set through
                    // setNotifications are kept ahead of the parsed ones.
                    mNotifications.add(notificationMetadata);
                }
            }
            // When "paginationMetadata" is absent or not an object, mPaginationMetadata stays null
            // (or keeps a value given through the setter).
            JSONObject paginationJson = response.optJSONObject(PAGINATION_METADATA_KEY);
            if (paginationJson != null) {
                mPaginationMetadata = new PaginationMetadata(paginationJson);
            }
        }


        public ArrayList<NotificationMetadata> getNotifications() {
            return mNotifications;
        }

        public void setNotifications(ArrayList<NotificationMetadata> notifications) {
            this.mNotifications = notifications;
        }

        public PaginationMetadata getPaginationMetadata() {
            return mPaginationMetadata;
        }

        public void setPaginationMetadata(PaginationMetadata paginationMetadata) {
            this.mPaginationMetadata = paginationMetadata;
        }

        /**
         * One notification entry, Serializable so it can be stored or passed as a whole. Values
         * come from the JSON keys below through org.json opt defaults.
         */
        public static class NotificationMetadata implements Serializable {
            private static final String MESSAGE_ID_KEY = "notificationMessageId";
            private static final String SUBTYPE_ID_KEY = "notificationSubTypeId";
            private static final String TYPE_ID_KEY = "notificationTypeId";
            private static final String READ_KEY = "read";
            private static final String MESSAGE_KEY = "message";
            private static final String SUBJECT_KEY = "subject";
            private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";

            private int mMessageId;
            private int mSubtypeId;
            private int mTypeId;
            private boolean mIsRead;
            private String mMessage;
            private String mSubject;
            private int mParentProductId;

            /**
             * Changing this number makes previously serialized instances fail to deserialize.
             */
            private static final long serialVersionUID = 2828871643693918312L;

            /**
             * A null object is rejected explicitly. Otherwise each missing key falls back to the
             * org.json opt default: 0 for ints, false for "read", and the empty string for message
             * and subject.
             */
            public NotificationMetadata(JSONObject json) throws JSONException {
                if (json == null) {
                    throw new JSONException("JSON is null");
                } else {
                    setMessageId(json.optInt(MESSAGE_ID_KEY));
                    setSubtypeId(json.optInt(SUBTYPE_ID_KEY));
                    setTypeId(json.optInt(TYPE_ID_KEY));
                    setRead(json.optBoolean(READ_KEY));
                    setMessage(json.optString(MESSAGE_KEY));
                    setSubject(json.optString(SUBJECT_KEY));
                    setParentProductId(json.optInt(PARENT_PRODUCT_ID_KEY));
                }
            }


            public int getMessageId() {
                return mMessageId;
            }

            public void setMessageId(int messageId) {
                this.mMessageId = messageId;
            }

            public int getSubtypeId() {
                return mSubtypeId;
            }

            public void setSubtypeId(int subtypeId) {
                this.mSubtypeId = subtypeId;
            }

            public int getTypeId() {
                return mTypeId;
            }

            public void setTypeId(int typeId) {
                this.mTypeId = typeId;
            }

            public boolean isRead() {
                return mIsRead;
            }

            public void setRead(boolean isRead) {
                this.mIsRead = isRead;
            }

            public String getMessage() {
                return mMessage;
            }

            public void setMessage(String message) {
                this.mMessage = message;
            }

            public String getSubject() {
                return mSubject;
            }

            public void setSubject(String subject) {
                this.mSubject = subject;
            }

            public int getParentProductId() {
                return mParentProductId;
            }

            public void setParentProductId(int parentProductId) {
                this.mParentProductId = parentProductId;
            }


        }

        /**
         * Server-reported paging state for the reply. Every field is read once from JSON, and
         * missing keys default to 0 or false.
         */
        public static class PaginationMetadata implements Serializable {
            private final String TOTAL_COUNT_KEY = "totalCount";
            private final String PAGE_SIZE_KEY = "pageSize";
            private final String CURRENT_PAGE_KEY = "currentPage";
            private final String TOTAL_PAGES_KEY = "totalPages";
            private final String HAS_NEXT_KEY = "hasNext";
            private final String HAS_PREVIOUS_KEY = "hasPrevious";

            private int mTotalCount;
            private int mPageSize;
            private int mCurrentPage;
            private int mTotalPages;
            private boolean mHasNext;
            private boolean mHasPrevious;


            private static final long serialVersionUID = 7662711040618071133L;

            /**
             * Private, yet Response can call it because both are nested in the same outer class.
             * Code outside this file cannot build one from JSON.
             */
            private PaginationMetadata(JSONObject json) throws JSONException {
                if (json == null) {
                    throw new JSONException("JSON is null");
                } else {
                    setTotalCount(json.optInt(TOTAL_COUNT_KEY));
                    setPageSize(json.optInt(PAGE_SIZE_KEY));
                    setCurrentPage(json.optInt(CURRENT_PAGE_KEY));
                    setTotalPages(json.optInt(TOTAL_PAGES_KEY));
                    setHasNext(json.optBoolean(HAS_NEXT_KEY));
                    setHasPrevious(json.optBoolean(HAS_PREVIOUS_KEY));
                }
            }

            public int getTotalCount() {
                return mTotalCount;
            }

            public void setTotalCount(int totalCount) {
                this.mTotalCount = totalCount;
            }

            public int getPageSize() {
                return mPageSize;
            }

            public void setPageSize(int pageSize) {
                this.mPageSize = pageSize;
            }

            public int getCurrentPage() {
                return mCurrentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.mCurrentPage = currentPage;
            }

            public int getTotalPages() {
                return mTotalPages;
            }

            public void setTotalPages(int totalPages) {
                this.mTotalPages = totalPages;
            }

            public boolean hasNext() {
                return mHasNext;
            }

            public void setHasNext(boolean hasNext) {
                this.mHasNext = hasNext;
            }

            public boolean hasPrevious() {
                return mHasPrevious;
            }

            public void setHasPrevious(boolean hasPrevious) {
                this.mHasPrevious = hasPrevious;
            }


        }
    }

    /**
     * Collects request arguments. The paging fields start at Integer.MIN_VALUE, which fails every
     * "> 0" test and so marks them as unset.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        /**
         * Integer.MIN_VALUE is negative, so leaving only one of the two paging values unset trips
         * the matching check in the create method.
         */
        private int mPageSize = Integer.MIN_VALUE;
        private int mPageNumber = Integer.MIN_VALUE;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            mPageSize = pageSize;
            return this;
        }

        public Builder setPageNumber(int pageNumber) {
            mPageNumber = pageNumber;
            return this;
        }

        /**
         * Checks run in order and the first failure is thrown. API key, then language, then
         * session, then the two paging pairings.
         */
        public NotificationsRecordsRequestV6 createPushNotificationsOptInRequest()
                throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mPageSize > 0 && mPageNumber < 0) {
                throw new ApiRequestException("If page size is set, page number must also be set to a positive value");
            } else if (mPageSize < 0 && mPageNumber > 0) {
                throw new ApiRequestException("If page number is set, page size must also be set to a positive value");
            } else {
                return new NotificationsRecordsRequestV6(mApiKey, mAppLanguage, mSession, mPageSize, mPageNumber);
            }
        }
    }
}
