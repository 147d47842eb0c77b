// Stand-in for the Unleash Android proxy SDK's io.getunleash.UnleashContext (library not served):
// the app name and properties that toggles are evaluated for.
package io.getunleash;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnleashContext {
    final String appName;
    final Map<String, String> properties;

    private UnleashContext(String appName, Map<String, String> properties) {
        this.appName = appName;
        this.properties = properties;
    }

    public static final class Builder {
        private String appName;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public UnleashContext build() {
            return new UnleashContext(appName, new LinkedHashMap<>(properties));
        }
    }
}
