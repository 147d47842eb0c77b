/*
 * Requests the in-app notifications for a signed-in session and turns the JSON reply into
 * serializable notification objects. A caller fills the Builder with API key, language and
 * session. createGetNotificationsRequestV6 checks those values and calls the private constructor,
 * which adds the session as a "Session" header. The ApiRequest overrides supply the URL, a fresh
 * Response and a numeric request type. Response.parseResponse walks the "messages" array, reading
 * each entry's id from the entry itself and its other fields from the nested "message" object and
 * that object's optional text, images, colours and custom groups. getNotifications then returns
 * the collected list.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInAppNotificationsRequestV6 extends ApiRequest {
    /**
     * Reply type for this request. The key constants below name the JSON fields that parseResponse
     * reads, grouped by the sub-object of "message" they live in.
     */
    public static class Response extends ApiResponse {
        private static final String NOTIFICATIONS_KEY = "messages";
        private static final String MESSAGE_ID_KEY = "id";
        private static final String MESSAGE_KEY = "message";
        private static final String TEMPLATE_KEY = "templateName";
        private static final String SENT_KEY = "sent";
        private static final String TEXT_KEY = "text";
        private static final String HEADER_KEY = "header-text";
        private static final String TITLE_KEY = "title-text";
        private static final String BODY_KEY = "body-text";
        private static final String BUTTON_TEXT_KEY = "button-text";
        private static final String BUTTON_TEXT_2_KEY = "button-text-2";
        private static final String IMAGE_KEY = "images";
        private static final String BACKGROUND_KEY = "background";
        private static final String LANDSCAPE_BACKGROUND_KEY = "background-landscape";
        private static final String PORTRAIT_BACKGROUND_KEY = "background-portrait";
        private static final String COLOURS_KEY = "colours";
        private static final String MESSAGE_TEXT_COLOUR_KEY = "message-text-colour";
        private static final String BUTTON_TEXT_COLOUR_KEY = "button-text-colour";
        private static final String BUTTON_BACKGROUND_COLOUR_KEY = "button-background-colour";
        private static final String BUTTON_BACKGROUND_UNFOCUSED_COLOUR_KEY = "button-background-unfocused-colour";
        private static final String BACKGROUND_COLOUR_KEY = "background-colour";
        private static final String CUSTOM_KEY = "custom";
        private static final String AUTO_DISMISS_TIMER_KEY = "auto-dismiss-timer";
        private static final String BUTTON_ACTION_KEY = "button-action";
        private static final String BUTTON_ACTION_DATA_KEY = "button-action-data";

        /**
         * null until parseResponse finds a "messages" array.
         */
        private ArrayList<NetworkInAppNotification> mNetworkInAppNotifications;

        @Override
        protected void parseResponse(JSONObject responseBody) throws JSONException {
            // optJSONArray returns null for a missing key or a non-array value, so such a reply
            // leaves the list null instead of throwing.
            JSONArray notifications = responseBody.optJSONArray(NOTIFICATIONS_KEY);
            if (notifications == null) {
                return;
            }

            // The list is created before the loop, so a present but empty array yields an empty
            // list, which is distinct from the null left when the array is missing.
            mNetworkInAppNotifications = new ArrayList<NetworkInAppNotification>();
            for (int i = 0; i < notifications.length(); i++) {
                // Elements that are not JSON objects, or that lack a "message" object, are skipped
                // without error, so the list can be shorter than the array. For example, three
                // elements where the second is a plain string give two notifications.
                JSONObject notification = notifications.optJSONObject(i);
                if (notification == null) {
                    continue;
                }

                JSONObject message = notification.optJSONObject(MESSAGE_KEY);
                if (message == null) {
                    continue;
                }

                NetworkInAppNotification networkInAppNotification = new NetworkInAppNotification();
                // The id comes from the outer entry, not from "message". optInt yields 0 when it
                // is missing or cannot be converted to an int.
                networkInAppNotification.setNotificationId(notification.optInt(MESSAGE_ID_KEY));
                networkInAppNotification.setTemplateName(message.optString(TEMPLATE_KEY));
                networkInAppNotification.setSentTime(message.optString(SENT_KEY));

                // optString gives an empty string for an absent key, so missing fields inside a
                // present group read as "". When a whole group (text, images, colours or custom)
                // is absent, its fields keep their null default instead.
                JSONObject text = message.optJSONObject(TEXT_KEY);
                if (text != null) {
                    networkInAppNotification.setHeaderText(text.optString(HEADER_KEY));
                    networkInAppNotification.setTitleText(text.optString(TITLE_KEY));
                    networkInAppNotification.setBodyText(text.optString(BODY_KEY));
                    networkInAppNotification.setButtonText(text.optString(BUTTON_TEXT_KEY));
                    networkInAppNotification.setButtonText2(text.optString(BUTTON_TEXT_2_KEY));
                }

                JSONObject images = message.optJSONObject(IMAGE_KEY);
                if (images != null) {
                    networkInAppNotification.setBackgroundUrl(images.optString(BACKGROUND_KEY));
                    networkInAppNotification.setLandscapeBackgroundUrl(images.optString(LANDSCAPE_BACKGROUND_KEY));
                    networkInAppNotification.setPortraitBackgroundUrl(images.optString(PORTRAIT_BACKGROUND_KEY));
                }

                JSONObject colours = message.optJSONObject(COLOURS_KEY);
                if (colours != null) {
                    networkInAppNotification.setMessageTextHexColor(colours.optString(MESSAGE_TEXT_COLOUR_KEY));
                    networkInAppNotification.setButtonTextHexColor(colours.optString(BUTTON_TEXT_COLOUR_KEY));
                    networkInAppNotification.setButtonBackgroundHexColor(colours.optString(BUTTON_BACKGROUND_COLOUR_KEY));
                    networkInAppNotification.setButtonBackgroundUnfocusedexColor(colours.optString(BUTTON_BACKGROUND_UNFOCUSED_COLOUR_KEY));
                    networkInAppNotification.setBackgroundHexColor(colours.optString(BACKGROUND_COLOUR_KEY));
                }

                JSONObject custom = message.optJSONObject(CUSTOM_KEY);
                if (custom != null) {
                    // The timer arrives as text, and optString also turns a JSON number such as 30
                    // into "30", which parses to 30L. A missing key gives an empty string, leaving
                    // the timer at 0. A non-numeric value such as "soon" makes Long.parseLong
                    // throw NumberFormatException, which is not a JSONException and ends parsing
                    // of the whole reply.
                    String autoTimerStr = custom.optString(AUTO_DISMISS_TIMER_KEY);
                    if (autoTimerStr.isEmpty() == false) {
                        networkInAppNotification.setAutoTimer(Long.parseLong(autoTimerStr));
                    }
                    networkInAppNotification.setButtonAction(custom.optString(BUTTON_ACTION_KEY));
                    networkInAppNotification.setButtonActionData(custom.optString(BUTTON_ACTION_DATA_KEY));
                }

                // Only entries that passed both null checks are added, and they keep their array
                // order.
                mNetworkInAppNotifications.add(networkInAppNotification);
            }
        }

        /**
         * Returns the list field itself, not a copy. It is null if parseResponse never ran or
         * found no "messages" array.
         */
        public ArrayList<NetworkInAppNotification> getNotifications() {
            return mNetworkInAppNotifications;
        }

        /**
         * Value holder filled only through its setters by parseResponse. The fixed
         * serialVersionUID ties previously serialized instances to this field layout, so adding or
         * changing fields affects whether they can be read back.
         */
        public static class NetworkInAppNotification implements Serializable {
            private static final long serialVersionUID = 6541361694179770697L;
            private int mNotificationId;
            private String mTemplateName;
            private String mSentTime;
            private String mHeaderText;
            private String mTitleText;
            private String mBodyText;
            private String mButtonText;
            private String mButtonText2;
            private String mBackgroundUrl;
            private String mLandscapeBackgroundUrl;
            private String mPortraitBackgroundUrl;
            private String mMessageTextHexColor;
            private String mButtonTextHexColor;
            private String mButtonBackgroundHexColor;
            private String mButtonBackgroundUnfocusedHexColor;
            private String mBackgroundHexColor;
            /**
             * Stays 0 unless custom held a non-empty "auto-dismiss-timer". The number is stored
             * exactly as parsed, with no unit conversion.
             */
            private long mAutoTimer;
            /**
             * Read and written through getButtonAction and setButtonAction.
             */
            private String mAction;
            private String mActionData;

            public int getNotificationId() {
                return mNotificationId;
            }

            public void setNotificationId(int mNotificationId) {
                this.mNotificationId = mNotificationId;
            }

            public String getTemplateName() {
                return mTemplateName;
            }

            public void setTemplateName(String mTemplateName) {
                this.mTemplateName = mTemplateName;
            }

            public String getSentTime() {
                return mSentTime;
            }

            public void setSentTime(String mSentTime) {
                this.mSentTime = mSentTime;
            }

            public String getHeaderText() {
                return mHeaderText;
            }

            public void setHeaderText(String mHeaderText) {
                this.mHeaderText = mHeaderText;
            }

            public String getTitleText() {
                return mTitleText;
            }

            public void setTitleText(String mTitleText) {
                this.mTitleText = mTitleText;
            }

            public String getBodyText() {
                return mBodyText;
            }

            public void setBodyText(String mBodyText) {
                this.mBodyText = mBodyText;
            }

            public String getButtonText() {
                return mButtonText;
            }

            public void setButtonText(String mButtonText) {
                this.mButtonText = mButtonText;
            }

            public String getButtonText2() {
                return mButtonText2;
            }

            public void setButtonText2(String mButtonText2) {
                this.mButtonText2 = mButtonText2;
            }

            public String getBackgroundUrl() {
                return mBackgroundUrl;
            }

            public void setBackgroundUrl(String mBackgroundUrl) {
                this.mBackgroundUrl = mBackgroundUrl;
            }

            public String getLandscapeBackgroundUrl() {
                return mLandscapeBackgroundUrl;
            }

            public void setLandscapeBackgroundUrl(String mLandscapeBackgroundUrl) {
                this.mLandscapeBackgroundUrl = mLandscapeBackgroundUrl;
            }

            public String getPortraitBackgroundUrl() {
                return mPortraitBackgroundUrl;
            }

            public void setPortraitBackgroundUrl(String mPortraitBackgroundUrl) {
                this.mPortraitBackgroundUrl = mPortraitBackgroundUrl;
            }

            public String getMessageTextHexColor() {
                return mMessageTextHexColor;
            }

            public void setMessageTextHexColor(String mMessageTextHexColor) {
                this.mMessageTextHexColor = mMessageTextHexColor;
            }

            public String getButtonTextHexColor() {
                return mButtonTextHexColor;
            }

            public void setButtonTextHexColor(String mButtonTextHexColor) {
                this.mButtonTextHexColor = mButtonTextHexColor;
            }

            public String getButtonBackgroundHexColor() {
                return mButtonBackgroundHexColor;
            }

            public void setButtonBackgroundHexColor(String mButtonBackgroundHexColor) {
                this.mButtonBackgroundHexColor = mButtonBackgroundHexColor;
            }

            public String getBackgroundHexColor() {
                return mBackgroundHexColor;
            }

            public void setBackgroundHexColor(String mBackgroundHexColor) {
                this.mBackgroundHexColor = mBackgroundHexColor;
            }

            public String getButtonBackgroundUnfocusedHexColor() {
                return mButtonBackgroundUnfocusedHexColor;
            }

            public void setButtonBackgroundUnfocusedexColor(String mButtonBackgroundUnfocusedHexColor) {
                this.mButtonBackgroundUnfocusedHexColor = mButtonBackgroundUnfocusedHexColor;
            }

            public long getAutoTimer() {
                return mAutoTimer;
            }

            public void setAutoTimer(long mAutoTimer) {
                this.mAutoTimer = mAutoTimer;
            }

            public String getButtonAction() {
                return mAction;
            }

            public void setButtonAction(String action) {
                this.mAction = action;
            }

            public String getButtonActionData() {
                return mActionData;
            }

            public void setButtonActionData(String mActionData) {
                this.mActionData = mActionData;
            }
        }
    }

    /**
     * Private, so instances come only from Builder after its null checks. The session travels as a
     * "Session" request header rather than in the URL.
     */
    private GetInAppNotificationsRequestV6(String apiKey, String apiLanguage, String session) {
        super(apiKey, apiLanguage);
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder();
        // The path is a string resource appended to BASE_V6_URL, so changing the endpoint means
        // editing that resource. No query parameters are added here.
        builder.append(BASE_V6_URL).append(APPLICATION_CONTEXT.getString(R.string.v6_get_notifications_request_string));
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        // A new, empty Response on each call, whose list stays null until parseResponse runs on
        // it.
        return new Response();
    }

    @Override
    public int getRequestType() {
        // An ordinal depends on the declaration order of ApiRequestCode. Reordering that enum, or
        // inserting constants before GET_NOTIFICATIONS_V6, changes this number.
        return ServiceConstants.ApiRequestCode.GET_NOTIFICATIONS_V6.ordinal();
    }

    /**
     * Collects the three required values through chainable setters. The setters may be called in
     * any order, and a later call overwrites an earlier one.
     */
    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSession;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        /**
         * Checks key, then language, then session, and throws for the first one still null. For
         * example, a builder with only a session set reports the missing ApiKey. Empty strings
         * pass these checks.
         */
        public GetInAppNotificationsRequestV6 createGetNotificationsRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new GetInAppNotificationsRequestV6(mApiKey, mLanguage, mSession);
        }
    }
}
