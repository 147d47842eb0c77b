package com.obratia.bravialounge.samba;

/**
 * Constants for the SAMBA OEM interface and related classes.
 * Grouped by definition, then method, then parameter/value
 */

public interface SambaOemInterfaceConstants {

    // Interface version
    int SAMBA_OEM_INTERFACE_VERSION = 1;

    // Package name and action
    String BIND_SAMBA_OEM_INTERFACE_ACTION = "tv.samba.ssm.action.BIND_SAMBA_OEM_INTERFACE";
    /**
     * The package name and bind action together identify the SSM service to bind to. Both must
     * match the installed service exactly.
     */
    String SSM_PACKAGE_NAME = "tv.samba.ssm";

    interface AnalyticsEvents {
        interface Pages {
            String INITIAL_SETUP = "INITIAL_SETUP";
            String INITIAL_SETUP_LEARN_MORE = "INITIAL_SETUP_LEARN_MORE";
            String INITIAL_SETUP_CONFIRM_DISABLE = "INITIAL_SETUP_CONFIRM_DISABLE";
            String INITIAL_SETUP_TERMS = "INITIAL_SETUP_TERMS";
            String INITIAL_SETUP_PRIVACY_POLICY = "INITIAL_SETUP_PRIVACY_POLICY";
            String INITIAL_SETUP_PRIVACY_POLICY_TERMS = "INITIAL_SETUP_PRIVACY_POLICY_TERMS";
            String INITIAL_SETUP_ENABLED_SPOTLIGHT_CODE = "INITIAL_SETUP_ENABLED_SPOTLIGHT_CODE";

            String NOTIFICATION_N1_SKIP = "NOTIFICATION_N1_SKIP";
            String NOTIFICATION_N1_SERVER_SIDE_ACTIVATION = "NOTIFICATION_N1_SERVER_SIDE_ACTIVATION";
            String NOTIFICATION_N2_GDPR = "NOTIFICATION_N2_GDPR";

            String SETTINGS = "SETTINGS";
            String SETTINGS_ABOUT = "SETTINGS_ABOUT";
            String SETTINGS_RESET_AD_ID = "SETTINGS_RESET_AD_ID";
            String SETTINGS_LIMIT_AD_TRACKING = "SETTINGS_LIMIT_AD_TRACKING";
            String SETTINGS_PRIVACY = "SETTINGS_PRIVACY";
            String SETTINGS_PRIVACY_POLICY = "SETTINGS_PRIVACY_POLICY";
            String SETTINGS_TERMS = "SETTINGS_TERMS";
            String SETTINGS_PRIVACY_POLICY_AND_TERMS = "SETTINGS_PRIVACY_POLICY_AND_TERMS";
            String SETTINGS_ENABLE_DISABLE = "SETTINGS_ENABLE_DISABLE";
        }

        /**
         * Event names and property keys are sent as literal strings, so renaming a value changes
         * what the receiving side records.
         */
        String
                EVENT_PAGE_VIEW = "PAGE_VIEW",
                EVENT_ONBOARDING_START = "ONBOARDING_START",
                EVENT_ONBOARDING_SKIP = "ONBOARDING_SKIP",
                EVENT_ONBOARDING_COMPLETE = "ONBOARDING_COMPLETE",
                EVENT_N1_CANCELLED = "N1_CANCELLED",
                EVENT_N1_POSITIVE_SELECTED = "N1_POSITIVE_SELECTED",
                EVENT_N1_NEGATIVE_SELECTED = "N1_NEGATIVE_SELECTED",
                EVENT_N2_CANCELLED = "N2_CANCELLED",
                EVENT_N2_POSITIVE_SELECTED = "N2_POSITIVE_SELECTED",
                EVENT_N2_NEGATIVE_SELECTED = "N2_NEGATIVE_SELECTED",
                EVENT_DISPLAY_INITIAL_OPT_IN = "DISPLAY_INITIAL_OPT_IN",
                EVENT_ERROR_UNKNOWN = "ERROR_UNKNOWN",
                EVENT_ERROR_NO_NETWORK = "ERROR_NO_NETWORK",
                EVENT_ERROR_SERVICE_NOT_AVAILABLE = "ERROR_SERVICE_NOT_AVAILABLE",
                EVENT_INITIAL_SETUP_BACK = "INITIAL_SETUP_BACK",
                EVENT_ONBOARDING_EXIT = "ONBOARDING_EXIT",
                EVENT_OPEN_SETTINGS_APP = "OPEN_SETTINGS_APP",
                EVENT_CLOSE_SETTINGS_APP = "CLOSE_SETTINGS_APP";

