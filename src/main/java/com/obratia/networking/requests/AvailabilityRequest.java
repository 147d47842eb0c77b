/*
 * Shared base for content availability requests: it holds the parent product, SVOD country and
 * stream type ids and validates the API key and language at construction. Failed checks are
 * collected in a list rather than thrown, so a request can still be built and its problems read
 * afterwards through getExceptions. Subclass builders gather the same fields and implement
 * createAvailabilityRequest to produce the matching request type.
 */
package com.obratia.networking.requests;

import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent class for Content Availability Request extensions
 */
public abstract class AvailabilityRequest extends ApiRequest {

    public enum AvailabilityRequestType {
        STANDARD,
        SEASON,
        SERIES
    }

    protected final int mParentProductId;
    protected final int mSvodCountryId;
    protected final int mStreamType;

    // List of Exceptions describing any errors that occurred during the setup of this object
    protected final List<ApiRequestException> exceptions = new ArrayList<>();

    protected AvailabilityRequest(String apiKey, String appLanguage, int parentProductId, int svodCountryId, int streamType) {
        super(apiKey, appLanguage);
        this.mParentProductId = parentProductId;
        this.mSvodCountryId = svodCountryId;
        this.mStreamType = streamType;

        // Check some required fields
        if (Utility.isEmptyOrNull(apiKey)) {
            // Both checks always run, so a request missing both the key and the language carries
            // two exceptions, with the key's first.
            exceptions.add(new ApiRequestException("ApiKey cannot be null or empty"));
        }

        if (Utility.isEmptyOrNull(appLanguage)) {
            exceptions.add(new ApiRequestException("AppLanguage cannot be null or empty"));
        }
    }

    /**
     * Returns the live list itself; an empty list means both checks passed.
     */
    public List<ApiRequestException> getExceptions() {
        return exceptions;
    }

    /**
     * Builder for AvailabilityRequest
     */
    public static abstract class AvailabilityRequestBuilder {
        /**
         * Starts as an empty string rather than null, while mParentProductId and mSvodCountryId
         * start at 0 when never set.
         */
        protected String mApiKey = "";
        protected String mAppLanguage;
        protected int mParentProductId;
        protected int mSvodCountryId;
        /**
         * Default used when setStreamType is never called.
         */
        protected int mStreamType = 2;

        public AvailabilityRequestBuilder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public AvailabilityRequestBuilder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public AvailabilityRequestBuilder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public AvailabilityRequestBuilder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        public AvailabilityRequestBuilder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public abstract AvailabilityRequest createAvailabilityRequest();
    }
}
