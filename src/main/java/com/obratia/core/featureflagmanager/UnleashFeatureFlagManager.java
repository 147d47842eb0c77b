/*
 * Reads feature flags from an Unleash client that polls a proxy. initialize builds a context with
 * the app name and a wlcId property, plus a config with the proxy URL, client key and a 60-second
 * auto-poll whose callback marks data as available. waitForData either calls the listener at once,
 * or starts polling (or initializes) and posts a Handler runnable that rechecks every second. The
 * runnable calls the listener once data arrives, or drops it after 30 seconds. The poll callback
 * and the runnable share the availability flag and the stored listener.
 */
package com.obratia.core.featureflagmanager;

import android.os.Handler;

import com.obratia.core.data.FeatureFlag;
import com.obratia.networking.Logger;

import io.getunleash.UnleashClient;
import io.getunleash.UnleashConfig;
import io.getunleash.UnleashContext;
import io.getunleash.polling.PollingModes;

public class UnleashFeatureFlagManager extends FeatureFlagManager  {
  private final String TAG = "UnleashFeatureFlagManager";
  /**
   * Property name under which wlcId is added to the Unleash context.
   */
  private final String WLCID_KEY = "wlcId";


  private final String appName;
  private final String wlcId;
  private final String proxyUrl;
  private final String clientKey;
  private final long  POLL_SECONDS = 60;
  private UnleashClient unleashClient;


  public UnleashFeatureFlagManager(String name, String IdToken, String appName, String wlcId, String proxyUrl, String clientKey) {
    super(name, IdToken);

    this.appName = appName;
    this.wlcId = wlcId;
    this.proxyUrl = proxyUrl;
    this.clientKey = clientKey;
  }

  /**
   * Returns false whenever no client has been built, including when building it threw.
   */
  @Override
  public boolean isFlagEnabled(FeatureFlag flag) {
    if (unleashClient!=null)
      return unleashClient.isEnabled(flag.getId(),false);
    else
      return false;
  }

  @Override
  public void initialize() {
    Logger.protectedLog(TAG, "initialize() - Start");
    UnleashContext.Builder unleashContextBuilder = new UnleashContext.Builder();
    unleashContextBuilder.setAppName(appName);
    unleashContextBuilder.addProperty(WLCID_KEY, wlcId);

    UnleashConfig.Builder unleashConfigBuilder = new UnleashConfig.Builder();
    unleashConfigBuilder.setProxyUrl(proxyUrl);
    unleashConfigBuilder.setClientKey(clientKey);
    // The poll callback is the only place isDataAvailable becomes true, and nothing resets it to
    // false.
    unleashConfigBuilder.pollingMode(PollingModes.INSTANCE.autoPoll(POLL_SECONDS, () -> {
      Logger.protectedLog(TAG, "Toggles updated");
      isDataAvailable = true;
    }));

    UnleashClient.Builder unleashClientBuilder = new UnleashClient.Builder();
    unleashClientBuilder.setUnleashContext(unleashContextBuilder.build());
    unleashClientBuilder.setUnleashConfig(unleashConfigBuilder.build());
    // A build failure is only logged and leaves unleashClient null, so a later waitForData calls
    // initialize again.
    try {
      unleashClient = unleashClientBuilder.build();
      Logger.protectedLog(TAG, "initialize() - Done");
    } catch (Exception e){
      Logger.protectedError(TAG, "initialize() - Failed to create Unleash Client");
    }

  }

  private final long WAIT_DATA_MS = 1_000;
  private final long WAIT_DATA_MAX_MS = 30_000;
  private FeatureFlagListener listener;
  private boolean isDataAvailable = false;
  @Override
  public boolean isDataAvailable() {
    return isDataAvailable;
  }

  @Override
  public void waitForData(FeatureFlagListener listener) {
    Logger.protectedLog(TAG, "wait For Data");
    if (isDataAvailable) {
      Logger.protectedLog(TAG, "data is available");
      listener.onDataAvailable();
    } else {
      Logger.protectedLog(TAG, "data is not available, will wait");
      // An existing client only has polling restarted; without one, initialize is called to build
      // it.
      if (unleashClient!=null){
        Logger.protectedLog(TAG, "start polling");
        unleashClient.startPolling();
      } else {
        initialize();
      }
      // Storing the listener replaces any earlier waiting one, which is then never called.
      // removeCallbacks keeps a single check loop alive, and the timeout restarts from now.
      this.listener = listener;
      currentWaitMs = System.currentTimeMillis();
      handler.removeCallbacks(waitForDataRunnable);
      handler.postDelayed(waitForDataRunnable, WAIT_DATA_MS);
    }
  }

  private final Handler handler;
  private final Runnable waitForDataRunnable;
  private long currentWaitMs;
  {
    handler = new Handler();
    waitForDataRunnable = new Runnable() {
      @Override
      public void run() {
        if (isDataAvailable) {
          Logger.protectedLog(TAG, "data is available, stop waiting");
          // The listener is cleared after one call, so a later run cannot notify it twice.
          if (listener != null) {
            listener.onDataAvailable();
            listener = null;
          }
        } else if ( (System.currentTimeMillis() - currentWaitMs) > WAIT_DATA_MAX_MS) {
          Logger.protectedLog(TAG, "data is not available, stop waiting because timeout");
          listener = null;
        } else {
          Logger.protectedLog(TAG, "data is not available, continue waiting");
          handler.postDelayed(this, WAIT_DATA_MS);
        }
      }
    };
  }

  /**
   * Name, id token, app name and wlcId default to empty strings. Only the proxy URL and client key
   * are required, and build throws if either is null.
   */
  public static class Builder {

    private String name = "";
    private String idToken = "";
    private String appName = "";
    private String wlcId = "";
    private String proxyUrl = null;
    private String clientKey = null;


    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setIdToken(String idToken) {
      this.idToken = idToken;
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setWlcId(String wlcId) {
      this.wlcId = wlcId;
      return this;
    }

    public Builder setProxyUrl(String proxyUrl) {
      this.proxyUrl = proxyUrl;
      return this;
    }

    public Builder setClientKey(String clientKey) {
      this.clientKey = clientKey;
      return this;
    }

    public UnleashFeatureFlagManager build() throws FeatureFlagManagerConstructionException {
      if (this.proxyUrl == null) {
        throw new FeatureFlagManagerConstructionException("Proxy Url cannot be null");
      }
      if (this.clientKey == null) {
        throw new FeatureFlagManagerConstructionException("Client Key cannot be null");
      }

      return new UnleashFeatureFlagManager(name, idToken, appName, wlcId, proxyUrl, clientKey);

    }


  }
}
