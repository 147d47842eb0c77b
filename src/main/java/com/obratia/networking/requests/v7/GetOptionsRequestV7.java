/*
 * Requests the sections and options for a named section and parses the reply into a tree of
 * Section objects. The Builder gathers the key, language, section name and optional
 * forced/required flags, and records whether each flag's setter was called.
 * createGetOptionsRequestV7 checks the key and language and passes everything to the private
 * constructor. generateHttpRequestUrl appends a resource path to BASE_V6_URL and uses
 * Utility.QueryUrlBuilder to add the section name plus only the flags set explicitly.
 * Response.parseResponse builds one Section per entry; each Section builds its wordings, Options
 * and child Sections recursively, copying recognised wording keys into named fields.
 */
package com.obratia.networking.requests.v7;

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
 * Request for the sections and options of a named section
 */
public class GetOptionsRequestV7 extends ApiRequest {
    /**
     * Package-private, and not validated by the Builder, so the section name may be null.
     */
    String mSectionName;
    boolean mForced;
    boolean mRequired;
    /**
     * True only when the matching Builder setter was called. generateHttpRequestUrl sends mForced
     * and mRequired only when these are true.
     */
    boolean mForcedBySetter;
    boolean mRequiredBySetter;

    /**
     * Private, so instances come only from the Builder after the key and language checks.
     */
    private GetOptionsRequestV7(String apiKey, String appLanguage, String sectionName, boolean forced, boolean required, boolean forcedBySetter, boolean requiredBySetter) {
        super(apiKey, appLanguage);
        mSectionName = sectionName;
        mForced = forced;
        mRequired = required;
        mForcedBySetter = forcedBySetter;
        mRequiredBySetter = requiredBySetter;
    }

