package com.obratia.core.data;

import com.obratia.networking.requests.v6.VideoCastTypeRequestV6;

/**
 * Business layer VideoCastType class that represents Video Cast Type.
 */

public class VideoCastType {

    private int mId;
    private String mName;

    /**
     * Initializes a new instance of the {@link VideoCastType} class.
     *
     * @param videoType The response object with the video cast type data.
     */
    public VideoCastType(VideoCastTypeRequestV6.Response.VideoCastType videoType) {
        // Copies the ID and name once; a null videoType throws NullPointerException.
        this.mId = videoType.getId();
        this.mName = videoType.getName();
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
