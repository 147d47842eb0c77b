/*
 * Builds the V6 request that fetches options and parses the reply into Option objects. A Builder
 * collects the api key, language and the optional forced and required filters. It checks that key
 * and language are set, then passes the values to the private constructor together with two flags
 * that record which filters were set explicitly. generateHttpRequestUrl adds a filter to the query
 * only when its flag is set, so untouched defaults never reach the URL. Response.parseResponse
 * turns the options array into Option objects. Each Option copies six known wording keys into
 * dedicated text fields and keeps every wording and response in lists.
 */
package com.obratia.networking.requests.v6;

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
 * Get Options Request for V6 API
 */

public class GetOptionsRequestV6 extends ApiRequest {

    String mSectionType;
    /**
     * These hold the filter values and whether each was set through the Builder;
     * generateHttpRequestUrl sends a value only when its matching BySetter flag is true.
     */
    boolean mRequired;
    boolean mForced;
    boolean mRequiredBySetter;
    boolean mForcedBySetter;

    /**
     * The constructor is private, so instances come only from Builder.createGetOptionsRequestV6,
     * which has already rejected a null api key or language.
     */
    private GetOptionsRequestV6(String apiKey, String appLanguage,
                                boolean forced, boolean required,
                                boolean forcedBySetter, boolean requiredBySetter) {

        super(apiKey, appLanguage);
        mForced = forced;
        mRequired = required;
        mForcedBySetter = forcedBySetter;
        mRequiredBySetter = requiredBySetter;
    }

    @Override
    public ApiResponse getResponse() {
        // Each call returns a new, empty Response; its options list is filled only by
        // parseResponse.
        return new Response();
    }

    public static class Response extends ApiResponse {

        private static final String OPTIONS_KEY = "options";
        /**
         * The list starts empty and only grows, so calling parseResponse twice on the same
         * instance appends to it rather than replacing it.
         */
        private ArrayList<Option> mOptions = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // getJSONArray throws JSONException when the options key is missing or is not an
            // array, so such a reply fails to parse instead of giving an empty list.
            JSONArray options = object.getJSONArray(OPTIONS_KEY);
            if (options != null) {
                for (int i = 0; i < options.length(); i++) {
                    // getJSONObject throws for an element that is not an object, and Option's
                    // constructor throws on a missing id, forced or required field. Either one
                    // aborts the parse, but options added before the failure stay in the list.
                    Option options1 = new Option(options.getJSONObject(i));
                    mOptions.add(options1);
                }
            }
        }

        public ArrayList<Option> getOptions() {
            return mOptions;
        }

        /**
         * Option and both nested types it keeps in lists implement Serializable, so an option
         * serializes together with its wordings and responses.
         */
        public static class Option implements Serializable {

            private static final String OPTION_ID_KEY = "optionId";
            private static final String NAME_KEY = "name";
            private static final String FORCED_KEY = "forced";
            private static final String REQUIRED_KEY = "required";
            private static final String SECTION_TYPE_KEY = "sectionType";
            private static final String QUESTION_TYPE_KEY = "questionType";
            private static final String OPTIONS_WORDINGS_KEY = "optionsWordings";
            private static final String OPTIONS_RESPONSES_KEY = "optionsResponses";


            /**
             * The constructor copies wordings with these keys into their own text fields; a
             * wording with any other key is kept only in the wordings list.
             */
            private static final String OPTION_TITLE_KEY = "option-title";
            private static final String OPTION_DESCRIPTION = "option-description";

            private static final String OPTION_READ_MORE_TITLE_KEY = "option-read-more-title";
            private static final String OPTION_READ_MORE_ONE_KEY = "option-read-more-1";
            private static final String OPTION_PARENT_TITLE_KEY = "option-parent-title";
            private static final String OPTION_PARENT_DESCRIPTION_KEY = "option-parent-description";


            private static final long serialVersionUID = -834931515677137810L;


            int mOptionId;
            String mName;
            boolean mForced;
            boolean mRequired;
            String mSectionType = "";
            String mQuestionType = "";

