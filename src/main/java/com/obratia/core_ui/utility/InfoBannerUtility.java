package com.obratia.core_ui.utility;

/**
 * Utility class for JSON Key Information required for Info Banner feature in the UI
 */

public class InfoBannerUtility
{

    /** Key identifying InfoBanner content */
    public static String INFO_BANNER_CONTENT = "InfoBannerContent";


}
