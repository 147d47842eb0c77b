package com.obratia.bravialounge.utils;

/**
 * The app's time helpers are the UI module's: this class gives them the name the app's code uses.
 */
public class TimeUtility extends com.obratia.core_ui.utility.TimeUtility {
}
