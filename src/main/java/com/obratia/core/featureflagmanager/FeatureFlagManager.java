/*
 * Base for feature-flag providers. It holds a name and an id token set at construction; subclasses
 * supply flag lookup and the initialize, isDataAvailable and waitForData lifecycle.
 */
package com.obratia.core.featureflagmanager;

import com.obratia.core.data.FeatureFlag;

public abstract class FeatureFlagManager {

  public abstract boolean isFlagEnabled(FeatureFlag flag);


  public String getIdToken() {
    return mIdToken;
  }

  public void setIdToken(String IdToken) {
    this.mIdToken = IdToken;
  }

  public String getName() {
    return mName;
  }

  public void setName(String mName) {
    this.mName = mName;
  }

  private String mIdToken;
  private String mName;
  /**
   * Thrown by the subclass builders when a required setting is missing.
   */
  public static class FeatureFlagManagerConstructionException extends   Exception{
    public FeatureFlagManagerConstructionException(String s) {
      super(s);
    }

	private static final long serialVersionUID = 909530672441184275L;
  }

  public FeatureFlagManager(String name, String idToken) {
    this.setName(name);
    this.setIdToken(idToken);
  }

  public abstract void initialize();
  /**
   * Callback that waitForData implementations invoke once flag data has arrived.
   */
  public interface FeatureFlagListener{
    void onDataAvailable();
  }
  public abstract void waitForData(FeatureFlagListener listener);
  public abstract boolean isDataAvailable();

}
