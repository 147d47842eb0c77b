// Stand-in for the Unleash Android proxy SDK's io.getunleash.UnleashClient (library not served).
// No network: no toggles are ever fetched, so isEnabled answers the default the caller passes and
// polling never reports updated toggles.
package io.getunleash;

public final class UnleashClient {
    private final UnleashContext context;
    private final UnleashConfig config;

    private UnleashClient(UnleashContext context, UnleashConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean isEnabled(String toggleName, boolean defaultValue) {
        return defaultValue;
    }

    public void startPolling() {
    }

    public static final class Builder {
        private UnleashContext unleashContext;
        private UnleashConfig unleashConfig;

        public void setUnleashContext(UnleashContext unleashContext) {
            this.unleashContext = unleashContext;
        }

        public void setUnleashConfig(UnleashConfig unleashConfig) {
            this.unleashConfig = unleashConfig;
        }

        public UnleashClient build() {
            return new UnleashClient(unleashContext, unleashConfig);
        }
    }
}
