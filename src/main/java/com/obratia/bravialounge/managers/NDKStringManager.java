/*
 * Exposes string values implemented in native code. Every method is a static, argument-free native
 * getter, and the static initializer loads the library that supplies them. Callers use the class
 * statically, with no instance, and nothing is cached on the Java side, so each call goes into
 * native code.
 */
package com.obratia.bravialounge.managers;

/**
 * Helper class used to retrieve data from the ndk.
 */
public class NDKStringManager
{
    /**
     * Runs once, on first use of the class, so the library is loaded before any getter can run. If
     * loading fails, the class fails to initialize and every getter call throws.
     */
    static
    {
        System.loadLibrary("braviaKeys");
    }

    /**
     * Each getter resolves to a function in the loaded library; a method with no matching native
     * symbol throws UnsatisfiedLinkError when first called.
     */
    public static native String getBraviaMasterApiKey();

    public static native String getBraviaGoogleSignInRequestIdToken();

    public static native String getBraviaLandingDefaultUrl();

    public static native String getSambaAuthToken();

    public static native String getXperiaMasterApiKey();

    public static native String getXperiaLandingDefaultUrl();

    public static native String getSecretKeyFilename();

    public static native String getConvivaReleaseKey();

    public static native String getConvivaDebugKey();

    public static native String getConvivaDebugEndpoint();

    public static native String getAPSouth1();

    public static native String getEUWest1();

    public static native String getAPSouthEast2();

    public static native String getUnleashProxyEndpointUAT();

    public static native String getUnleashProxyTokenUAT();

    public static native String getUnleashProxyEndpointStaging();

    public static native String getUnleashProxyTokenStaging();

    public static native String getUnleashProxyEndpointProd();

    public static native String getUnleashProxyTokenProd();

    public static native String getAPNorthEast1();

    public static native String getSAEast1();

    public static native String getQAProcessorURL();

    public static native String getQAProcessorAPI();

    public static native String getStandardSubDomain();

    public static native String getUnlimitedStreamingBackgroundUrl();

    public static native String getStandardBackgroundUrl();

    public static native String getStudioAccessBackgroundUrl();

    public static native String getMoviesToRedeemBackgroundUrl();

    public static native String get21by9GoosebumpsTestUri();

    public static native String get21by9TopGunTestUri();

    public static native String get21by9BlumhouseFantasyIslandTestUri();

    public static native String get21by9SpidermanFarFromHomeTestUri();

    public static native String getIMAXSizzleReelUrl();

    public static native String getUSEast2PrefixOriginEnabled();

    public static native String getUSEast2PrefixOriginDisabled();

    public static native String getGhostBustersVideoLink();

    public static native String getSpeedTestUrl();
}
