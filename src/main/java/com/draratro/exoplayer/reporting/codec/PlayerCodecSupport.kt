/*
 * Enumerates the device's decoders through MediaCodecList and records one entry per decoder and
 * supported MIME type, sorting "audio/" types into AudioCodec entries and "video/" types into
 * VideoCodec entries. listSupportedAudioCodecs fills both lists and then logs them, so the getters
 * return empty lists until it has run. Each call appends without clearing, so a second call
 * repeats every entry. Types with neither prefix are skipped.
 */
package com.draratro.exoplayer.reporting.codec

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.util.Log

/**
 * PlayerCodecSupport queries the device's decoders and collects
 * and logs the supported audio and video codecs
 */
class PlayerCodecSupport {

    /**
     * Shared by the scan and the getters; each name is "<decoder name> - <type>", so one decoder
     * with two audio types yields two entries.
     */
    private val mutableAudioCodecs:  MutableList<AudioCodec> = mutableListOf()
    private val mutableVideoCodecs:  MutableList<VideoCodec> = mutableListOf()

    /**
     * Returns the live list rather than a copy, so callers see and can change the same list later
     * scans append to.
     */
    fun getSupportedAudioCodecs(): MutableList<AudioCodec> {
        return mutableAudioCodecs
    }

    fun getSupportedVideoCodecs(): MutableList<VideoCodec> {
        return mutableVideoCodecs
    }

    fun listSupportedAudioCodecs() {
        // Set when any decoder lists "audio/raw", compared ignoring case; otherwise it stays
        // false.
        var audioPassthrough = false
        // ALL_CODECS also includes codecs that are not meant for regular playback.
        val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (mediaCodecInfo in mediaCodecList.codecInfos) {
            if (mediaCodecInfo.isEncoder) {
                continue
            }
            for (type in mediaCodecInfo.supportedTypes) {
                if (type.startsWith("audio/")) {
                    if (type.equals("audio/raw", true)) {
                        audioPassthrough = true
                    }
                    // canonicalName, isVendor, isSoftwareOnly and isAlias exist only from API 29
                    // (Q).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mutableAudioCodecs.add(AudioCodec(mediaCodecInfo.name + " - " + type,
                            mediaCodecInfo.canonicalName, mediaCodecInfo.isVendor, mediaCodecInfo.isSoftwareOnly, mediaCodecInfo.isAlias))
                    } else {
                        // Below Q, the marker text goes into canonicalName and the three flags
                        // stay null.
                        mutableAudioCodecs.add(AudioCodec(mediaCodecInfo.name + " - " + type, ANDROID_API_LEVEL_TOO_LOW))
                    }

                } else if (type.startsWith("video/")) {
                    val capabilities = mediaCodecInfo.getCapabilitiesForType(type)
                    // Tunneled playback is checked against the capabilities for this particular
                    // type, so one decoder can report different values for different types.
                    val tunnelSupport = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mutableVideoCodecs.add(VideoCodec(mediaCodecInfo.name + " - " + type, tunnelSupport,
                            mediaCodecInfo.canonicalName, mediaCodecInfo.isVendor, mediaCodecInfo.isSoftwareOnly, mediaCodecInfo.isAlias))
                    } else {
                        mutableVideoCodecs.add(VideoCodec(mediaCodecInfo.name + " - " + type, tunnelSupport, ANDROID_API_LEVEL_TOO_LOW))
                    }
                }
            }
        }
        Log.i(TAG, "=========== BEGIN SUPPORTED VIDEO CODECS ==================")
        for (codec in mutableVideoCodecs) {
            Log.i(TAG, "Name: " + codec.name + ", Supports Tunnel Mode: "+ codec.supportsTunnelMode
                    + ", Canonical Name: " + codec.canonicalName + ", Is Alias: " + codec.isAlias
                    + ", Software Only: " + codec.isSoftwareOnly + ", Is Vendor: " + codec.isVendor)
        }
        Log.i(TAG, "=========== END SUPPORTED VIDEO CODECS ==================")
        Log.i(TAG, "=========== BEGIN SUPPORTED AUDIO CODECS ==================")
        for (codec in mutableAudioCodecs) {
            Log.i(TAG, "Name: " + codec.name + ", Canonical Name: " + codec.canonicalName + ", Is Alias: " + codec.isAlias
                    + ", Software Only: " + codec.isSoftwareOnly + ", Is Vendor: " + codec.isVendor)
        }
        // Logged inside the audio block, after the audio entries.
        if(audioPassthrough){
            Log.i(TAG, "Audio passthrough is supported")
        }else{
            Log.i(TAG, "Audio passthrough is NOT supported")
        }
        Log.i(TAG, "=========== END SUPPORTED AUDIO CODECS ==================")
    }

    companion object {
        private const val TAG = "PlayerCodecSupport"
        private const val ANDROID_API_LEVEL_TOO_LOW = "Android API Level too low"
    }

}