            /**
             * These fields default to empty strings, so an option whose wordings lack a key
             * reports "" for it rather than null.
             */
            String mTitle = "";
            String mDescription = "";
            String mReadMoreTitle = "";
            String mReadMore = "";
            String mParentTitle = "";
            String mParentDescription = "";


            ArrayList<OptionWording> mOptionWordings;
            ArrayList<OptionResponse> mOptionResponses;

            public Option(JSONObject optionObject) throws JSONException {
                // getInt and getBoolean throw JSONException when the key is absent or its value
                // cannot be converted, so id, forced and required are mandatory. The string fields
                // are read through Utility.parseJSONString instead.
                mOptionId = optionObject.getInt(OPTION_ID_KEY);
                mName = Utility.parseJSONString(optionObject, NAME_KEY);
                mForced = optionObject.getBoolean(FORCED_KEY);
                mRequired = optionObject.getBoolean(REQUIRED_KEY);
                mSectionType = Utility.parseJSONString(optionObject, SECTION_TYPE_KEY);
                mQuestionType = Utility.parseJSONString(optionObject, QUESTION_TYPE_KEY);


                mOptionWordings = new ArrayList<>();
                // optJSONArray returns null for a missing or non-array value, which leaves the
                // list empty and every wording field at its default.
                JSONArray optionWordings = optionObject.optJSONArray(OPTIONS_WORDINGS_KEY);
                if (optionWordings != null) {
                    for (int i = 0; i < optionWordings.length(); i++) {
                        OptionWording optionWording = new OptionWording(optionWordings.getJSONObject(i));
                        // A matching wording fills its field. When a key repeats, the later entry
                        // wins: two option-title entries "A" then "B" leave mTitle as "B". Keys
                        // outside the six cases change no field.
                        switch (optionWording.getKey()) {
                            case OPTION_TITLE_KEY:
                                mTitle = optionWording.getTextValue();
                                break;
                            case OPTION_DESCRIPTION:
                                mDescription = optionWording.getTextValue();
                                break;
                            case OPTION_READ_MORE_TITLE_KEY:
                                mReadMoreTitle = optionWording.getTextValue();
                                break;
                            case OPTION_READ_MORE_ONE_KEY:
                                mReadMore = optionWording.getTextValue();
                                break;
                            case OPTION_PARENT_TITLE_KEY:
                                mParentTitle = optionWording.getTextValue();
                                break;
                            case OPTION_PARENT_DESCRIPTION_KEY:
                                mParentDescription = optionWording.getTextValue();
                                break;
                        }
                        // The add comes after the switch, so every wording, matched or not, stays
                        // in the list in the order the server sent it.
                        mOptionWordings.add(optionWording);
                    }
                }

                mOptionResponses = new ArrayList<>();
                // A missing responses array is treated the same as the wordings array: the list
                // stays empty rather than the parse failing.
                JSONArray optionResponses = optionObject.optJSONArray(OPTIONS_RESPONSES_KEY);
                if (optionResponses != null) {
                    for (int i = 0; i < optionResponses.length(); i++) {
                        OptionResponse optionResponse = new OptionResponse(optionResponses.getJSONObject(i));
                        mOptionResponses.add(optionResponse);
                    }
                }

            }

            public int getOptionId() {
                return mOptionId;
            }

            public String getName() {
                return mName;
            }

            public boolean getForced() {
                return mForced;
            }

            public boolean getRequired() {
                return mRequired;
            }

            public String getSectionType() {
                return mSectionType;
            }

            public String getQuestionType() {
                return mQuestionType;
            }

            /**
             * This returns the live list, not a copy, so changes the caller makes show up in this
             * Option.
             */
            public ArrayList<OptionWording> getOptionWordings() {
                return mOptionWordings;
            }

