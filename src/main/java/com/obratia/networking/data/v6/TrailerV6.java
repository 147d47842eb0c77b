/*
 * Holds a trailer's definition, id and URL read from JSON, with setters to change each afterwards.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONObject;

public class TrailerV6 implements Serializable {

    private static final long serialVersionUID = 2835832717734349485L;

    private int mDefinition;
    private int mId;
    private String mUrl;

    public TrailerV6(JSONObject jTrailer) {
        // A null argument and an object missing every key give the same result: definition 0, id 0
        // and an empty URL.
        if(jTrailer!=null) {
            this.mDefinition = jTrailer.optInt("definition", 0);
            this.mId = jTrailer.optInt("id", 0);
            // optString with an empty fallback keeps the URL non-null when the key is absent.
            this.mUrl = jTrailer.optString("url", "");
        }else{
            this.mDefinition = 0;
            this.mId = 0;
            this.mUrl = "";
        }
    }

    public int getDefinition() {
        return mDefinition;
    }

    public void setDefinition(int mDefinition) {
        this.mDefinition = mDefinition;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
