/*
 * Translates ExoPlayer listener callbacks into calls on the owning VideoPlayer and its
 * mVideoPlayerListener, reading and writing the player's fields directly. Media-item and track
 * changes first initialise languages while no audio track info exists; track changes then go to
 * the library object given at construction. State and playing changes become ready, buffering,
 * playing and finished callbacks, with isBuffering carrying a pending buffer start between calls.
 * Errors are classified by their cause chain into a VideoPlayer.Error, and audio decoder failures
 * also try to switch to another track of the same language, using audioCodecsFailedList to
 * remember codecs that failed before.
 */
package com.obratia.core.videoplayer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.sytabex.dtsx.DtsxDecoderException;
import com.draratro.exoplayer.SonyLibrary;
import com.obratia.core.LanguageManager;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class VideoPlayerEventHandler implements Player.Listener {

    private VideoPlayer mVideoPlayer;
    /**
     * Set on STATE_BUFFERING and cleared on every STATE_READY, so onBufferEnd fires only for a
     * READY that follows a buffering phase.
     */
    private boolean isBuffering = false;
    private SonyLibrary mSonyLibrary;
    private static final String TAG = VideoPlayerEventHandler.class.getSimpleName();

   /**
    * Codec strings of audio tracks that failed to decode. Entries are only ever added, so a codec
    * that failed once stays excluded from fallback for this handler's lifetime.
    */
   private ArrayList<String> audioCodecsFailedList = new ArrayList<String>();

    /**
     * The library object must not be null, because onTracksChanged calls it without a check.
     */
    protected VideoPlayerEventHandler(@NonNull VideoPlayer videoPlayer,SonyLibrary sonyLibrary) {
        this.mVideoPlayer = videoPlayer;
        this.mSonyLibrary = sonyLibrary;

    }

    /**
     * Languages are initialised while mAudioTrackInfos is null or empty. The listener gets the
     * item's tag only when it is a MediaItemTag, otherwise null, along with ExoPlayer's transition
     * reason.
     */
    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

        // load languages if no audio track info is available yet
        if(mVideoPlayer.mAudioTrackInfos==null || mVideoPlayer.mAudioTrackInfos.size()==0){
            mVideoPlayer.mVideoPlayerLanguages.initLanguages();
        }

        MediaItemTag mediaItemTag = null;
        if(mediaItem != null && mediaItem.playbackProperties != null && mediaItem.playbackProperties.tag != null && mediaItem.playbackProperties.tag instanceof  MediaItemTag){
            mediaItemTag = (MediaItemTag) mediaItem.playbackProperties.tag;
        }

        if(mVideoPlayer.mVideoPlayerListener != null) mVideoPlayer.mVideoPlayerListener.onMediaItemTransition(mediaItemTag,reason);
    }

    /**
     * Runs the same language check as onMediaItemTransition, then hands every track change to the
     * library object.
     */
    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {

        // load languages if no audio track info is available yet
        if(mVideoPlayer.mAudioTrackInfos==null || mVideoPlayer.mAudioTrackInfos.size()==0){
            mVideoPlayer.mVideoPlayerLanguages.initLanguages();
        }


        mSonyLibrary.onTrackSelection(tracks);
    }



    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState){

            case Player.STATE_ENDED:

                // When nextMediaItem() returns false, the listener gets onFinished; when it
                // returns true, moveToNextCastMediaItem() is called and no finish is reported.
                if(!mVideoPlayer.nextMediaItem()) {
                    if(mVideoPlayer.mVideoPlayerListener != null) mVideoPlayer.mVideoPlayerListener.onFinished();
                }else{
                    mVideoPlayer.moveToNextCastMediaItem();
                }

                break;
            case Player.STATE_READY:
                // mState is updated only when a listener is set, while isBuffering is cleared
                // either way. Example: BUFFERING gives onBufferStart; a following READY with
                // playWhenReady true gives onReady, mState PLAYING and onBufferEnd; a READY with
                // no buffering before it gives only onReady and the state.
                if (mVideoPlayer.mVideoPlayerListener != null ) {
                    mVideoPlayer.mVideoPlayerListener.onReady();
                    if(playWhenReady) mVideoPlayer.mState = VideoPlayer.PlayerState.PLAYING;
                    else mVideoPlayer.mState = VideoPlayer.PlayerState.PAUSED;

                    if(isBuffering){
                        mVideoPlayer.mVideoPlayerListener.onBufferEnd();
                    }
                }

                isBuffering = false;

                break;
            case Player.STATE_BUFFERING:
                isBuffering = true;
                if (mVideoPlayer.mVideoPlayerListener != null) mVideoPlayer.mVideoPlayerListener.onBufferStart();
                break;
            case Player.STATE_IDLE:
                break;
        }


    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying){
        // Nothing is sent when no listener is set.
        if(isPlaying){
            if(mVideoPlayer.mVideoPlayerListener != null) mVideoPlayer.mVideoPlayerListener.onPlayingStart();
        }else{
            if(mVideoPlayer.mVideoPlayerListener != null) mVideoPlayer.mVideoPlayerListener.onPlayingStop();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {

        // Branches are tested in order and the first match decides the code, so the cause-based
        // checks come before the errorCode range 2000 to 2008, which is ExoPlayer's IO error
        // codes. Every branch assigns playerError, so it is non-null at the end.
        VideoPlayer.Error playerError = null;

        // Matches a DRM license request that got an HTTP error: the cause chain is
        // DrmSessionException, then MediaDrmCallbackException, then InvalidResponseCodeException,
        // whose status code is recorded.
        if ((error.getCause() instanceof DrmSession.DrmSessionException) &&
                (((DrmSession.DrmSessionException) error.getCause()).getCause() instanceof MediaDrmCallbackException) &&
                (((MediaDrmCallbackException)((DrmSession.DrmSessionException) error.getCause()).getCause()).getCause()) instanceof HttpDataSource.InvalidResponseCodeException) {

            HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) ((MediaDrmCallbackException)((DrmSession.DrmSessionException) error.getCause()).getCause()).getCause();

            playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.INVALID_RESPONSE_CODE,error.errorCode);
            playerError.setResponseCode(invalidResponseCodeException.responseCode);

            try {
                // The response body is read as JSON. If parsing fails, the trace is printed and
                // the code stays INVALID_RESPONSE_CODE. A body responseCode of 40184 switches it
                // to VPN_DETECTED_ERROR, and a missing field reads as -1.
                JSONObject responseObject = new JSONObject(new String(invalidResponseCodeException.responseBody));
                playerError.setResponseObject(responseObject);
                if(responseObject.optInt("responseCode",-1) == 40184){
                    playerError.setErrorCode(VideoPlayer.ErrorCode.VPN_DETECTED_ERROR);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(error.getCause() instanceof DtsxDecoderException){

            DtsxDecoderException decoderException = (DtsxDecoderException)error.getCause();

            // Records the code on the player straight away, independent of the listener check at
            // the end.
            mVideoPlayer.addError(VideoPlayer.ErrorCode.DECODER_DTSX_ERROR);

            playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.DECODER_DTSX_ERROR,error.errorCode);

        }else if(error.getCause() instanceof MediaCodecRenderer.DecoderInitializationException){

            Log.d(TAG, "DecoderInitializationException");
            MediaCodecRenderer.DecoderInitializationException decoderException = (MediaCodecRenderer.DecoderInitializationException)error.getCause();
            if(decoderException.codecInfo != null){
                Log.d(TAG, "codec info:" + decoderException.codecInfo.name);
                Log.d(TAG, "codec info mime:" + decoderException.codecInfo.mimeType);

                playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.CODEC_ERROR,error.errorCode);
            }
            // Whatever codecInfo holds, this if/else assigns playerError last, so the reported
            // code is DECODER_QUERY_ERROR, SECURE_DECODER_REQUIRED or DECODER_OTHER; the codecInfo
            // block only adds logging.
            if(decoderException.getCause() instanceof MediaCodecUtil.DecoderQueryException){
                //If an error occurs querying the platform for decoder's capabilities.
                Log.d(TAG, "decoder query exception");
                playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.DECODER_QUERY_ERROR,error.errorCode);
            }else if(decoderException.secureDecoderRequired){
                //If the mime type is secure and no secure decoder is available on the device.
                Log.d(TAG, "secure decoder required");
                playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.SECURE_DECODER_REQUIRED,error.errorCode);
            }else{
                Log.d(TAG, "other decoder error");
                playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.DECODER_OTHER,error.errorCode);
            }
        }else if(error.getCause() instanceof MediaCodecDecoderException){

            MediaCodecDecoderException mediaCodecDecoderException = (MediaCodecDecoderException)error.getCause();
            MediaCodecInfo mediaCodecInfo = mediaCodecDecoderException.codecInfo;

            // DECODER_OTHER is the default; only a codec whose MIME type contains audio/ changes
            // it and triggers the track fallback below.
            playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.DECODER_OTHER,error.errorCode);

            if(mediaCodecInfo != null){
                if(mediaCodecInfo.mimeType.contains("audio/")){
                    Logger.protectedError(TAG,"Audio codec error");

                    // if device doesn't support specific audio channel format

                    playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.DECODER_AUDIO_CODEC_ERROR,error.errorCode);

                    //
                    // Error recovery
                    //

                   ArrayList<VideoPlayerLanguages.AudioTrackInfo> audioTracks = null;
                    VideoPlayerLanguages.AudioTrackInfo currentTrack = null;
                    if(mVideoPlayer != null && mVideoPlayer.mVideoPlayerLanguages != null){
                        audioTracks = mVideoPlayer.mVideoPlayerLanguages.getAudioTracks();
                        currentTrack = mVideoPlayer.mVideoPlayerLanguages.getCurrentAudioTrack();
                    }


                    // Fallback needs both the track list and the current track; without them the
                    // error is only logged and reported.
                    if(audioTracks != null && currentTrack != null){

                        // Adds the failing track's codec string only once, so repeated failures do
                        // not duplicate it.
                        if(!audioCodecsFailedList.contains(currentTrack.getFormat().codecs)) audioCodecsFailedList.add(currentTrack.getFormat().codecs);

                        // using codecs as identifier for now
                        // should be using IDs, but there aren't any, yet

                        Iterator<VideoPlayerLanguages.AudioTrackInfo> iterator = audioTracks.iterator();
                        // Filters the list from getAudioTracks() in place, keeping only tracks in
                        // the current language whose codec has not failed. Example: English ec-3
                        // fails with tracks [en ec-3, en mp4a.40.2, fr mp4a.40.2], so only en
                        // mp4a.40.2 remains and is selected. If that track later fails too, no
                        // track remains and the no-fallback message is logged.
                        while (iterator.hasNext()){
                            VideoPlayerLanguages.AudioTrackInfo audioTrackData = iterator.next();

                            if(audioCodecsFailedList.contains(audioTrackData.getFormat().codecs) || !audioTrackData.getLanguage().equals(currentTrack.getLanguage())){
                                iterator.remove(); // removing tracks with a failed codec or another language
                            }
                        }



                        if(audioTracks.size() > 0){
                            VideoPlayerLanguages.AudioTrackInfo fallbackAudioTrack = audioTracks.get(0);
                            Logger.protectedError(TAG,"Fallback format type: " + LanguageManager.getAudioTrackTypeByFormat(fallbackAudioTrack.getFormat()));
                            Logger.protectedError(TAG,"Fallback format language: " + LanguageManager.LANGUAGE_CODE.customValueOf(fallbackAudioTrack.getFormat().language));
                            mVideoPlayer.setSelectedAudioTrack(new LanguageManager.AudioTrackInfo(LanguageManager.getAudioTrackTypeByFormat(fallbackAudioTrack.getFormat()),LanguageManager.LANGUAGE_CODE.customValueOf(fallbackAudioTrack.getFormat().language)));
                            // The first remaining track is selected by its audio type and language
                            // through LanguageManager, then refreshPrepare() is called. The error
                            // is still reported to the listener below.
                            mVideoPlayer.refreshPrepare();
                        }else{
                            Logger.protectedLog(TAG,"Failed to fallback from current audio track: 0 fallback audio track.");
                        }

                    }else{
                        Logger.protectedLog(TAG,"Failed to fallback from current audio track: AudioTracks or current audio track is not available");
                    }

                }
            }

        } else if(error.errorCode >= 2000 && error.errorCode <= 2008){
            //2000 to 2008
            playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.IO_ERROR,error.errorCode);
        }else{

            playerError = new VideoPlayer.Error(VideoPlayer.ErrorCode.OTHER,error.errorCode);
        }

        // The error is recorded with addError and passed to onError only when a listener is set.
        // With no listener it goes unreported, apart from the earlier DECODER_DTSX_ERROR record.
        if (mVideoPlayer.mVideoPlayerListener != null) {
            mVideoPlayer.addError(playerError);
            mVideoPlayer.mVideoPlayerListener.onError(playerError);
        }

    }

}
