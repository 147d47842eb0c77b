package com.obratia.core.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Business layer SupportFlag class that represents flag of the user.
 */

public class SupportFlag implements Serializable {

    /**
     * These empty defaults are overwritten in the constructor, so the fields hold whatever the
     * network object returns, including null.
     */
    private String mName = "";
    private String mDescription = "";
    private String mFlag = "";
    /**
     * These key constants are not used by the shown code.
     */
    private static final String NAME_KEY = "name";
    private static final String DESCRIPTION_KEY = "description";
    private static final String FLAG_KEY = "flag";

    /**
     * Initializes a new instance of the {@link SupportFlag} class.
     *
     * @param supportFlag An instance of a {@link com.obratia.networking.data.SupportFlag} class.
     */
    public SupportFlag(com.obratia.networking.data.SupportFlag supportFlag) {
        mName = supportFlag.getName();
        mDescription = supportFlag.getDescription();
        mFlag = supportFlag.getFlag();
    }

    /**
     * Returns an array list of {@link SupportFlag} objects based on the input {@link com.obratia.networking.data.SupportFlag}
     * objects given to this method.
     *
     * @param networkArray a list of {@link com.obratia.networking.data.SupportFlag} objects.
     * @return a list of {@link SupportFlag} objects.
     */
    public static ArrayList<SupportFlag> convertToCoreArray(ArrayList<com.obratia.networking.data.SupportFlag> networkArray) {
        // Returns a new list in the same order as the input; an empty input gives an empty list
        // and a null input throws.
        ArrayList<SupportFlag> coreArray = new ArrayList<>();

        for (com.obratia.networking.data.SupportFlag networkObj : networkArray) {
            coreArray.add(new SupportFlag(networkObj));
        }

        return coreArray;
    }

    /**
     * Returns the flag's name.
     *
     * @return the flag's name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the flag's description.
     *
     * @return the flag's description.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the flag's value.
     *
     * @return a string value of the flag.
     */
    public String getFlag() {
        return mFlag;
    }
}
