package com.obratia.core;

import android.content.Context;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.obratia.core.data.AudioProfile;
import com.obratia.networking.Logger;
import com.obratia.sphe_core_library.R;

import java.io.Serializable;
import java.util.Locale;

public class LanguageManager {
    private static final String TAG = LanguageManager.class.getSimpleName();
    public static String SUFFIX_DTS = "DTS";
    public static String SUFFIX_SURROUND = "5.1";
    public static final String SUFFIX_ATMOS = "ATMOS";

    public enum AUDIO_TRACK_TYPE {
        OTHER,
        STEREO,
        SURROUND,
        ATMOS,
        DTSX,
        DTS
    }

    /**
     * Maps an ExoPlayer format to a track type by checking codecs first and channel count last.
     * The order matters: "dtsx" also contains "dts", so the DTSX test must come before the DTS
     * test or every DTS:X track would be reported as DTS. Only exactly 6 channels counts as
     * SURROUND; any other count that matches no codec, including 8, falls through to STEREO.
     * format.codecs is dereferenced directly, so a format with null codecs throws a
     * NullPointerException.
     */
    public static AUDIO_TRACK_TYPE getAudioTrackTypeByFormat(Format format) {
        // E-AC-3 JOC is matched by exact equality with the MimeTypes constant, unlike the
        // substring checks below.
        if (format.codecs.equals(MimeTypes.AUDIO_E_AC3_JOC)) {
            return AUDIO_TRACK_TYPE.ATMOS;
        }
        if (format.codecs.contains("dtsx")) {
            return AUDIO_TRACK_TYPE.DTSX;
        }
        if (format.codecs.contains("dts")) {
            return AUDIO_TRACK_TYPE.DTS;
        }
        // Unreachable: any codec string containing "dtsx" has already returned at the first DTSX
        // check.
        if (format.codecs.contains("dtsx")) {
            return AUDIO_TRACK_TYPE.DTSX;
        }
        if (format.channelCount == 6) {
            return AUDIO_TRACK_TYPE.SURROUND;
        }
        return AUDIO_TRACK_TYPE.STEREO;
    }

    /**
     * The resource array is indexed by enum ordinal, so R.array.languages must list one entry per
     * LANGUAGE_CODE in the same order. Inserting or reordering a constant shifts every later
     * label, and an array shorter than the enum throws ArrayIndexOutOfBoundsException.
     */
    public static String getLanguageText(Context context, LANGUAGE_CODE codes) {
        return context.getResources().getStringArray(R.array.languages)[codes.ordinal()];
    }

