/*
 * Pairs a colour hex code string with a name; both are set once in the constructor and only read
 * afterwards, and the object is Serializable.
 */
package com.obratia.networking.data;

import java.io.Serializable;

public class CategoryColourItem implements Serializable {

    private static final long serialVersionUID = 2599943215654420703L;
    
    private String mHexCode;
    private String mName;

    public CategoryColourItem(String hexCode, String name) {
        this.mHexCode = hexCode;
        this.mName = name;
    }

    public String getHexCode() {
        return mHexCode;
    }

    public String getName() {
        return mName;
    }
}
