/*
 * Holds one legal document's type, version and HTML body copied from the legals response.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.GetLegalsRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LegalContent implements Serializable {

    private static final long serialVersionUID = 9219811562041015042L;

    private int mType;
    private String mVersion;
    private String mHtmlContent;

    public LegalContent(GetLegalsRequest.Response.LegalContent legal)
    {
        mType = legal.getType();
        mVersion = legal.getVersion();
        mHtmlContent = legal.getHtmlContent();
    }

    /**
     * Wraps each response entry, in order, into a new list; an empty input gives an empty list,
     * while a null one throws when stream is called.
     */
    public static List<LegalContent> convertToCoreArray(ArrayList<GetLegalsRequest.Response.LegalContent> incoming) {
        return incoming.stream().map(legal -> new LegalContent(legal)).collect(Collectors.toList());
    }

    public int getType() {
        return mType;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getHtmlContent() {
        return mHtmlContent;
    }
}