            public ArrayList<OptionResponse> getOptionResponses() {
                return mOptionResponses;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getDescription() {
                return mDescription;
            }

            public String getParentTitle() {
                return mParentTitle;
            }

            public String getParentDescription() {
                return mParentDescription;
            }

            public String getReadMoreTitle() {
                return mReadMoreTitle;
            }

            public String getReadMore() {
                return mReadMore;
            }


            /**
             * One key and text pair from an option's wordings array; the constructor is private,
             * so only Option creates these.
             */
            public static class OptionWording implements Serializable {

                private static final long serialVersionUID = 1521019674149110206L;
                private static final String KEY_KEY = "key";
                private static final String TEXT_VALUE_KEY = "textValue";

                String mKey;
                String mTextValue;

                private OptionWording(JSONObject optionObject) {
                    mKey = Utility.parseJSONString(optionObject, KEY_KEY);
                    mTextValue = Utility.parseJSONString(optionObject, TEXT_VALUE_KEY);
                }

                public String getKey() {
                    return mKey;
                }

                public String getTextValue() {
                    return mTextValue;
                }
            }

            /**
             * One entry from an option's responses array; getInt makes the id mandatory and throws
             * JSONException when it is absent.
             */
            public static class OptionResponse implements Serializable {

                private static final long serialVersionUID = 7870903618581342399L;
                private static final String ID_KEY = "id";
                private static final String RESPONSE_KEY = "response";

                int mId;
                String mResponse;

                private OptionResponse(JSONObject optionResponse) throws JSONException {
                    mId = optionResponse.getInt(ID_KEY);
                    mResponse = Utility.parseJSONString(optionResponse, RESPONSE_KEY);
                }

                public int getId() {
                    return mId;
                }

                public String getResponse() {
                    return mResponse;
                }
            }
        }
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The path is BASE_V6_URL followed by a string resource read through the inherited
        // application context.
        final StringBuilder baseResult = new StringBuilder()
                .append(BASE_V6_URL).append(APPLICATION_CONTEXT.getString(R.string.v6_get_options_request_string));

        // The query builder receives a String, which is immutable, so clearing baseResult later
        // does not affect it.
        final Utility.QueryUrlBuilder urlResult = new Utility.QueryUrlBuilder(baseResult.toString());

        // When no filter was set explicitly, the plain path is returned and neither default
        // reaches the server. For example, calling only setForced(false) adds the forced parameter
        // with false, while required stays out of the query even though mRequired is true.
        if (mForcedBySetter || mRequiredBySetter) {
            if (mForcedBySetter) {
                urlResult.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_forced), mForced);
            }

            if (mRequiredBySetter) {
                urlResult.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_required), mRequired);
            }

            // The StringBuilder is cleared and reused to hold the built URL with its query.
            baseResult.setLength(0);

            baseResult.append(urlResult.build());
        }
        return baseResult.toString();
    }

    @Override
    public int getRequestType() {
        // An ordinal depends on the constant's position in ApiRequestCode, so reordering that enum
        // changes the value returned here.
        return ServiceConstants.ApiRequestCode.GET_OPTIONS_REQUEST_V6.ordinal();
    }

    static public class Builder {

        /**
         * These defaults apply when a setter is never called, but they are not sent, because the
         * BySetter flags stay false.
         */
        private static final boolean DEFAULT_FORCED = true;
        private static final boolean DEFAULT_REQUIRED = true;

        private String mApiKey;
        private String mAppLanguage;
        private String mSectionType;
        private boolean mRequired = DEFAULT_REQUIRED;
        private boolean mForced = DEFAULT_FORCED;

        /**
         * These flags record that a setter ran, even if it set the default value;
         * setRequired(true) still adds required to the query.
         */
        private boolean mRequiredBySetter = false;
        private boolean mForcedBySetter = false;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setForced(boolean forced) {
            mForced = forced;
            mForcedBySetter = true;
            return this;
        }

        public Builder setRequired(boolean required) {
            mRequired = required;
            mRequiredBySetter = true;
            return this;
        }

        public GetOptionsRequestV6 createGetOptionsRequestV6()
                throws ApiRequestException {

            // The check runs before construction, so a request with a null key or language is
            // never created.
            checkNullStatements();

            return new GetOptionsRequestV6(mApiKey, mAppLanguage, mForced, mRequired, mForcedBySetter, mRequiredBySetter);
        }

        /**
         * It checks the api key first, then the language, and throws on the first null it finds.
         */
        private void checkNullStatements() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
        }
    }
}
