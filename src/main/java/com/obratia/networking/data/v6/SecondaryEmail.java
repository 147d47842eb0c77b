/*
 * Reads a secondary email record with its id, owning consumer id and address from JSON. All three
 * keys are required.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondaryEmail implements Serializable {

    private static final String ID_KEY = "id";
    private static final String CONSUMER_ID_KEY = "consumerId";
    private static final String EMAIL_KEY = "email";

    private static final long serialVersionUID = 5416099627562177529L;

    private int mId;
    private int mConsumerId;
    private String mEmail;


    /**
     * getInt throws JSONException for a missing or non-numeric id, and getString for a missing
     * email, so construction fails as a whole.
     */
    public SecondaryEmail(JSONObject jSecondaryEmail) throws JSONException {
        mId = jSecondaryEmail.getInt(ID_KEY);
        mConsumerId = jSecondaryEmail.getInt(CONSUMER_ID_KEY);
        mEmail = jSecondaryEmail.getString(EMAIL_KEY);
    }

    public int getId() {
        return mId;
    }

    public int getConsumerId() {
        return mConsumerId;
    }

    public String getEmail() {
        return mEmail;
    }

}
