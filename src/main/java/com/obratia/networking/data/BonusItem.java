/*
 * Extends BaseItem parsing with bonus data: the BonusType integer and, from an optional
 * BonusParent object, a promo packshot, the linked parent product id, a phrase and a title. Base
 * fields are parsed first, so the base required keys still throw when missing.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusItem extends BaseItem implements Serializable {
    private static final long serialVersionUID = 2349746115260560739L;
    private static final String BONUS_TYPE_KEY = "BonusType";
    private static final String BONUS_PARENT_KEY = "BonusParent";
    private static final String PARENT_PRODUCT_KEY ="ParentProductId";
    private static final String PHRASE_KEY = "Phrase";
    private static final String TITLE_KEY = "Title";
    private static final String PACKSHOTS_KEY = "Packshots";
    /**
     * Stays -1 when there is no BonusParent; a BonusParent without ParentProductId yields 0 from
     * optLong.
     */
    private long mLinkedParentProductId = -1;
    private int mContentType;
    private String mPromoPhrase = null;
    private String mPromoTitle = null;
    private Packshot mPromoPackshot = null;

    @Override
    public void parseItem(JSONObject object) throws JSONException {
        super.parseItem(object);

        // A missing BonusType reads as 0.
        mContentType = object.optInt(BONUS_TYPE_KEY);

        JSONObject bonusParent = object.optJSONObject(BONUS_PARENT_KEY);
        if (bonusParent != null) {
            JSONArray packshots = bonusParent.optJSONArray(PACKSHOTS_KEY);
            if (packshots != null) {
                for (int i = 0; i < packshots.length(); i++) {
                    JSONObject item = packshots.getJSONObject(i);
                    Packshot packshot = new Packshot();
                    packshot.parseItem(item);

                    // Unlike BaseItem, the first promo packshot is kept whatever its thumbnail;
                    // later ones replace it only with a strictly smaller height, so ties keep the
                    // earlier one.
                    if (mPromoPackshot == null) {
                        mPromoPackshot = packshot;
                    } else if (packshot.getHeight() < mPromoPackshot.getHeight()) {
                        mPromoPackshot = packshot;
                    }
                }
            }

            mLinkedParentProductId = bonusParent.optLong(PARENT_PRODUCT_KEY);
            // Phrase and title are null when missing or JSON null.
            mPromoPhrase = Utility.parseJSONString(bonusParent, PHRASE_KEY);
            mPromoTitle = Utility.parseJSONString(bonusParent, TITLE_KEY);
        }
    }

    public int getContentType() {
        return mContentType;
    }

    public long getLinkedParentProductId() {
        return mLinkedParentProductId;
    }

    public String getPromoPhrase() {
        return mPromoPhrase;
    }

    public String getPromoTitle() {
        return mPromoTitle;
    }

    public Packshot getPromoPackshot() {
        return mPromoPackshot;
    }

}
