// Stand-in for Amplify Android's com.amplifyframework.analytics.AnalyticsEvent (library not served):
// an event name with string properties, made by its builder.
package com.amplifyframework.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsEvent {
    private final String name;
    private final Map<String, String> properties;

    private AnalyticsEvent(Builder builder) {
        this.name = builder.name;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(builder.properties));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AnalyticsEvent{name='" + name + "', properties=" + properties + "}";
    }

    public static final class Builder {
        private String name;
        private final Map<String, String> properties = new LinkedHashMap<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Only string values are taken here, unlike Amplify's builder, which also has addProperty
         * overloads for Double, Integer and Boolean values.
         */
        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
