/*
 * Holds a list of legal content entries and, when built, copies the HTML of the first entry for
 * each of five type codes into its own string field, so callers read each document through a
 * getter instead of searching the list. The list and the string fields are separate state. The
 * setters change only the strings, while removeLegalItem drops an entry from the list and then
 * nulls the string for its code.
 */
package com.obratia.core.data;

import java.io.Serializable;
import java.util.List;

public class LegalsCollection implements Serializable {

    private static final long serialVersionUID = 7143559924038578461L;

    @SuppressWarnings("CanBeFinal")
    private List<LegalContent> mLegalContents;

    /**
     * Each string starts empty and is overwritten by the constructor, so a code missing from the
     * list leaves "" here; only removeLegalItem or a setter puts null in.
     */
    private String mFaq = "";
    private String mPrivacyPolicy = "";
    private String mTermsOfService = "";
    private String mTermsOfUse = "";
    private String mPromotionTermsConditions = "";


    /**
     * Streams the list once per type code (1, 2, 3, 6, 7), and each pass keeps the first match, so
     * with two type-2 entries only the earlier one's HTML is used. Entries with any other code
     * stay in the list but fill no field. The list reference is stored as given, so later removals
     * also change the caller's list.
     */
    public LegalsCollection(List<LegalContent> legalContents) {
        mLegalContents = legalContents;
        mFaq = legalContents.stream()
                .filter(value -> value.getType() == 1)
                .map(LegalContent::getHtmlContent)
                .findFirst()
                .orElse("");
        mPrivacyPolicy = legalContents.stream()
                .filter(value -> value.getType() == 2)
                .map(LegalContent::getHtmlContent)
                .findFirst()
                .orElse("");
        mTermsOfService = legalContents.stream()
                .filter(value -> value.getType() == 3)
                .map(LegalContent::getHtmlContent)
                .findFirst()
                .orElse("");
        mTermsOfUse = legalContents.stream()
                .filter(value -> value.getType() == 6)
                .map(LegalContent::getHtmlContent)
                .findFirst()
                .orElse("");
        mPromotionTermsConditions = legalContents.stream()
                .filter(value -> value.getType() == 7)
                .map(LegalContent::getHtmlContent)
                .findFirst()
                .orElse("");
    }


    public List<LegalContent> getLegalContents() {
        return mLegalContents;
    }

    public String getFaq() {
        return mFaq;
    }

    public void setFaq(String faq) {
        mFaq = faq;
    }


    public String getPrivacyPolicy() {
        return mPrivacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        mPrivacyPolicy = privacyPolicy;
    }


    public String getTermsOfService() {
        return mTermsOfService;
    }

    public void setTermsOfService(String termsOfService) {
        mTermsOfService = termsOfService;
    }


    public String getTermsOfUse() {
        return mTermsOfUse;
    }

    public void setTermsOfUse(String termsOfUse) {
        mTermsOfUse = termsOfUse;
    }


    public String getPromotionTermsConditions() {
        return mPromotionTermsConditions;
    }

    public void setPromotionTermsConditions(String promotionTermsConditions) {
        mPromotionTermsConditions = promotionTermsConditions;
    }


    /**
     * Removes only the first entry with the given code and then nulls that code's field; if
     * nothing matches, the field is left alone. For example, with entries of types 1 and 2,
     * removeLegalItem(2) keeps the type-1 entry and makes getPrivacyPolicy() return null instead
     * of its HTML. A code with no field, such as 4, still loses its entry and falls to the default
     * branch.
     */
    public void removeLegalItem(int type) {
        LegalContent item = mLegalContents.stream()
                .filter(value -> value.getType() == type)
                .findFirst()
                .orElse(null);

        if (item == null) {
            return;
        }
        mLegalContents.remove(item);

        // 1 = FAQ, 2 = privacy policy, 3 = terms of service, 6 = terms of use, 7 = promotion terms
        switch (type) {
            case 1:
                setFaq(null);
                break;

            case 2:
                setPrivacyPolicy(null);
                break;

            case 3:
                setTermsOfService(null);
                break;

            case 6:
                setTermsOfUse(null);
                break;

            case 7:
                setPromotionTermsConditions(null);
                break;

            default:
                break;
        }
    }

}
