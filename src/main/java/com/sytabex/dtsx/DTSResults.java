/*
 * Maps the integer status codes from the native DTS:X calls to named results. The decoder compares
 * raw codes against DTS_SUCCESS.code, and getResultFromInt turns a raw code back into a constant.
 */
package com.sytabex.dtsx;

public enum DTSResults {
    DTS_SUCCESS(0),
    DTS_SDK_ERROR(1),
    DTS_INVALID_INPUT_ARG(2),
    DTS_MALLOC_ERROR(3),
    DTS_SDK_ALREADY_INITIALISED(4),
    DTS_SDK_NOT_INITIALISED(5),
    DTS_NOT_ENOUGH_DATA(6),
    DTS_UNSUPPORTED_CHANNEL_LAYOUT(7),
    DTS_DSEC_AUTHORISATION_FAILED(8),

    UNKNOWN_RESULT(-99);

    public final Integer code;

    DTSResults(Integer code) {
        this.code = code;
    }

    /**
     * Any code outside 0 to 8, including -99, falls through the default label to UNKNOWN_RESULT. A
     * null argument throws NullPointerException when the switch unboxes it.
     */
    public static DTSResults getResultFromInt(Integer result) {
        switch(result) {
            default:
            case -99:        return DTSResults.UNKNOWN_RESULT;
            case 0:  return DTSResults.DTS_SUCCESS;
            case 1:  return DTSResults.DTS_SDK_ERROR;
            case 2:  return DTSResults.DTS_INVALID_INPUT_ARG;
            case 3:  return DTSResults.DTS_MALLOC_ERROR;
            case 4:  return DTSResults.DTS_SDK_ALREADY_INITIALISED;
            case 5:  return DTSResults.DTS_SDK_NOT_INITIALISED;
            case 6:  return DTSResults.DTS_NOT_ENOUGH_DATA;
            case 7:  return DTSResults.DTS_UNSUPPORTED_CHANNEL_LAYOUT;
            case 8:  return DTSResults.DTS_DSEC_AUTHORISATION_FAILED;
        }
    }
}
