/*
 * Holds one shared record of the cast session: the discovered devices, the chosen device, the
 * latest cast state, the product being cast and the video player. The onDeviceDiscoveryUpdate and
 * castStateListener fields are callbacks to hand to the cast library. Each one caches the newest
 * value, then relays it to the listeners registered here. setProduct compares titles to set
 * isNewProduct, and it notifies a single product listener. The playback controls go to the video
 * player, which setVideoPlayer must supply first.
 */
package com.obratia.core.cast;

import android.content.Context;

import com.draratro.exoplayer.cast.Cast;
import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.CastStateListener;
import com.draratro.exoplayer.cast.device.Device;
import com.draratro.exoplayer.cast.discovery.OnDeviceDiscoveryUpdate;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Studio;
import com.obratia.core.videoplayer.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps track of discovered cast devices
 * with other information about the current casting.
 *
 */

public class CastManager {

    public interface CastManagerOnDiscoveredDevice {
        void onDiscoveredDevices(List<Device> devices);
    }

    private static CastManager instance;
    private final List<CastManagerOnDiscoveredDevice> castManagerOnDiscoveredDevices = new ArrayList<>();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private List<Device> castDevices = new ArrayList<>();
    private CastState castState = CastState.UNKNOWN;
    private Cast cast;
    public VideoPlayer videoPlayer;

    public boolean isNewProduct = false;
    public Device currentDevice = null;
    public Studio studio = null;

    private BaseItem product = null;
    private String productTitle = null;
    private int transactionType = 1;
    private CastProductUpdate onCastProductUpdateListener = null;

    /**
     * Created on the first call and then returned for every later call.
     */
    public static CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    /**
     * The context matters only on the first call; later calls return the same Cast whatever
     * context is passed.
     */
    public Cast getCast(Context context) {
        if (cast == null) {
            cast = new Cast(context);
        }
        return cast;
    }

    public void setProduct(BaseItem product, String title) {
        // The current title comes from the stored product, else the stored title, else "".
        String currentTitle;
        if(this.product != null) {
            currentTitle = this.product.getTitle();
        } else {
            currentTitle = productTitle != null ? productTitle : "";
        }

        // Example: with current title "A", a product titled "A" gives false and a title "B" gives
        // true. A null product and a null title always count as new.
        if(product != null) {
            isNewProduct = !currentTitle.equals(product.getTitle());
        } else if(title != null) {
            isNewProduct = !currentTitle.equals(title);
        } else {
            isNewProduct = true;
        }
        // Both values are stored, and getProductTitle prefers the product's title over the plain
        // title. The listener fires on every call, even when the title did not change.
        this.product = product;
        productTitle = title;
        if(onCastProductUpdateListener != null) {
            onCastProductUpdateListener.onProductUpdate();
        }
    }

    public void setOnCastProductUpdateListener(CastProductUpdate onCastProductUpdateListener) {
        this.onCastProductUpdateListener = onCastProductUpdateListener;
    }

    public void removeOnCastProductUpdateListener(CastProductUpdate onCastProductUpdateListener) {
        // There is only one listener slot. It is cleared only when the same listener reference is
        // passed in, so removing a listener that was already replaced leaves the newer one in
        // place.
        if (this.onCastProductUpdateListener == onCastProductUpdateListener) {
            this.onCastProductUpdateListener = null;
        }
    }

    public BaseItem getProduct() {
        return product;
    }

    public String getProductTitle() {
        if(product != null) {
            return product.getTitle();
        }
        return productTitle;
    }

    public void setVideoPlayer(VideoPlayer player) {
        videoPlayer = player;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int type) {
        transactionType = type;
    }

    /**
     * OnDeviceDiscoveryUpdate implementation to listen for newly
     * discovered cast devices.
     */

    public OnDeviceDiscoveryUpdate onDeviceDiscoveryUpdate = CastManager.this::onNewDiscoveredDevices;

    public void listenForDiscoveredDevice(CastManagerOnDiscoveredDevice listener) {
        castManagerOnDiscoveredDevices.add(listener);
    }

    public void stopListeningForDiscoveredDevice(CastManagerOnDiscoveredDevice listener) {
        castManagerOnDiscoveredDevices.remove(listener);
    }

    public void onNewDiscoveredDevices(List<Device> devices) {
        // Keeps the caller's list reference, which getDiscoveredDevices then returns.
        castDevices = devices;
        for(int i = 0; i < castManagerOnDiscoveredDevices.size(); i++) {
            castManagerOnDiscoveredDevices.get(i).onDiscoveredDevices(devices);
        }
    }

    public List<Device> getDiscoveredDevices() {
        return castDevices;
    }

    /**
     * Matches by device id. It returns null and leaves currentDevice unchanged when no discovered
     * device has that id.
     */
    public Device setCurrentDevice(String id) {
        for(int i = 0; i < castDevices.size(); i++) {
            if(castDevices.get(i).getId().equals(id)) {
                currentDevice = castDevices.get(i);
                return currentDevice;
            }
        }
        return null;
    }

    /**
     * CastStateListener implementation to listen for cast state changes.
     */

    public CastStateListener castStateListener = (castState, castMode) -> {
        // The state is cached before listeners run, so any listener that calls getCastState
        // already sees the new value.
        CastManager.this.castState = castState;
        for(int i = 0; i < castStateListeners.size(); i++) {
            castStateListeners.get(i).onCastStateChanged(castState, castMode);
        }
    };

    public CastState getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener castStateListener) {
        castStateListeners.add(castStateListener);
    }

    public void removeCastStateListener(CastStateListener castStateListener) {
        castStateListeners.remove(castStateListener);
    }

    /**
     * Pause the current cast video.
     */

    public void pause() {
        // pause, play and rewind all dereference videoPlayer with no null check, so setVideoPlayer
        // must have been called.
        videoPlayer.pause();
    }

    /**
     * Play the current cast video.
     */

    public void play() {
        videoPlayer.play();
    }

    /**
     * Rewind the current cast video.
     */

    public void rewind() {
        videoPlayer.rewind();
    }

    /**
     * Check if the current cast video is playing.
     */

    public boolean getIsPlaying() {
        // Reads from the Cast object rather than the video player, so getCast must have created it
        // first.
        return  cast.getPlayWhenReady();
    }

    /**
     *
     * @return true if a video player was present and was told to disconnect from cast.
     */

    public boolean disconnectFromCast() {
        if(videoPlayer != null) {
            videoPlayer.disconnectFromCast();
            return true;
        }
        return false;
    }

}
