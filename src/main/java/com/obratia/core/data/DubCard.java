/*
 * Turns one dub-card response entry into a serializable pair of a file URL and a language code
 * resolved through LanguageManager.
 */
package com.obratia.core.data;

import com.obratia.core.LanguageManager;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.v6.DubCardsRequest;

import java.io.Serializable;

public class DubCard implements Serializable {

    private static final long serialVersionUID = -49667L;

    private final String TAG = DubCard.class.getSimpleName();

    public String mUrl;
    public LanguageManager.LANGUAGE_CODE mLanguage;

    public DubCard(DubCardsRequest.Response.DubCard dubCard){
        mUrl = dubCard.getFilename();
        Logger.protectedError(TAG, "speCocde for language " + dubCard.getLanguage()
                + " is: " + dubCard.getSpeCode());
        // The spe code is used whenever it is non-null; only a null spe code falls back to the
        // short code.
        mLanguage = (dubCard.getSpeCode() == null)? LanguageManager.getLanguageCode(dubCard.getShortCode()) : LanguageManager.getLanguageCode(dubCard.getSpeCode());
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Returns the same URL as getUrl.
     */
    @Deprecated
    public String getFilename() {
        return getUrl();
    }

    public LanguageManager.LANGUAGE_CODE getLanguage() {
        return mLanguage;
    }
}
