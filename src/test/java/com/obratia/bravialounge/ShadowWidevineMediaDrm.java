package com.obratia.bravialounge;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Widevine DRM under Robolectric, which answers no DRM properties: it
 * reports the hardware security level (L1) that the splash screen requires.
 */
@Implements(MediaDrm.class)
public class ShadowWidevineMediaDrm {

    @Implementation
    protected String getPropertyString(String propertyName) {
        // Only the security level has a value; every other property reads as "".
        return "securityLevel".equals(propertyName) ? "L1" : "";
    }
}
