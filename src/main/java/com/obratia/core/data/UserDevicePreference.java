package com.obratia.core.data;

import com.obratia.networking.data.v6.PreferencesDeviceUserV6;
import com.obratia.networking.data.v6.PreferencesDeviceV6;

import java.io.Serializable;

/**
 * Business layer UserDevicePreference class that represents user preference of the currently
 * logged in user for the device.
 */

public class UserDevicePreference implements Serializable {
    /**
     * Each constructor builds a new Preference, so a derived instance does not share its
     * Preference with the one it was copied from.
     */
    private Preference mPreference;

    private final static String PURE_STREAM_ENABLED = "PureStreamEnabled";
    private final static String PREFERRED_AUDIO_PROFILE = "PreferredAudioProfile";
    private final static String UNKNOWN = "Unknown";
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -2292476204157659292L;

    /**
     * Initializes a new instance of the {@link UserDevicePreference} class.
     * Copies user's device preferences data from the network layer
     * into the UserDevicePreference object.
     *
     * @param preference the preferences of user of type {@link PreferencesDeviceUserV6}.
     * @param userPreference preference type
     */
    public UserDevicePreference(PreferencesDeviceUserV6 preference, Type userPreference) {
        mPreference = new Preference(preference, userPreference);
    }

    /**
     * Initializes a new instance of the {@link UserDevicePreference} class.
     * Copies user's device preferences data from the network layer
     * into the UserDevicePreference object.
     *
     * @param preference the preferences of user of type {@link PreferencesDeviceV6}.
     */
    public UserDevicePreference(PreferencesDeviceV6 preference) {
        mPreference = new Preference(preference);
    }

    /**
     * Initializes a new instance of the {@link UserDevicePreference} class.
     * Copies user's device preferences data from the network layer
     * into the UserDevicePreference object.
     *
     * @param preference the preferences of user of type {@link UserDevicePreference}.
     * @param preferredAudioProfile the preferences of user of type {@link PreferencesDeviceUserV6}.
     */
    public UserDevicePreference(UserDevicePreference preference, PreferencesDeviceUserV6 preferredAudioProfile) {
        mPreference = new Preference(preference, preferredAudioProfile);
    }

    /**
     * Initializes a new instance of the {@link UserDevicePreference} class.
     * Copies user's device preferences data from the network layer
     * into the UserDevicePreference object.
     *
     * @param preference    the preferences of user of type {@link UserDevicePreference}.
     * @param pureStreamEnabled the preferences of user of type {@link String}.
     */
    public UserDevicePreference(UserDevicePreference preference, String pureStreamEnabled) {
        mPreference = new Preference(preference, pureStreamEnabled);
    }

    public Preference getPreference() {
        return mPreference;
    }

    public static class Preference implements Serializable {
        private static final long serialVersionUID = 1887801115993523983L;
        private Type mType;
        /**
         * The ID is final and fixed at construction; only the type and value can change
         * afterwards.
         */
        private final int mId;
        private String mValue;

        /**
         * The type comes from the caller, not from the user preference; a null preference gives an
         * empty value and ID 0.
         */
        private Preference(PreferencesDeviceUserV6 preference, Type type) {
            mType = type;

            if (preference != null) {
                mValue = preference.getValue();
                mId = preference.getDevicePreferenceId();
            } else {
                mValue = "";
                mId = 0;
            }
        }

        private Preference(PreferencesDeviceV6 preference) {
            if (preference != null) {
                // The type is resolved from the preference name ignoring case, and its default
                // value is used as the current value.
                mType = Type.toType(preference.getName());
                mValue = preference.getDefaultValue();
                mId = preference.getId();
            } else {
                mType = Type.unknown;
                mValue = "";
                mId = 0;
            }
        }

        /**
         * Keeps the type and ID of an existing preference and takes only the value from the new
         * user preference, so an update keeps its server ID.
         */
        private Preference(UserDevicePreference preference, PreferencesDeviceUserV6 preferredAudioProfile) {
            if (preference != null) {
                // A non-null UserDevicePreference with a null inner Preference would throw here;
                // the shown constructors always set one.
                mType = preference.getPreference().getType();
                mId = preference.getPreference().getId();
            } else {
                mType = Type.unknown;
                mId = 0;
            }

            if (preferredAudioProfile != null) {
                mValue = preferredAudioProfile.getValue();
            } else {
                mValue = "";
            }
        }

        private Preference(UserDevicePreference preference, String pureStreamEnabled) {
            if (preference != null) {
                mType = preference.getPreference().getType();
                mId = preference.getPreference().getId();
            } else {
                mType = Type.unknown;
                mId = 0;
            }

            // A null value is stored as an empty string, so this constructor never produces a null
            // value.
            if (pureStreamEnabled != null) {
                mValue = pureStreamEnabled;
            } else {
                mValue = "";
            }
        }

        public Type getType() {
            return mType;
        }

        public void setType(Type type) {
            mType = type;
        }

        public int getId() {
            return mId;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            mValue = value;
        }
    }

    public enum Type {
        pureStreamEnabled(PURE_STREAM_ENABLED),
        preferredAudioProfile(PREFERRED_AUDIO_PROFILE),
        unknown(UNKNOWN);

        private final String name;

        Type(String s) {
            name = s;
        }

        public String getName() {
            return this.name;
        }

        /**
         * A null name throws NullPointerException. Names that match neither constant, ignoring
         * case, map to unknown.
         */
        public static Type toType(String name) {
            if (name.equalsIgnoreCase(PURE_STREAM_ENABLED)) {
                return pureStreamEnabled;
            } else if (name.equalsIgnoreCase(PREFERRED_AUDIO_PROFILE)) {
                return preferredAudioProfile;
            } else {
                return unknown;
            }
        }
    }
}
