/*
 * Holds one availability record parsed from a JSON object: an id, lists of transaction types,
 * video profiles and release types, two flags, and the season parent product ids. The JSON
 * constructor fills every field; the response constructor parses the response body the same way
 * and then takes the season parent product ids from the response. The getters hand out the
 * internal lists rather than copies, so changes made by callers show up in this object.
 */
package com.obratia.networking.data.v8;

import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.v8.AvailabilityRequestV8;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AvailabilityV8 implements Serializable
{
    /**
     * When the JSON has no "isRedeemable" key, the flag is set to this value.
     */
    public static final boolean IS_REDEEMABLE_DEFAULT_VALUE = true;
    /**
     * When the JSON has no "isAccessible" key, the flag is set to this value.
     */
    public static final boolean IS_ACCESSIBLE_DEFAULT_VALUE = true;
    
    private static final long serialVersionUID = 2261326865850387379L;
    private int mId;
    private ArrayList<Integer> mTransactionTypes = new ArrayList<>();
    private ArrayList<String> mVideoProfiles;
    /**
     * Assigned in the JSON constructor, so it is non-null once construction ends.
     */
    private ArrayList<ReleaseType> mReleaseTypes ;
    private boolean mIsRedeemable = IS_REDEEMABLE_DEFAULT_VALUE;
    private boolean mIsAccessible = IS_ACCESSIBLE_DEFAULT_VALUE;
    /**
     * Stays an empty list unless the response constructor or the setter replaces it.
     */
    private ArrayList<Integer> mSeasonParentProductIds = new ArrayList<Integer>();

    public enum ReleaseType
    {
        STANDARD(0),
        EARLY_ACCESS(1),
        PREMIUM(2),
        EARLY_ACCESS_PREMIUM(3),
        NEW(4),
        // Alias constants; they share the value of an existing type but are distinct enum entries
        DEFAULT_VALUE(STANDARD.mValue),
        MIN_VALUE(STANDARD.mValue),
        MAX_VALUE(EARLY_ACCESS_PREMIUM.mValue);

        private final int mValue;

        ReleaseType(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }

        /**
         * Looks up by position in values(), not by mValue, and the alias constants take positions
         * 5 to 7. An index past the end or a negative one throws an index exception (for example 8
         * or -1), which is logged and mapped to STANDARD.
         */
        public static ReleaseType getReleaseType(final int value)
        {
            try
            {
                return ReleaseType.values()[value];
            }
            catch (IndexOutOfBoundsException e) {
                Logger.protectedStackTrace(e);
                return STANDARD;
            }
        }
    }
    
    public AvailabilityV8(JSONObject json)
    {
        mVideoProfiles = new ArrayList<>();
        mReleaseTypes = new ArrayList<>();

        mTransactionTypes.clear();
        mVideoProfiles.clear();

        // optInt returns 0 when "id" is missing or not numeric.
        mId = json.optInt("id");

        Utility.retrieveItems(json.optJSONArray("transactionTypes"), (array, i) -> {
            mTransactionTypes.add(array.optInt(i));
        });

        Utility.retrieveItems(json.optJSONArray("videoProfiles"), (array, i) -> {
            mVideoProfiles.add(array.optString(i));
        });

        // Each number goes through getReleaseType, so out-of-range numbers are stored as STANDARD
        // rather than failing the parse.
        Utility.retrieveItems(json.optJSONArray("releaseTypes"), (array, i) -> {
            mReleaseTypes.add(ReleaseType.getReleaseType(array.optInt(i)));
        });

        mIsRedeemable = json.optBoolean("isRedeemable", IS_REDEEMABLE_DEFAULT_VALUE);
        mIsAccessible = json.optBoolean("isAccessible", IS_ACCESSIBLE_DEFAULT_VALUE);
    }

    public AvailabilityV8(AvailabilityRequestV8.Response response)
    {
        // The body is parsed first; the season ids assigned below then replace the empty default
        // list.
        this(response.getBody());
        // A null list from the response leaves the empty default in place, so the getter does not
        // return null on this path.
        if (response.getSeasonParentProductIds() != null)
        {
            mSeasonParentProductIds = response.getSeasonParentProductIds();
        }
    }

    public int getId()
    {
        return mId;
    }

    public List<Integer> getTransactionTypes()
    {
        return mTransactionTypes;
    }

    /**
     * The argument is stored after a cast, so it must be an ArrayList or a ClassCastException is
     * thrown; the list is kept, not copied.
     */
    public void setTransactionTypes(List<Integer> transactionTypes) {
        this.mTransactionTypes = (ArrayList<Integer>) transactionTypes;
    }

    public List<String> getVideoProfiles()
    {
        return mVideoProfiles;
    }

    /**
     * Same rule as setTransactionTypes: it must be an ArrayList, and it is stored as is.
     */
    public void setVideoProfiles(List<String> videoProfiles) {
        this.mVideoProfiles = (ArrayList<String>) videoProfiles;
    }

    public List<ReleaseType> getReleaseTypes()
    {
        return mReleaseTypes;
    }
    
    public boolean isRedeemable()
    {
        return mIsRedeemable;
    }

    public boolean isAccessible()
    {
        return mIsAccessible;
    }

    public ArrayList<Integer> getSeasonParentProductIds() {
        return mSeasonParentProductIds;
    }

    public void setSeasonParentProductIds(ArrayList<Integer> seasonParentProductIds) {
        this.mSeasonParentProductIds = seasonParentProductIds;
    }
}
