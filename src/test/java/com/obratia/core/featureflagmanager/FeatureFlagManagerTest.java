/*
 * Builds a LaunchDarkly flag manager through its builder and an Unleash one pointed at the local
 * proxy path, and checks that a flag reads off both before and after initialize while no flag data
 * has arrived. A builder that lacks its mobile key must throw the construction exception.
 */
package com.obratia.core.featureflagmanager;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.obratia.core.data.FeatureFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagManagerTest {

    @Test
    public void flagsAnswerOffUntilTheServiceSaysOtherwise() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LaunchDarklyFeatureFlagManager launchDarkly = new LaunchDarklyFeatureFlagManager.Builder()
                .setName("viewer").setIdToken("token-1").setMobileKey("mobile-key").setApplication(application)
                .createLaunchDarklyFeatureFlagManager();
        assertFalse(launchDarkly.isFlagEnabled(FeatureFlag.SERVICE_PREVIEW));
        launchDarkly.initialize();
        assertFalse(launchDarkly.isFlagEnabled(FeatureFlag.SERVICE_PREVIEW));

        UnleashFeatureFlagManager unleash = new UnleashFeatureFlagManager("viewer", "token-1", "app", "wlc-1",
                "https://127.0.0.1:18443/proxy", "client-key");
        assertFalse(unleash.isFlagEnabled(FeatureFlag.SERVICE_PREVIEW));
        unleash.initialize();
        assertFalse(unleash.isFlagEnabled(FeatureFlag.SERVICE_PREVIEW));
        // isDataAvailable stays false after initialize, which is why the flag above still reads
        // off.
        assertFalse(unleash.isDataAvailable());
    }

    /**
     * The builder is given every value except the mobile key, so the expected exception must come
     * from createLaunchDarklyFeatureFlagManager.
     */
    @Test(expected = FeatureFlagManager.FeatureFlagManagerConstructionException.class)
    public void launchDarklyBuilderRefusesAMissingMobileKey() throws Exception {
        new LaunchDarklyFeatureFlagManager.Builder().setName("viewer").setIdToken("token-1")
                .setApplication(RuntimeEnvironment.getApplication()).createLaunchDarklyFeatureFlagManager();
    }
}
