/*
 * Exposes strings held in a native library: base URLs for each server environment and API version,
 * cookie and redirect URLs, badge base URLs, location request credentials, a nonce manifest URL
 * and an MQTT connect URL. Each static method returns one value from native code, and none of the
 * values appear in the Java source.
 */
package com.obratia.networking;

public class NDKStringManager {
    static {
        // The library loads once, when the class is first used; if it can't be found, class
        // initialization fails with UnsatisfiedLinkError and no getter can be called.
        System.loadLibrary("netkeys");
    }

    public static native String getMaintenanceModeTranslationBaseUrl();

    public static native String getStagingCookieUrl();

    public static native String getUatCookieUrl();

    public static native String getCookieUrl();

    public static native String getBaseUrl();

    public static native String getUATBaseUrl();

    public static native String getSTAGINGBaseUrl();

    public static native String getCookieRedirectUrl();

    public static native String getStagingCookieRedirectUrl();

    public static native String getUatCookieRedirectUrl();

    public static native String getVideoProfileBadgeBaseUrl();

    public static native String getAudioProfileBadgeBaseUrl();

    public static native String getQABaseUrl();

    public static native String getBaseLocationUrl();

    public static native String getLocationRequestUsername();

    public static native String getLocationRequestPassword();

    public static native String getRemoteConfigBaseUrl();

    public static native String getBaseUrlV6();

    public static native String getUATBaseUrlV6();

    public static native String getSTAGINGBaseUrlV6();

    public static native String getQABaseUrlV6();

    public static native String getTempProdBaseUrlV6();

    public static native String getNonceManifestUrl();

    public static native String getBaseUrlV6ContentQA();

    public static native String getUATBaseUrlV6ContentQA();

    public static native String getSTAGINGBaseUrlV6ContentQA();

    public static native String getProtoCommunicationManagerMQTTConnectUrl();
}
