/*
 * Integer status codes for library results: ERROR is -1 and OK is 0.
 */
package com.draratro.dtv.sonytablib;

public class AppConstants {
    public static final int ERROR = -1;
    public static final int OK = 0;
}
