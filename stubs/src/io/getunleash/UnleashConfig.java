// Stand-in for the Unleash Android proxy SDK's io.getunleash.UnleashConfig (library not served):
// proxy address, client key and polling mode.
package io.getunleash;

import io.getunleash.polling.PollingMode;

/**
 * Holds the proxy address, client key and polling mode that were set on the builder, copying them
 * as given.
 */
public final class UnleashConfig {
    final String proxyUrl;
    final String clientKey;
    final PollingMode pollingMode;

    private UnleashConfig(String proxyUrl, String clientKey, PollingMode pollingMode) {
        this.proxyUrl = proxyUrl;
        this.clientKey = clientKey;
        this.pollingMode = pollingMode;
    }

    public static final class Builder {
        private String proxyUrl;
        private String clientKey;
        private PollingMode pollingMode;

        public void setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
        }

        public void setClientKey(String clientKey) {
            this.clientKey = clientKey;
        }

        public Builder pollingMode(PollingMode pollingMode) {
            this.pollingMode = pollingMode;
            return this;
        }

        public UnleashConfig build() {
            return new UnleashConfig(proxyUrl, clientKey, pollingMode);
        }
    }
}
