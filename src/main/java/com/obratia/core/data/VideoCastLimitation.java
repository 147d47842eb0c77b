package com.obratia.core.data;

import com.obratia.networking.requests.v6.VideoCastLimitationsRequestV6;

/**
 * Business layer VideoCastLimitation class that represents video cast limitations.
 */

public class VideoCastLimitation {
    private String maxQuality;

    /**
     * Initializes a new instance of the {@link VideoCastLimitation} class.
     *
     * @param limitationsResponse the limitations of type {@link VideoCastLimitationsRequestV6.Response}.
     */
    public VideoCastLimitation(VideoCastLimitationsRequestV6.Response limitationsResponse) {
        // Stored as returned by the server; a null response throws NullPointerException.
        maxQuality = limitationsResponse.getMaxQuality();
    }

    public String getMaxQuality() {
        return maxQuality;
    }
}
