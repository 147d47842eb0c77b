/*
 * Keeps one episode's metadata with the ownership and playback-window records held for it, each in
 * a map keyed by transaction type so each type holds at most one record. getOwnership and
 * getPlaybackWindow pick one best record from their maps, and the expiry and playability checks
 * build on those picks; TVOD and FVOD ownerships also need a window with watches left.
 */
package com.obratia.core.data;

import com.obratia.core.utility.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Episode {

    private Metadata mMetadata;

    private HashMap<Constants.TransactionType,Ownership> mOwnerships = new HashMap<>();
    private HashMap<Constants.TransactionType,PlaybackWindow> mPlaybackWindows = new HashMap<>();

    public Episode(Metadata metadata){
        mMetadata = metadata;
    }

    public Metadata getMetadata() {
        return mMetadata;
    }

    public void setMetadata(Metadata metadata) {
        this.mMetadata = metadata;
    }

    /**
     * Walks the types in enum declaration order, returning the first playable ownership, or if
     * none is playable the first non-null one met. For example, an unowned record under an earlier
     * type is kept until an owned one with highest quality 1 appears under a later type, which
     * replaces it and stops the loop.
     */
    public Ownership getOwnership(){
        if(getOwnerships().isEmpty()) return null;
        Ownership bestepisodeOwnership = null;
        for(Constants.TransactionType ttype : Constants.TransactionType.values()){
            Ownership ownership = getOwnerships().get(ttype);
            if(ownership!=null){
                if((isPlayableOwnership(ownership)) || (bestepisodeOwnership==null)){
                    bestepisodeOwnership = ownership;
                }
                if(isPlayableOwnership(bestepisodeOwnership)) break;
            }
        }
        return bestepisodeOwnership;
    }

    /**
     * Collects every playable ownership whose type is TVOD or FVOD, in the map's iteration order.
     */
    public List<Ownership> getOwnershipsThatNeedPlaybackWindows(){
        List<Ownership> needsPlaybackWindow = new ArrayList<>();
        getOwnerships().values().forEach(ownership -> {
            if(isPlayableOwnership(ownership) &&
                    (ownership.getTransactionType() == Constants.TransactionType.TVOD.getValue()
                    || ownership.getTransactionType() == Constants.TransactionType.FVOD.getValue()))
                needsPlaybackWindow.add(ownership);
        });
        return needsPlaybackWindow;
    }

    private boolean isPlayableOwnership(Ownership ownership) {
        if(ownership == null) return false;
        // Playable means owned with a highest quality above zero.
        return ownership.getOwned() && ownership.getHighestQuality() > 0;
    }

    /**
     * A record whose transaction type is already present replaces the earlier one.
     */
    public void addOwnership(Ownership ownership){
        Constants.TransactionType key = Constants.TransactionType.getTransactionTypeFromInteger(ownership.getTransactionType());
        getOwnerships().put(key,ownership);
    }

    public Map<Constants.TransactionType,Ownership> getOwnerships() {
        return mOwnerships;
    }

    /**
     * Copies into a new HashMap so later changes to the caller's map do not reach this episode;
     * the records themselves are shared.
     */
    public void setOwnerships(Map<Constants.TransactionType,Ownership> ownerships) {
        mOwnerships = new HashMap<>(ownerships);
    }

    /**
     * Same selection rule as getOwnership, with watches remaining above zero as the playable test.
     */
    public PlaybackWindow getPlaybackWindow(){
        if(getPlaybackWindows().isEmpty()) return null;
        PlaybackWindow bestWindow = null;
        for(Constants.TransactionType ttype : Constants.TransactionType.values()){
            PlaybackWindow window = getPlaybackWindows().get(ttype);
            if(window != null){
                if((isPlayablePlaybackWindow(window)) || bestWindow == null){
                    bestWindow = window;
                }
                if(isPlayablePlaybackWindow(bestWindow)) break;
            }
        }
        return bestWindow;
    }

    public void addPlaybackWindow(PlaybackWindow window){
        Constants.TransactionType key = Constants.TransactionType.getTransactionTypeFromInteger(window.getTransactionType());
        getPlaybackWindows().put(key, window);
    }

    public Map<Constants.TransactionType,PlaybackWindow> getPlaybackWindows() {
        return mPlaybackWindows;
    }

    public void setPlaybackWindows(Map<Constants.TransactionType,PlaybackWindow> playbackWindows) {
        mPlaybackWindows = new HashMap<>(playbackWindows);
    }

    private boolean isPlayablePlaybackWindow(PlaybackWindow window){
        if(window == null) return false;
        return window.getWatchesRemaining() > 0;
    }

    public boolean needsPlaybackWindowForPlayback(){
        // With no ownership at all, a window is treated as required.
        if(getOwnership() == null) return true;
        return getOwnership().getTransactionType() == Constants.TransactionType.TVOD.getValue() ||
                getOwnership().getTransactionType() == Constants.TransactionType.FVOD.getValue();
    }

    public boolean isExpired(){
        // Also expired when a window is needed and the best window is missing or has no watches
        // left; each getOwnership and getPlaybackWindow call reselects from the maps.
        if(getOwnership() == null || getOwnership().getHighestQuality() <= 0) return true;
        if(needsPlaybackWindowForPlayback()){
            if(getPlaybackWindow() == null || getPlaybackWindow().getWatchesRemaining() <= 0){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    public boolean isEpisodePlayable(){
        // Adds the owned check on top of isExpired, so an unowned best ownership with quality
        // above zero and a type outside TVOD and FVOD is not expired but is not playable either.
        if(!isExpired() && getOwnership() != null && getOwnership().getOwned()){
            if(needsPlaybackWindowForPlayback()){
                return getPlaybackWindow() != null && getPlaybackWindow().getWatchesRemaining() > 0;
            }else{
                return true;
            }
        }else{
            return false;
        }
    }
}
