/*
 * Holds one user option setting: an option id, an enabled flag and a response id. It can be read
 * from JSON or built directly from values; both paths fill the same three fields.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOption implements Serializable {
    
    private static final String OPTION_ID_KEY = "optionId";
    private static final String IS_ENABLED_KEY = "isEnabled";
    private static final String OPTION_RESPONSE_ID_KEY = "optionResponseId";

    private static final long serialVersionUID = -2299045160242216851L;

    private int mOptionId;
    private boolean mIsEnabled;
    private int mOptionResponseId;

    /**
     * Only optionId is required and throws JSONException when absent; a missing "isEnabled"
     * becomes false and a missing "optionResponseId" becomes 0.
     */
    public UserOption(JSONObject jUserOption) throws JSONException {
        mOptionId = jUserOption.getInt(OPTION_ID_KEY);
        mIsEnabled = jUserOption.optBoolean(IS_ENABLED_KEY);
        mOptionResponseId = jUserOption.optInt(OPTION_RESPONSE_ID_KEY);
    }

    /**
     * Builds an option from values without any JSON, for example new UserOption(3, true, 0) for
     * option 3 switched on.
     */
    public UserOption(int mOptionId, boolean mIsEnabled, int mOptionResponseId) {
        this.mOptionId = mOptionId;
        this.mIsEnabled = mIsEnabled;
        this.mOptionResponseId = mOptionResponseId;
    }

    public int getOptionId() {
        return mOptionId;
    }

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    public int getOptionResponseId() {
        return mOptionResponseId;
    }
}