    /**
     * Returns a label suffix with a leading space, for example " ATMOS" for ATMOS, so it can be
     * appended straight after a language name. DTSX, STEREO, OTHER and null all yield an empty
     * string.
     */
    public static String getAudioFormatText(AUDIO_TRACK_TYPE type) {
        if (type != null) {
            switch (type) {
                case ATMOS:
                    return " " + SUFFIX_ATMOS;
                case SURROUND:
                    return " " + SUFFIX_SURROUND;
                case DTS:
                    return " " + SUFFIX_DTS;
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Serializable pair of track type and language. The fixed serialVersionUID keeps stored
     * instances readable only while the field layout stays compatible.
     */
    public static class AudioTrackInfo implements Serializable {

        private static final long serialVersionUID = 5363954660598252255L;
        private AUDIO_TRACK_TYPE mLanguageType;
        private LANGUAGE_CODE mLanguageCode;

        public AudioTrackInfo(AUDIO_TRACK_TYPE mLanguageType, LANGUAGE_CODE mLanguageCode) {
            this.mLanguageType = mLanguageType;
            this.mLanguageCode = mLanguageCode;
        }

        /**
         * The type comes from a string key via AudioProfile; the language is set as given.
         */
        public AudioTrackInfo(String type, LANGUAGE_CODE mLanguageCode) {
            this.mLanguageCode = mLanguageCode;
            this.mLanguageType = AudioProfile.convertKeyToAudioType(type);
        }

        public AUDIO_TRACK_TYPE getLanguageType() {
            return mLanguageType;
        }

        public LANGUAGE_CODE getLanguageCode() {
            return mLanguageCode;
        }

        public void setLanguageCode(LANGUAGE_CODE mLanguageCode) {
            this.mLanguageCode = mLanguageCode;
        }
    }


    /**
     * Exact, case-sensitive match against the constant names, so "en-US" or "en_us" do not match
     * EN_US. Any unmatched or null input silently yields EN.
     */
    public static LANGUAGE_CODE getAudioLanguage(String language) {
        LANGUAGE_CODE value = LANGUAGE_CODE.EN;
        for (LANGUAGE_CODE code : LANGUAGE_CODE.values()) {
            if (code.name().equals(language)) {
                value = code;
                break;
            }
        }
        return value ;
    }

    /**
     * @param language string value of language in LanguageCode enum type
     * @return LANGUAGE_CODE enum type
     */
    public static LANGUAGE_CODE getLanguageCode(String language) {
        return LanguageManager.LANGUAGE_CODE.customValueOf(language.toUpperCase(Locale.ROOT));
    }

    /**
     * Returns the device language in upper case, adjusted to the codes this enum uses. Chinese in
     * China becomes CMN, and all other Chinese locales stay ZH. The older Java code IN becomes ID,
     * and NB becomes NO.
     */
    public static String getSPELocaleLanguageCode() {
        String localeCode = Locale.getDefault().getLanguage().toUpperCase();
        if (localeCode.equalsIgnoreCase("ZH")) {
            if (Locale.getDefault().getCountry().equalsIgnoreCase("CN")) {
                localeCode = "CMN";
            } else {
                localeCode = "ZH";
            }
        }
        if (localeCode.equalsIgnoreCase("IN")) {
            localeCode = "ID";
        }
        if (localeCode.equalsIgnoreCase("NB")) {
            localeCode = "NO";
        }
        return localeCode;
    }

    /**
     * Constant order is significant: ordinal() indexes the languages string array. New codes
     * should only be appended at the end, together with a matching array entry, and renaming a
     * constant changes what name() and customValueOf accept.
     */
    public enum LANGUAGE_CODE {
        AB,
        ABK,
        AA,
        AAR,
        PS, // Pashto
        AF, // Afrikaans
        AFR, // Afrikaans
        AF_ZA, // Afrikaans - South Africa
        AK,
        AKA,
        SQ,
        ALB,
        SQ_AL, // Albanian - Albania
        AM,
        AMH,
        AR, // Arabic
        ARA,
        AR_DZ, // Arabic - Algeria
        AR_BH, // Arabic - Bahrain
        AR_EG, // Arabic - Egypt
        AR_IQ, // Arabic - Iraq
        AR_JO, // Arabic - Jordan
        AR_KW, // Arabic - Kuwait
        AR_LB, // Arabic - Lebanon
        AR_LY, // Arabic - Libya
        AR_MA, // Arabic - Morocco
        AR_OM, // Arabic - Oman
        AR_QA, // Arabic - Qatar
        AR_SA, // Arabic - Saudi Arabia
        AR_SY, // Arabic - Syria
        AR_TN, // Arabic - Tunisia
        AR_AE, // Arabic - U.A.E.
        AR_YE, // Arabic - Yemen
        AN,
        ARG,
        HY,
        ARM,
        HY_AM, // Armenian - Armenia
        AS,
        ASM,
        AV,
        AVA,
        AE,
        AVE,
        AY,
        AYM,
        AZ,
        AZE,
        AZ_AZ_CYRL, // Azeri (Cyrillic)
        AZ_AZ_LATN, // Azeri (Latin)
        BM,
        BAM,
        BA,
        BAK,
        EU,
        BAQ,
        EU_ES, // Basque - Spain
        BE,
        BEL,
        BE_BY, // Belarusian - Belarus
        BN,
        BEN,
        BI,
        BIS,
        BS,
        BOS,
        HBS_BOS, // Bosnian
        BR,
        BRE,
        BG,
        BUL,
        BG_BG, // Bulgarian - Bulgaria
        MY,
        BUR,
        CA_ES, // Catalan - Spain
        CAT,
        KHM,
        CHG,
        CH,
        CHA,
        CE,
        CHE,
        NY,
        NYA,
        YUE,
        CN,
        ZH,
        ZH_CN, // Chinese - China
        ZH_HK, // Chinese - Hong Kong S.A.R.
        ZH_MO, // Chinese - Macau S.A.R.
        ZH_SG, // Chinese - Singapore
        ZH_TW, // Chinese - Taiwan
        ZHO_HK,
        CMN,
        ZH_CMN,
        ZH_CHS, // Chinese (Simplified) legacy
        ZH_HANS, // Chinese (Simplified)
        ZH_CHT, // Chinese (Traditional) legacy
        ZH_HANT, // Chinese (Traditional)
        CV,
        CHV,
        KW,
        COR,
        CO,
        COS,
        CR,
        CRE,
        HR,
        HRV,
        HR_HR, // Croatian - Croatia
        HBS_HRV, // Croatian
        HBS_HRV_HR, // Croatian (Hrvatska)
        CS,
        CZE,
        CS_CZ, // Czech - Czech Republic
        DA,
        DAN,
        DA_DK, // Danish - Denmark
        DIV,
        DIV_VM, // Divehi - Maldives
        NL,
        NLD,
        NL_BE, // Dutch - Belgium
        NL_NL, // Dutch - The Netherlands
        DZ,
        DZO,
        EN,
        ENG,
        ENG_BGR,
        EN_GB, // English - United Kingdom
        EN_US, // English - United States
        EN_AU, // English - Australia
        EN_BZ, // English - Belize
        EN_CA, // English - Canada
        EN_CB, // English - Caribbean
        EN_IE, // English - Ireland
        EN_JM, // English - Jamaica
        EN_NZ, // English - New Zealand
        EN_PH, // English - Republic of the Philippines
        EN_ZA, // English - South Africa
        EN_TT, // English - Trinidad and Tobago
        EN_ZW, // English - Zimbabwe
        MYV,
        EO,
        EPO,
        ET,
        EST,
        ET_EE, // Estonian - Estonia
        EE,
        EWE,
        FO,
        FAO,
        FO_FO, // Faroese - Faroe Islands
        FA,
        FA_IR, // Farsi - Iran
        FJ,
        FIJ,
        FI,
        FIN,
        FI_FI, // Finnish - Finland
        DUT,
        FR,
        FRA,
        FR_FR, // French - France
        FR_BE, // French - Belgium
        FRA_CA,
        FR_CA, // French - Canada
        FR_LU, // French - Luxembourg
        FR_MC, // French - Monaco
        FR_CH, // French - Switzerland
        FF,
        FUL,
        GA,
        GD,
        GL,
        GLG,
        GL_ES, // Galician - Spain
        LG,
        LUG,
        KA,
        GEO,
        KA_GE, // Georgian - Georgia
        DE,
        GER,
        DE_AT, // German - Austria
        DE_DE, // German - Germany
        DE_LI, // German - Liechtenstein
        DE_LU, // German - Luxembourg
        DE_CH, // German - Switzerland
        EL,
        GRE,
        EL_GR, // Greek - Greece
        GU,
        GUJ,
        GU_IN, // Gujarati - India
        HA,
        HAU,
        HE,
        HEB,
        HE_IL, // Hebrew - Israel
        HZ,
        HER,
        HI,
        HIN,
        HI_IN, // Hindi - India
        HO,
        HMO,
        HU,
        HUN,
        HU_HU, // Hungarian - Hungary
        IS,
        ICE,
        IS_IS, // Icelandic - Iceland
        IO,
        IDO,
        IG,
        IBO,
        ID,
        IND,
        ID_ID, // Indonesian - Indonesia
        MS_IND, // Malay - Indonesia
        MS_IND_ID, // Malay - Indonesia
        IU,
        IKU,
        IK,
        IPK,
        GLE,
        IT,
        ITA,
        IT_IT, // Italian - Italy
        IT_CH, // Italian - Switzerland
        JA,
        JPN,
        JA_JP, // Japanese - Japan
        JV,
        JAV,
        KL,
        KAL,
        KN,
        KAN,
        KN_IN, // Kannada - India
        KR,
        KAU,
        KS,
        KAS,
        KK,
        KAZ,
        KK_KZ, // Kazakh - Kazakhstan
        KM,
        KI,
        KIK,
        RW,
        KIN,
        KIR,
        KV,
        KOM,
        KG,
        KON,
        KOK,
        KOK_IN, // Konkani - India
        KO,
        KOR,
        KO_KR, // Korean - Korea
        KJ,
        KUA,
        KU,
        KUR,
        KY,
        KY_KZ, // Kyrgyz - Kyrgyzstan
        LO,
        LAO,
        LA,
        LAT,
        LV,
        LAV,
        LV_LV, // Latvian - Latvia
        LN,
        LIN,
        LT,
        LIT,
        LT_LT, // Lithuanian - Lithuania
        LU,
        LUB,
        LB,
        LTZ,
        MK,
        MAC,
        MK_MK, // Macedonian - FYROM
        MG,
        MLG,
        MS,
        MAY,
        MS_BN, // Malay - Brunei
        MS_MY, // Malay - Malaysia
        ML,
        MAL,
        MT,
        MLT,
        GV,
        GLV,
        MI,
        MAO,
        MR,
        MAR,
        MR_IN, // Marathi - India
        MH,
        MAH,
        MYN,
        MN,
        MON,
        MN_MN, // Mongolian - Mongolia
        NAH,
        NA,
        NAU,
        NV,
        NAV,
        NG,
        NDO,
        NAP,
        NE,
        NEP,
        NIA,
        NIU,
        NSO,
        NO,
        NOR,
        NB_NO, // Norwegian (Bokml) - Norway
        NN_NO, // Norwegian (Nynorsk) - Norway
        NB, // Norwegian (Bokmal) - Norway
        NO_NNO_NO, // Norwegian - varies by language
        OJ,
        OJI,
        OM,
        ORM,
        OS,
        OSS,
        PI,
        PLI,
        PA,
        PAN,
        PER,
        PL,
        POL,
        PL_PL, // Polish - Poland
        PP,
        POR_BR, // Portuguese - Brazil
        PT_BR, // Portuguese - Brazil
        PT,
        POR,
        PT_PT, // Portuguese - Portugal
        PA_IN, // Punjabi - India
        PUS,
        QU,
        QUE,
        RO,
        RON,
        RO_RO, // Romanian - Romania
        RM,
        ROH,
        RN,
        RUN,
        RU,
        RUS,
        RU_RU, // Russian - Russia
        SM,
        SMO,
        SG,
        SAG,
        SA,
        SAN,
        SA_IN, // Sanskrit - India
        SC,
        SRD,
        SR,
        SRP,
        HBS_SRP, // Serbian
        SR_SP_CYRL, // Serbian (Cyrillic)
        SR_SP_LATN, // Serbian (Latin)
        SH,
        SN,
        SNA,
        SD,
        SND,
        SI,
        SK,
        SLO,
        SK_SK, // Slovak - Slovakia
        SL,
        SLV,
        SL_SL, // Slovenian - Slovenia
        SO,
        SOM,
        ST,
        SOT,
        ES,
        SPA,
        LAM, // Spanish
        CA, // Spanish
        ES_ES, // Spanish - Spain
        ES_419, // Spanish - Latin America
        ES_AR, // Spanish - Argentina
        ES_BO, // Spanish - Bolivia
        ES_CL, // Spanish - Chile
        ES_CO, // Spanish - Colombia
        ES_CR, // Spanish - Costa Rica
        ES_DO, // Spanish - Dominican Republic
        ES_EC, // Spanish - Ecuador
        ES_SV, // Spanish - El Salvador
        ES_GT, // Spanish - Guatemala
        ES_HN, // Spanish - Honduras
        ES_MX, // Spanish - Mexico
        ES_NI, // Spanish - Nicaragua
        ES_PA, // Spanish - Panama
        ES_PY, // Spanish - Paraguay
        ES_PE, // Spanish - Peru
        ES_PR, // Spanish - Puerto Rico
        ES_UY, // Spanish - Uruguay
        ES_VE, // Spanish - Venezuela
        ES_CU, // Spanish - Cuba
        SU,
        SUN,
        SW,
        SWA,
        SW_KE,
        SS,
        SSW,
        SV,
        SWE,
        SV_FI, // Swedish - Finland
        SV_SE, // Swedish - Sweden
        SYR,
        SYR_SY, // Syriac - Syria
        TL,
        TGL,
        TY,
        TGK,
        TA,
        TAM,
        TA_IN, // Tamil - India
        TT,
        TAT,
        TT_RU, // Tatar - Russia
        TE,
        TEL,
        TE_IN, // Telugu - India
        TH,
        THA,
        TH_TH, // Thai - Thailand
        BO,
        TIB,
        TI,
        TIR,
        TO,
        TON,
        TS,
        TSO,
        TN,
        TSN,
        TR,
        TUR,
        TR_TR, // Turkish - Turkey
        TK,
        TUK,
        TW,
        TWI,
        UG,
        UIG,
        UK,
        UKR,
        UK_UA, // Ukrainian - Ukraine
        UR,
        URD,
        UR_PK, // Urdu - Pakistan
        UZ,
        UZB,
        UZ_UZ_CYRL, // Uzbek (Cyrillic) - Uzbekistan
        UZ_UZ_LATN, // Uzbek (Latin) - Uzbekistan
        VE,
        VEN,
        VI,
        VIE,
        VI_VN, // Vietnamese - Vietnam
        VO,
        VOL,
        WA,
        WLN,
        CY,
        WEL,
        FY,
        FRY,
        WO,
        WOL,
        XH,
        XHO,
        YI,
        YID,
        YO,
        YOR,
        ZA,
        ZHA,
        ZU,
        ZUL;

        @Override
        public String toString() {
            // Uses hyphens so a code reads as a tag, for example ES_419 becomes "ES-419" and
            // AZ_AZ_CYRL becomes "AZ-AZ-CYRL". customValueOf reverses this.
            return name().replace("_", "-");
        }

        /**
         * Accepts hyphen or underscore forms in any case. "en-gb" becomes EN_GB. Null or unknown
         * input logs the problem and falls back to EN rather than throwing.
         */
        public static LANGUAGE_CODE customValueOf(String language) {
            if (language == null) {
                Logger.protectedError(TAG, "customValueOf() - Null value given, returning EN");
                return LanguageManager.LANGUAGE_CODE.valueOf("EN");
            }
            try {
                return LANGUAGE_CODE.valueOf(language.replace("-", "_").toUpperCase(Locale.ROOT));
            } catch (Exception ex) {
                Logger.protectedStackTrace(ex);
            }

            return LanguageManager.LANGUAGE_CODE.valueOf("EN");
        }
    }
}
