/*
 * Plain holder pairing an audio track's language with its codec string.
 */
package com.obratia.core.videoplayer;

public class AudioTrack {
    public String language;
    public String codec;
    public AudioTrack(String language,String codec){
        this.language = language;
        this.codec = codec;
   }
}
