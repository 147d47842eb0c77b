package com.obratia.bravialounge.utils;

/**
 * The app's image helpers are the UI module's: this class gives them the name the app's code uses.
 */
public class ImageUtility extends com.obratia.core_ui.utility.ImageUtility {
}