        String
                EXTRA_EVENT_PAGE_NAME = "EXTRA_EVENT_PAGE_NAME",
                PROPERTY_UI_CONTEXT = "PROPERTY_UI_CONTEXT",
                PROPERTY_START_PAGE_NAME = "PROPERTY_START_PAGE_NAME",
                PROPERTY_PAGE_NAME = "PROPERTY_PAGE_NAME",
                PROPERTY_INTERACTION_TYPE = "PROPERTY_INTERACTION_TYPE",
                PROPERTY_BACK_TO_PAGE_NAME = "PROPERTY_BACK_TO_PAGE_NAME",
                UI_CONTEXT_INITIAL_SETUP = "UI_CONTEXT_INITIAL_SETUP",
                UI_CONTEXT_SETTINGS = "UI_CONTEXT_SETTINGS",
                ON_SCREEN_BUTTON = "ON_SCREEN_BUTTON",
                PHYSICAL_BUTTON = "PHYSICAL_BUTTON";
    }

    /**
     * These trigger codes are plain ints passed across the interface. The numbers must stay fixed,
     * since the other side interprets them by value.
     */
    int SSM_TRIGGER_INITIAL_SETUP = 0;
    int SSM_TRIGGER_FIRMWARE_UPDATE = 1;
    int SSM_TRIGGER_SERVERSIDE_ACTIVATION = 2;
    int SSM_TRIGGER_SETTINGS = 3;
    int SSM_TRIGGER_GDPR = 4;
    int SSM_TRIGGER_SKIPPED = 5;
    int SSM_TRIGGER_PCN = 6;
    int SSM_TRIGGER_EXTERNAL_APP = 7;

    /**
     * A value indicating a failed service connection
     */
    int RESULT_SSM_UNAVAILABLE = 1;
    /**
     * A value indicating an unavailable result. The value was not available in SAMBA at this time
     */
    int RESULT_VALUE_UNAVAILABLE = 2;
    /**
     * A value indicating a developer error
     */
    int RESULT_DEVELOPER_ERROR = 3;
    /**
     * A value indicating a permission error
     */
    int RESULT_PERMISSION_ERROR = 4;
    /**
     * A value indicating an error
     */
    int RESULT_ERROR = 5;

    /**
     * A value indicating an invalid token was sent - SSM might not have received the token
     * or the token might have expired.
     */
    int RESULT_TOKEN_UNAUTHORIZED = 6;
    /**
     * A value indicating success
     */
    int RESULT_OK = 0;

    ////////////////////////////////////////////////////////////////////////////////
    // Parameters
    ////////////////////////////////////////////////////////////////////////////////
    String STRING_NAME = "STRING_NAME";
    String SAMBA_PRIVACY_POLICY = "SAMBA_PRIVACY_POLICY";
    String SAMBA_TERMS_OF_SERVICE = "SAMBA_TERMS_OF_SERVICE";
    String SAMBA_SETTING_STATUS = "SAMBA_SETTING_STATUS";
    String SAMBA_SETTING_ENABLED = "SAMBA_SETTING_ENABLED";
    String SAMBA_SETTING_EXPLICIT = "SAMBA_SETTING_EXPLICIT";
    String SAMBA_RESPONSE_CODE = "SAMBA_RESPONSE_CODE";
    String SAMBA_SETUP_DISCLAIMER = "SAMBA_SETUP_DISCLAIMER";
    String SAMBA_PAIRING_CODE = "SAMBA_PAIRING_CODE";
    /**
     * The key strings start with "SSM_" even though the constant names start with "SAMBA_". The
     * string value is what goes on the wire, so it must be kept as is.
     */
    String SAMBA_VERSION = "SSM_VERSION";
    String SAMBA_API_VERSION = "SSM_API_VERSION";
    String SAMBA_BUILD_NAME = "SSM_BUILD_NAME";
    String SAMBA_GDPR_NOTIFICATION_REQUIRED = "SAMBA_GDPR_NOTIFICATION_REQUIRED";
    String SAMBA_OPTIN_LAYOUT = "SAMBA_OPTIN_LAYOUT";
    String SAMBA_LIMIT_TRACKING_ENABLED = "SAMBA_LIMIT_TRACKING_ENABLED";

