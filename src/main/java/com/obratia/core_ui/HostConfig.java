/*
 * Holds mutable settings that a host application supplies to this UI module. Each field starts at
 * the default shown in its initializer. Plain setters store the argument with no validation and no
 * null or range checks. There is no synchronization, so a value written on one thread has no
 * visibility guarantee for readers on another. The extras column counts, the long click duration
 * and the STT image height have getters but no setter, and nothing in the class reassigns them, so
 * they keep their initial values.
 */
package com.obratia.core_ui;

public class HostConfig {

    /**
     * Defaults to true and is read through isReduceOutStateBundleSize; the limit below is stored
     * independently, so turning this off leaves the limit value untouched.
     */
    private boolean mReduceOutStateBundleSize = true;
    /**
     * Default limit returned by getMaxOutStateBundleSize; the setter accepts any int, including
     * zero or negative values.
     */
    private int mMaxOutStateBundleSize = 450000;
    /**
     * Number of items in the grid of placeholder items
     */
    private int mPlaceholderPageItemCount = 6;
    /**
     * Grid columns for extras page, when full screen view
     */
    private int mExtrasPageColumnsFullScreen = 4;
    /**
     * Grid columns for extras page, when two thirds of the screen is used
     */
    private int mExtrasPageColumnsTwoThirdsScreen = 3;
    /**
     * Flag for development builds
     */
    private boolean mIsDebug = false;
    /**
     * Flag for Bravia and Xperia
     */
    @Deprecated private boolean mIsTelevision = false;
    /**
     * Flag for fullscreen toggle
     */
    private boolean mFullScreenToggleEnabled = false;
    /**
     * Progressbar delay display in ms
     */
    private int mProgressBarDelay = 5000;
    /**
     * Long click duration in ms
     */
    private long mLongClickDuration = 3000;
    /**
     * Host package name
     */
    private String mPackageName = "";
    /**
     * STT image height
     */
    private int mSttImgHeight = 128;

    /**
     * Flag to indicate if HES should be preloaded
     */
    private boolean mPreloadHES = true;
    /**
     * Flag for IMAX feature support
     */
    private boolean mIsImaxSupported = false;
    /**
     * Should the transaction feature be enabled or disabled?
     */
    private boolean mIsTransactionEnabled = true;
    /**
     * The default background URL
     */
    String mDefaultBackgroundUrl = "";
    /**
     * These three start as false, false and empty, so maintenance listening and shimmer loading
     * are off and the version sub text is blank until a setter runs.
     */
    private boolean mMaintenanceModeListenerEnabled = false;
    private boolean mShimmerLoadingEnabled = false;
    private String mVersionSubText = "";
    /**
     * Starts at UNDEFINED rather than null, so readers get a non-null value unless a caller sets
     * null explicitly.
     */
    private ImageOrientation mInAppNotificationBackgroundImageOrientation = ImageOrientation.UNDEFINED;
    /* Voucher format */
    private char mVoucherFormatCharacter = '-';
    /**
     * Paired with the '-' separator above; both are plain values, and the setter does not check
     * that the length is positive.
     */
    private int mVoucherMaxLength = 8;

    /**
     * Writes the package-private field, which same-package code can also assign directly without
     * going through this setter.
     */
    public void setDefaultBackgroundUrl(String defaultBackgroundUrl) {
        mDefaultBackgroundUrl = defaultBackgroundUrl;
    }

    public String getDefaultBackgroundUrl() {
        return mDefaultBackgroundUrl;
    }

    public String getVersionSubText() {
        return mVersionSubText;
    }