    @Override
    public int getRequestType() {
        // The code is the enum constant's position, so reordering ApiRequestCode changes it.
        return ServiceConstants.ApiRequestCode.GET_OPTIONS_REQUEST_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String endPointUrl) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        url.append(APPLICATION_CONTEXT.getString(R.string.v7_get_options_request_string));
        // The path and the parameter names all come from string resources. The section name is
        // always added, even when null.
        Utility.QueryUrlBuilder builder = new Utility.QueryUrlBuilder(url.toString());
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_section_name), mSectionName);
        // Forced and required are added only when setForced or setRequired was called.
        if(mForcedBySetter || mRequiredBySetter) {
            if (mForcedBySetter) {
                builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_forced), mForced);
            }
            if (mRequiredBySetter) {
                builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_required), mRequired);
            }
        }
        // The finished URL from the query builder replaces the earlier path-only StringBuilder.
        url = new StringBuilder(builder.build());
        return url.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSectionName;
        /**
         * Both flags default to true, but defaults are never sent. A flag only reaches the URL
         * after its setter is called.
         */
        private boolean mForced = true;
        private boolean mRequired = true;
        private boolean mForcedBySetter = false;
        private boolean mRequiredBySetter = false;

        /**
         * Mandatory field<br>
         *
         * @param apiKey
         * @return builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * Mandatory field<br>
         *
         * @param appLanguage
         * @return builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * Sets the section name<br>
         *
         * @param sectionName Name of the section
         * @return builder
         */
        public Builder setSectionName(String sectionName) {
            mSectionName = sectionName;
            return this;
        }

        /**
         * Optional field<br>
         * default value is true
         *
         * @param forced option forced flag
         * @return builder
         */
        public Builder setForced(boolean forced) {
            // Calling the setter with any value, including true, marks the flag explicit. So
            // setForced(true) sends forced=true, whereas never calling it sends no forced
            // parameter.
            mForced = forced;
            mForcedBySetter = true;
            return this;
        }

        /**
         * Optional field<br>
         * default value is true
         *
         * @param required option required flag
         * @return builder
         */
        public Builder setRequired(boolean required) {
            mRequired = required;
            // Same rule as setForced: calling this makes required appear in the query.
            mRequiredBySetter = true;
            return this;
        }

        /**
         * Only the key and language are required. The section name and flags pass through as set,
         * or as their defaults.
         */
        public GetOptionsRequestV7 createGetOptionsRequestV7() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            return new GetOptionsRequestV7(mApiKey, mAppLanguage, mSectionName, mForced, mRequired, mForcedBySetter, mRequiredBySetter);
        }
    }

    /**
     * Response class
     */
    public static class Response extends ApiResponse {
        /**
         * Created empty in the constructor, so getSections never returns null.
         */
        private ArrayList<Section> mSections;
        private static final String SECTIONS_KEY = "sections";

        public Response() {
            mSections = new ArrayList<>();
        }

        public ArrayList<Section> getSections() {
            return mSections;
        }

        @Override
        protected void parseResponse(JSONObject fullResponseJsonObject) throws JSONException {
            // A missing or non-array sections value leaves the list empty. An empty array does the
            // same.
            JSONArray sectionsArray = fullResponseJsonObject.optJSONArray(SECTIONS_KEY);
            if (sectionsArray != null) {
                for (int i = 0; i < sectionsArray.length(); i++) {
                    // getJSONObject throws for a non-object element, and so does a nested
                    // OptionResponse without an integer id. Either stops parsing, with earlier
                    // sections kept.
                    Section section = new Section(sectionsArray.getJSONObject(i));
                    mSections.add(section);
                }
            }
        }

        public static class Section implements Serializable {
            private static final long serialVersionUID = -300723516693293861L;
            /**
             * These are the wording keys copied into the named text fields below. Other keys stay
             * only in mSectionWording.
             */
            private static final String SECTION_TITLE_KEY = "section-title";
            private static final String SECTION_DESCRIPTION_KEY = "section-description";
            private static final String SECTION_READ_MORE_TITLE_ONE_KEY = "section-read-more-title-1";
            private static final String SECTION_READ_MORE_TITLE_TWO_KEY = "section-read-more-title-2";
            private static final String SECTION_READ_MORE_ONE_KEY = "section-read-more-1";
            private static final String SECTION_READ_MORE_TWO_KEY = "section-read-more-2";
            private static final String SECTION_AGREE_KEY = "section-agree";

            private static final String ID_KEY = "id";
            private static final String NAME_KEY = "name";
            private static final String PARENT_SECTION_ID_KEY = "parentSectionId";
            private static final String SECTION_WORDING_KEY = "sectionWording";
            private static final String OPTIONS_KEY = "options";
            private static final String CHILD_SECTIONS_KEY = "childSections";


            /**
             * Package-private fields filled once by the constructor from the section's JSON.
             */
            int mId;
            String mName;
            int mParentSectionId;
            ArrayList<SectionWording> mSectionWording;
            ArrayList<Option> mOptions;
            ArrayList<Section> mChildSections;

            // Vars for section wording keys
            String mTitle = "";
            /**
             * These keep their empty default when no wording entry carries the matching key.
             */
            String mDescription = "";
            String mReadMoreTitleOne = "";
            String mReadMoreTitleTwo = "";
            String mReadMoreOne = "";
            String mReadMoreTwo = "";
            String mAgree = "";


            /**
             * The lists are created first, so their getters return empty lists when the JSON lacks
             * those arrays. optInt gives 0 for a missing or non-numeric id or parentSectionId.
             */
            public Section(JSONObject jsonObject) throws JSONException {
                mSectionWording = new ArrayList<>();
                mOptions = new ArrayList<>();
                mChildSections = new ArrayList<>();
                mId = jsonObject.optInt(ID_KEY);
                mName = Utility.parseJSONString(jsonObject, NAME_KEY);
                mParentSectionId = jsonObject.optInt(PARENT_SECTION_ID_KEY);

                // Section wordings
                JSONArray sectionWordingArray = jsonObject.optJSONArray(SECTION_WORDING_KEY);
                // optJSONArray returns null when sectionWording is missing, and the section then
                // has no wordings.
                if (sectionWordingArray != null) {
                    for (int i = 0; i < sectionWordingArray.length(); i++) {
                        SectionWording sectionWording = new SectionWording(sectionWordingArray.getJSONObject(i));
                        String key = sectionWording.getKey();
                        // A switch on a String throws NullPointerException if getKey returns null.
                        // When the same key appears twice, the later entry wins: "section-title"
                        // with "A" then "B" leaves getTitle as "B".
                        switch (key) {
                            case SECTION_TITLE_KEY:
                                mTitle = sectionWording.getTextValue();
                                break;
                            case SECTION_DESCRIPTION_KEY:
                                mDescription = sectionWording.getTextValue();
                                break;
                            case SECTION_READ_MORE_TITLE_ONE_KEY:
                                mReadMoreTitleOne = sectionWording.getTextValue();
                                break;
                            case SECTION_READ_MORE_TITLE_TWO_KEY:
                                mReadMoreTitleTwo = sectionWording.getTextValue();
                                break;
                            case SECTION_READ_MORE_ONE_KEY:
                                mReadMoreOne = sectionWording.getTextValue();
                                break;
                            case SECTION_READ_MORE_TWO_KEY:
                                mReadMoreTwo = sectionWording.getTextValue();
                                break;
                            case SECTION_AGREE_KEY:
                                mAgree = sectionWording.getTextValue();
                                break;
                        }
                        // Every wording, recognised or not, is kept in the list in response order.
                        mSectionWording.add(sectionWording);
                    }
                }

                // Options
                JSONArray optionsArray = jsonObject.optJSONArray(OPTIONS_KEY);
                if (optionsArray != null) {
                    for (int i = 0; i < optionsArray.length(); i++) {
                        Option option = new Option(optionsArray.getJSONObject(i));
                        mOptions.add(option);
                    }
                }

                // Child Sections
                JSONArray childSectionsArray = jsonObject.optJSONArray(CHILD_SECTIONS_KEY);
                if (childSectionsArray != null) {
                    for (int i = 0; i < childSectionsArray.length(); i++) {
                        // Recursion mirrors the JSON nesting to any depth. A child's
                        // parentSectionId comes from its own JSON, not from this section's id.
                        Section childSection = new Section(childSectionsArray.getJSONObject(i));
                        mChildSections.add(childSection);
                    }
                }

            }

            public int getId() {
                return mId;
            }

            public String getName() {
                return mName;
            }

            public int getParentSectionId() {
                return mParentSectionId;
            }

            public ArrayList<SectionWording> getSectionWordings() {
                return mSectionWording;
            }

            public ArrayList<Option> getOptions() {
                return mOptions;
            }

            public ArrayList<Section> getChildSections() {
                return mChildSections;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getDescription() {
                return mDescription;
            }

            public String getReadMoreTitleOne() {
                return mReadMoreTitleOne;
            }

            public String getReadMoreTitleTwo() {
                return mReadMoreTitleTwo;
            }

            public String getReadMoreOne() {
                return mReadMoreOne;
            }

            public String getReadMoreTwo() {
                return mReadMoreTwo;
            }

            public String getAgree() {
                return mAgree;
            }

            /**
             * The constructor is private, so only the enclosing Section builds wordings. Both
             * values come through Utility.parseJSONString.
             */
            public static class SectionWording implements Serializable {
                private static final long serialVersionUID = -868050411333758554L;
                private static final String KEY_KEY = "key";
                private static final String TEXT_VALUE_KEY = "textValue";

                String mKey;
                String mTextValue;

                private SectionWording(JSONObject jsonObject) {
                    mKey = Utility.parseJSONString(jsonObject, KEY_KEY);
                    mTextValue = Utility.parseJSONString(jsonObject, TEXT_VALUE_KEY);

                }

                public String getKey() {
                    return mKey;
                }

                public String getTextValue() {
                    return mTextValue;
                }
            }
        }

        /**
         * An option inside a Section, with its own wording keys and a list of responses.
         */
        public static class Option implements Serializable {
            private static final long serialVersionUID = -834931515677137810L;
            private static final String OPTION_ID_KEY = "optionId";
            private static final String NAME_KEY = "name";
            private static final String FORCED_KEY = "forced";
            private static final String REQUIRED_KEY = "required";
            private static final String SECTION_TYPE_KEY = "sectionType";
            private static final String QUESTION_TYPE_KEY = "questionType";
            private static final String OPTIONS_WORDINGS_KEY = "optionsWordings";
            private static final String OPTIONS_RESPONSES_KEY = "optionsResponses";

            /**
             * These are the wording keys copied into the named text fields below. Other keys stay
             * only in mOptionWordings.
             */
            private static final String OPTION_TITLE_KEY = "option-title";
            private static final String OPTION_DESCRIPTION = "option-description";
            private static final String OPTION_READ_MORE_TITLE_KEY = "option-read-more-title";
            private static final String OPTION_READ_MORE_ONE_KEY = "option-read-more-1";


            int mOptionId;
            String mName;
            boolean mForced;
            boolean mRequired;
            String mSectionType = "";
            String mQuestionType = "";
            ArrayList<OptionWording> mOptionWordings;
            ArrayList<OptionResponse> mOptionResponses;

            // Vars for option wording keys
            String mTitle = "";
            String mDescription = "";
            String mReadMoreTitle = "";
            String mReadMoreOne = "";

            /**
             * optInt and optBoolean give 0 and false for missing keys. Only a non-object element
             * in optionsWordings or optionsResponses, or a bad OptionResponse, makes this throw.
             */
            public Option(JSONObject jsonObject) throws JSONException {

                mOptionId = jsonObject.optInt(OPTION_ID_KEY);
                mName = Utility.parseJSONString(jsonObject, NAME_KEY);
                // These come from the response and are separate from the forced/required flags
                // sent in the request URL.
                mForced = jsonObject.optBoolean(FORCED_KEY);
                mRequired = jsonObject.optBoolean(REQUIRED_KEY);
                mSectionType = Utility.parseJSONString(jsonObject, SECTION_TYPE_KEY);
                mQuestionType = Utility.parseJSONString(jsonObject, QUESTION_TYPE_KEY);

                // Option wordings
                mOptionWordings = new ArrayList<>();
                JSONArray optionWordingsArray = jsonObject.optJSONArray(OPTIONS_WORDINGS_KEY);
                if (optionWordingsArray != null) {
                    for (int i = 0; i < optionWordingsArray.length(); i++) {
                        OptionWording optionWording = new OptionWording(optionWordingsArray.getJSONObject(i));
                        String key = optionWording.getKey();
                        // Same rule as in Section: a null key throws NullPointerException, unknown
                        // keys only go into the list, and a later duplicate overwrites an earlier
                        // one.
                        switch (key) {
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
                                mReadMoreOne = optionWording.getTextValue();
                                break;
                        }
                        // Every wording is kept in order, recognised or not.
                        mOptionWordings.add(optionWording);
                    }
                }

                // Option Responses
                mOptionResponses = new ArrayList<>();
                // A missing optionsResponses array leaves the list empty.
                JSONArray optionResponsesArray = jsonObject.optJSONArray(OPTIONS_RESPONSES_KEY);
                if (optionResponsesArray != null) {
                    for (int i = 0; i < optionResponsesArray.length(); i++) {
                        OptionResponse optionResponse = new OptionResponse(optionResponsesArray.getJSONObject(i));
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

            public String getReadMoreTitle() {
                return mReadMoreTitle;
            }

            public String getReadMoreOne() {
                return mReadMoreOne;
            }

            public static class OptionWording implements Serializable {
                private static final long serialVersionUID = 1521019674149110206L;

                private static final String KEY_KEY = "key";
                private static final String TEXT_VALUE_KEY = "textValue";
                String mKey;
                String mTextValue;

                private OptionWording(JSONObject jsonObject) {
                    mKey = Utility.parseJSONString(jsonObject, KEY_KEY);
                    mTextValue = Utility.parseJSONString(jsonObject, TEXT_VALUE_KEY);

                }

                public String getKey() {
                    return mKey;
                }

                public String getTextValue() {
                    return mTextValue;
                }
            }

            public static class OptionResponse implements Serializable {
                private static final long serialVersionUID = 7870903618581342399L;
                private static final String ID_KEY = "id";
                private static final String RESPONSE_KEY = "response";

                int mId;
                String mResponse;

                /**
                 * Unlike the other parsers here, id is read with getInt. A missing or non-integer
                 * id throws JSONException, which ends the whole parseResponse call.
                 */
                private OptionResponse(JSONObject jsonObject) throws JSONException {
                    mId = jsonObject.getInt(ID_KEY);
                    mResponse = Utility.parseJSONString(jsonObject, RESPONSE_KEY);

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
}