    ////////////////////////////////////////////////////////////////////////////////
    // Texts
    ////////////////////////////////////////////////////////////////////////////////
    String SAMBA_SETTINGS_DESCRIPTION = "SAMBA_SETTINGS_DESCRIPTION";
    String SAMBA_SETTINGS_ACR_TOGGLE_DESCRIPTION = "SAMBA_SETTINGS_ACR_TOGGLE_DESCRIPTION";
    String SAMBA_SETTINGS_PRIVACY_POLICY_URL = "SAMBA_SETTINGS_PRIVACY_POLICY_URL";
    String SAMBA_SETTINGS_TERMS_OF_SERVICES_URL = "SAMBA_SETTINGS_TERMS_OF_SERVICES_URL";
    String SAMBA_SETTINGS_LIMIT_AD_TRACKING_DESCRIPTION = "SAMBA_SETTINGS_LIMIT_AD_TRACKING_DESCRIPTION";

    String
            SAMBA_SETUP_LEARN_MORE_SPOTLIGHT_DESCRIPTION = "SAMBA_SETUP_LEARN_MORE_SPOTLIGHT_DESCRIPTION",
            SAMBA_SETUP_LEARN_MORE_INTERACTIVE_TV_DESCRIPTION = "SAMBA_SETUP_LEARN_MORE_INTERACTIVE_TV_DESCRIPTION";

    String
            SAMBA_SETUP_SPOTLIGHT_INTRO_URL = "SAMBA_SETUP_SPOTLIGHT_INTRO_URL",
            SAMBA_SETUP_SPOTLIGHT_INTRO_DESCRIPTION = "SAMBA_SETUP_SPOTLIGHT_INTRO_DESCRIPTION",
            SAMBA_SETUP_INTRO_DESCRIPTION = "SAMBA_SETUP_INTRO_DESCRIPTION";

    ////////////////////////////////////////////////////////////////////////////////
    // Type ints, Enums
    ////////////////////////////////////////////////////////////////////////////////
    /**
     * Disable everything but an information option. Similar to an interim state
     * for players to remove the player account. Removing the player account requires
     * that the entire flow to be run through.
     */
    int SSM_OPTINTYPE_DISABLE = -1;
    /**
     * Simple easy flow
     */
    int SSM_OPTINTYPE_EASY = 0;
    /**
     * Normal opt-in flow
     */
    int SSM_OPTINTYPE_NORMAL = 1;
    /**
     * Strict opt in flows - player will be disabled until this activity closes all sessions.
     */
    int
            SSM_OPTINTYPE_STRICT = 2,
            /**
             * No UI - this is an internal indication from SSM, not used in setSetting
             */
            SSM_OPTINTYPE_NO_UI = 3;

    /**
     * Enables the setting
     */
    int SSM_SETTING_STATUS_ENABLED = 0;
    /**
     * Disables the setting
     */
    int SSM_SETTING_STATUS_DISABLED = 1;
    /**
     * Undefined setting - this is an internal indication from SSM, not used in setSetting
     */
    int SSM_SETTING_STATUS_UNDEFINED = 2;

    /**
     * Permission granted from SAMBA
     */
    String SSM_PERMISSION_MODIFY_SAMBA_SETTINGS = "tv.samba.ssm.permission.MODIFY_SAMBA_SETTINGS";

}
