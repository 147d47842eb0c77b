/*
 * Reads feature flags through the LaunchDarkly Android SDK. The Builder requires name, id token,
 * mobile key and application before constructing. initialize then builds an SDK config from the
 * mobile key and a context keyed by the id token and named by the name, and stores the client
 * returned by LDClient.init. isFlagEnabled returns false for every flag until that client exists.
 */
package com.obratia.core.featureflagmanager;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;
import com.obratia.core.data.FeatureFlag;
import com.obratia.networking.Logger;

public class LaunchDarklyFeatureFlagManager extends FeatureFlagManager {
  private final String TAG = "LaunchDarklyFeatureFlagManager";
  /**
   * Passed to LDClient.init as the most seconds it waits for initial flag values before returning.
   */
  private final int START_WAIT_SECONDS = 5;

  public String getMobileKey() {
    return mMobileKey;
  }

  public void setMobileKey(String MobileKey) {
    this.mMobileKey = MobileKey;
  }

  private String mMobileKey = null;
  public Application getApplication() {
    return mApplication;
  }

  public void setApplication(Application application) {
    this.mApplication = application;
  }

  private Application  mApplication = null;
  public LDClient getLdClient() {
    return mLdClient;
  }

  public void setLdClient(LDClient ldClient) {
    this.mLdClient = ldClient;
  }

  private LDClient mLdClient = null;
  public LaunchDarklyFeatureFlagManager(Application application, String mobileKey,String name, String IdToken) {
    super(name, IdToken);
    setMobileKey(mobileKey);
    setApplication(application);
  }

  @Override
  public void initialize() {
    // The public constructor bypasses the Builder's checks, so both values are tested again here.
    // If either is null, no client is created and every later flag read returns false.
    if(getApplication()!=null&&getMobileKey()!=null) {


      LDConfig config = new LDConfig.Builder()
                    .mobileKey(getMobileKey())
                    .build();

      LDContext context = LDContext.builder(this.getIdToken())
              .name(this.getName())
              .build();

      LDClient client = LDClient.init(this.getApplication(), config, context, START_WAIT_SECONDS);
      this.setLdClient(client);
    }
    else{
      Logger.protectedError(TAG, "initialize() - Failed due to null application and/or null mobile key");
    }
  }
  /**
   * Evaluates the flag by its id with false as the fallback, then flushes the client's pending
   * analytics events after each read.
   */
  @Override
  public boolean isFlagEnabled(FeatureFlag flag) {
    boolean flagValue = false;
    if(getLdClient()!=null) {
      flagValue = getLdClient().boolVariation(flag.getId(), false);
      getLdClient().flush();
    }else{
      Logger.protectedError(TAG, "isFlagEnabled() - Failed due to null launch darkly client");
    }
    return flagValue;
   }

  @Override
  public boolean isDataAvailable() {
    return false;
  }

  @Override
  public void waitForData(FeatureFlagListener listener) {

  }

  public static class Builder{

    private String mName = null;
    private String mIdToken = null;
    private String mMobileKey = null;
    private Application mApplication = null;
    public Builder setName(String name){
      mName = name;
      return this;
    }
    public Builder setIdToken(String idToken){
      mIdToken = idToken;
      return this;
    }
    public Builder setMobileKey(String mobileKey){
      mMobileKey = mobileKey;
      return this;
    }
    public Builder setApplication(Application application){
      mApplication = application;
      return this;
    }

    /**
     * Checks run in the order name, id token, mobile key, application, so only the first missing
     * value is reported.
     */
    public LaunchDarklyFeatureFlagManager createLaunchDarklyFeatureFlagManager() throws FeatureFlagManagerConstructionException{
      if(mName==null)
        throw new FeatureFlagManagerConstructionException("Name cannot be null");
      if(mIdToken==null)
        throw new FeatureFlagManagerConstructionException("Id Token cannot be null");
      if(mMobileKey==null)
        throw new FeatureFlagManagerConstructionException("Mobile key cannot be null");
      if(mApplication==null)
        throw new FeatureFlagManagerConstructionException("Application cannot be null");
      return new LaunchDarklyFeatureFlagManager(mApplication,mMobileKey,mName,mIdToken);
    }

  }}
