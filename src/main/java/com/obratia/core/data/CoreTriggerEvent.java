/*
 * Holds one trigger id and compares triggers by it, treating null and empty ids as the same.
 */
package com.obratia.core.data;

import com.obratia.networking.Utility;

import java.io.Serializable;

public class CoreTriggerEvent implements Serializable {

    private static final long serialVersionUID = -3497545864277744069L;

    private String mTriggerId;

    public String getTriggerId() {
        return mTriggerId;
    }

    public void setTriggerId(String triggerId) {
        this.mTriggerId = triggerId;
    }

    /**
     * A null other gives false. If the other id is null or empty, the result is true only when
     * this id is null or empty too, so null matches "". Otherwise the two ids must be equal.
     */
    public boolean isSameTrigger(CoreTriggerEvent otherTrigger) {

        if (otherTrigger == null) {
            return false;
        }

        String otherTriggerId =  otherTrigger.getTriggerId();
        if (Utility.isEmptyOrNull(otherTriggerId)) {
            return Utility.isEmptyOrNull(getTriggerId());
        } else {
            if (otherTriggerId.equals(getTriggerId())) {
                return true;
            }
        }

        return false;
    }
}
