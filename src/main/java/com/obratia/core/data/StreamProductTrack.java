/*
 * Holds a serializable copy of a stream product track: id, file type, size in bytes, URL,
 * language, language type, bit rate and quality. It is built either from the networking-layer
 * track of the same name or from just a URL, language and file type.
 */
package com.obratia.core.data;

import java.io.Serializable;
import java.util.ArrayList;

public class StreamProductTrack implements Serializable{

    private static final long serialVersionUID = 6510167255570311543L;

    private int mId;
    private int mFileType;
    private int mTotalBytes;
    private String mUrl;
    private String mLanguage;
    private int mLanguageType;
    private int mBitRate;
    private String mTrackQuality;

    public StreamProductTrack(com.obratia.networking.data.StreamProductTrack streamProductTrack) {
        this.mId = streamProductTrack.getId();
        this.mFileType = streamProductTrack.getFileType();
        this.mTotalBytes = streamProductTrack.getTotalBytes();
        this.mUrl = streamProductTrack.getUrl();
        this.mLanguage = streamProductTrack.getLanguage();
        this.mLanguageType = streamProductTrack.getLanguageType();
        this.mBitRate = streamProductTrack.getBitRate();
        this.mTrackQuality = streamProductTrack.getTrackQuality();
    }

    /**
     * Fields not passed here keep Java defaults: 0 for id, size, language type and bit rate, and
     * null for quality.
     */
    public StreamProductTrack(String url, String language, int fileType) {
        this.mUrl = url;
        this.mLanguage = language;
        this.mFileType = fileType;
    }

    /**
     * The URL is the only value that can change after construction.
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Converts each networking track, in list order, into a new core track in a new list. An empty
     * input gives an empty list, and a null input throws NullPointerException.
     */
    public static ArrayList<StreamProductTrack> convertToCoreArray(ArrayList<com.obratia.networking.data.StreamProductTrack> productTrackArray){
        ArrayList<StreamProductTrack> coreProductTrackArray = new ArrayList<>();

        for(com.obratia.networking.data.StreamProductTrack productTrack: productTrackArray){
            coreProductTrackArray.add(new StreamProductTrack(productTrack));
        }

        return coreProductTrackArray;
    }
    public int getId() {
        return mId;
    }

    public int getFileType() {
        return mFileType;
    }

    public int getTotalBytes() {
        return mTotalBytes;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public int getLanguageType() {
        return mLanguageType;
    }

    public int getBitRate() {
        return mBitRate;
    }

    public String getTrackQuality() {
        return mTrackQuality;
    }
}
