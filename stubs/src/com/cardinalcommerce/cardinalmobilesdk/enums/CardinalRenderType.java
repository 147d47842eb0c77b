// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the challenge kinds the app can render.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public final class CardinalRenderType
{
    public static final String OTP = "OTP";
    public static final String SINGLE_SELECT = "SINGLE_SELECT";
    public static final String MULTI_SELECT = "MULTI_SELECT";
    public static final String OOB = "OOB";
    public static final String HTML = "HTML";

    private CardinalRenderType()
    {
    }
}
