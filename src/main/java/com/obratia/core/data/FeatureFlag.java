/*
 * Identifies a feature flag by string id, with SERVICE_PREVIEW as a shared predefined instance.
 */
package com.obratia.core.data;

public class FeatureFlag {
    public static final FeatureFlag SERVICE_PREVIEW = new FeatureFlag("service-preview");

    private String mId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public FeatureFlag(String id) {
        this.setId(id);
    }
}