    public void setVersionSubText(String versionSubText) {
        mVersionSubText = versionSubText;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void setIsDebug(boolean debug) {
        mIsDebug = debug;
    }

    public ImageOrientation getInAppNotificationBackgroundImageOrientation() {
        return mInAppNotificationBackgroundImageOrientation;
    }

    public void setInAppNotificationBackgroundImageOrientation(ImageOrientation mInAppNotificationBackgroundImageOrientation) {
        this.mInAppNotificationBackgroundImageOrientation = mInAppNotificationBackgroundImageOrientation;
    }

    @Deprecated
    public void setIsTelevision(boolean television) {
        mIsTelevision = television;
    }

    @Deprecated
    public boolean isTelevision() {
        return mIsTelevision;
    }

    public boolean isFullScreenToggleEnabled() {
        return mFullScreenToggleEnabled;
    }

    public void setFullScreenToggleEnabled(boolean fullScreenToggleEnabled) {
        mFullScreenToggleEnabled = fullScreenToggleEnabled;
    }

    @Deprecated
    public boolean isBravia() {
        // Returns the same flag as isTelevision, so it is false until setIsTelevision(true) is
        // called.
        return isTelevision();
    }

    @Deprecated
    public boolean isXperia() {
        // Negates isBravia, so for any config exactly one of the two checks is true; with the
        // default flag false, isBravia gives false and isXperia gives true.
        return !isBravia();
    }

    public boolean isIMAXSupported() {
        return mIsImaxSupported;
    }

    public void setIMAXSupported(boolean IMAXSupported) {
        mIsImaxSupported = IMAXSupported;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPreloadHES(boolean preloadHES) {
        mPreloadHES = preloadHES;
    }

    /**
     * Defaults to true, so preloading stays on unless setPreloadHES(false) is called.
     */
    public boolean doesPreloadHES() {
        return mPreloadHES;
    }

    public void setProgressBarDelay(int progressBarDelay) {
        mProgressBarDelay = progressBarDelay;
    }

    /**
     * Returns milliseconds per the field comment; the default 5000 is a five second delay.
     */
    public int getProgressBarDelay() {
        return mProgressBarDelay;
    }

    /**
     * Stored as a long, unlike the int progress delay; the default 3000 ms, or three seconds,
     * cannot be changed because the class has no setter for it.
     */
    public long getLongClickDuration() {
        return mLongClickDuration;
    }

    public int getSttImgHeight() {
        return mSttImgHeight;
    }

    public boolean isTransactionEnabled() {
        return mIsTransactionEnabled;
    }

    public void setTransactionEnabled(boolean transactionEnabled) {
        mIsTransactionEnabled = transactionEnabled;
    }

    public void setMaintenanceModeListenerEnabled(boolean maintenanceModeListenerEnabled) {
        mMaintenanceModeListenerEnabled = maintenanceModeListenerEnabled;
    }

    public boolean getMaintenanceModeListenerEnabled() {
        return mMaintenanceModeListenerEnabled;
    }

    public boolean getShimmerLoadingEnabled() {
        return mShimmerLoadingEnabled;
    }

    public void setShimmerLoadingEnabled(boolean shimmerLoadingEnabled) {
        mShimmerLoadingEnabled = shimmerLoadingEnabled;
    }

    public int getPlaceholderPageItemCount() {
        return mPlaceholderPageItemCount;
    }

    public void setPlaceholderPageItemCount(int pageItemCount) {
        mPlaceholderPageItemCount = pageItemCount;
    }

    public int getExtrasPageColumnsFullScreen() {
        return mExtrasPageColumnsFullScreen;
    }

    public int getExtrasPageColumnsTwoThirdsScreen() {
        return mExtrasPageColumnsTwoThirdsScreen;
    }

    public char getVoucherFormatCharacter() {
        return mVoucherFormatCharacter;
    }

    public void setVoucherFormatCharacter(char voucherFormatCharacter) {
        mVoucherFormatCharacter = voucherFormatCharacter;
    }

    public int getVoucherMaxLength() {
        return mVoucherMaxLength;
    }

    public void setVoucherMaxLength(int voucherMaxLength) {
        mVoucherMaxLength = voucherMaxLength;
    }

    /**
     * Orientation values for the in-app notification background; UNDEFINED is the field's starting
     * value.
     */
    public enum ImageOrientation {PORTRAIT, LANDSCAPE, SQUARE, UNDEFINED}

    public void setReduceOutStateBundleSize(boolean reduceOutStateBundleSize) {
        mReduceOutStateBundleSize = reduceOutStateBundleSize;
    }

    public boolean isReduceOutStateBundleSize() {
        return mReduceOutStateBundleSize;
    }

    public void setMaxOutStateBundleSize(int maxOutStateBundleSize) {
        mMaxOutStateBundleSize = maxOutStateBundleSize;
    }

    public int getMaxOutStateBundleSize() {
        return mMaxOutStateBundleSize;
    }
}
