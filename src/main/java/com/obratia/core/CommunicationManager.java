package com.obratia.core;

import android.os.Build;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.data.WatchGroup;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public abstract class CommunicationManager
{
    public enum PlaybackType
    {
        MOVIE,
        VAM,
        TRAILER,
        NONE
    }

    public enum PlaybackState
    {
        none,
        playing,
        paused,
        stopped
    }
    private static final String TAG = "CommunicationManager";
    static private String LOGGER_DUPLICATE_DEVICE_MESSAGE = "Duplicate device name detected. Appending -(number) to end of username";
    private static final String SUFFIX_PATTERN = ".*[(][0-9]+[)]";

    public static final int REQUEST_WATCHGROUP_TIMEOUT = 5000;


    protected String mUserName = "";
    protected boolean mConnected = false;
    private long mLastRequestWatchGroupCallTime = -1;
    private int watchDeviceDisconnectionTimeout = 30000;
    protected WatchDevice thisDevice = new WatchDevice();
    public ArrayList<CommandListener> mCommandListeners;

    protected String mDeviceId = "";
    public ArrayList<WatchDevice> mDeviceList;
    private final HeartbeatManager heartbeatManager;

    protected Timer disconnectTimer;
    protected String mDeviceName = "";
    private final int DEVICE_LIMIT = 6;

    private String DEVICE = "Device ";

    private List<Integer> PPIDS = Arrays.asList(127, 1749, 4844, 140, 806, 848);
    private String mBaseUserName;
    protected boolean inDelayedDisconnect;

    public CommunicationManager()
    {
        mCommandListeners = new ArrayList<>();
        mDeviceList = new ArrayList<>();
        heartbeatManager = new HeartbeatManager(5000L, () ->
        {
            if (isConnected())
            {
                /* Ask listeners, newest first, until one of them handles the status request */
                for (int i = mCommandListeners.size() - 1; i >= 0; i--)
                {
                    if (mCommandListeners.get(i).onPlaybackStatusRequest(true))
                        break;
                }
            }
            else
            {
                // When not connected the heartbeat restarts the connection by disconnecting and
                // then connecting again, and still prunes stale devices below.
                disconnect();
                connect();
            }

            removeTimedOutDevices();
        });
        inDelayedDisconnect = false;

        thisDevice.setName(Build.MODEL);
        thisDevice.setPlaybackState(PlaybackState.none);
        // This device is always in the cache; removeTimedOutDevices skips it, so it is never
        // pruned for being unseen.
        mDeviceList.add(thisDevice);

        /* Keep the device cache current with every received playback status */
        pushCommandListener(new CommandListener()
        {
            @Override
            public boolean onPlaybackStatusReceived(WatchDevice watchDevice)
            {
                // The receive time is stamped here because removeTimedOutDevices measures
                // staleness from the last seen time.
                watchDevice.setLastSeenTime(System.currentTimeMillis());
                ArrayList<WatchDevice> watchDevices = new ArrayList<>();
                watchDevices.add(watchDevice);
                updateCachedWatchDevices(watchDevices);
                // Returning false lets the status reach the other listeners as well.
                return false;
            }
        });
    }

    public String getUserName()
    {
        return mUserName;
    }

    /**
     * changes the user-name.
     * @param userName
     */
    public void setUserName(String userName)
    {
        if (userName != null)
        {
            mUserName = userName;
        }
    }

    /**
     * sets the name of this device
     * @param name
     */
    abstract public void setDeviceName(String name);

    abstract public String getDeviceId();

    /**
     * return the current device on which the app is running.
     *
     * @return
     */
    public WatchDevice getThisDevice()
    {
        // The cached entry for this device id is preferred because updates replace cache entries,
        // which can leave the original object stale.
        WatchDevice watchDevice = getWatchDevice(getDeviceId());

        if (watchDevice != null)
        {
            return watchDevice;
        }

        return thisDevice;
    }

    public void pushCommandListener(CommandListener listener)
    {
        // A listener is added once only; pushing the same one again has no effect.
        if (!mCommandListeners.contains(listener))
            mCommandListeners.add(listener);
    }

    public void removeCommandListener(CommandListener listener)
    {
        mCommandListeners.remove(listener);
    }

    public void connect()
    {
        // Connecting cancels any pending delayed disconnect so that the timer cannot drop a fresh
        // connection.
        if (disconnectTimer != null)
        {
            disconnectTimer.cancel();
            inDelayedDisconnect = false;
        }

        heartbeatManager.startHeartBeat();
    }

    public void disconnect()
    {
        heartbeatManager.stopHeartBeat(false);
    }

    /**
     * Sends disconnect command after a period of time
     */
    public void disconnectDelayed(long timeMs)
    {
        // Zero or negative delays disconnect at once without a timer.
        if (timeMs <= 0)
            disconnect();
        else
        {
            // A new timer replaces the field after cancelling a previous one, so only the latest
            // delayed call stays scheduled.
            if (disconnectTimer != null)
                disconnectTimer.cancel();
            disconnectTimer = new Timer();

            Logger.protectedLog(TAG, "Disconnect timer scheduled");
            inDelayedDisconnect = true;
            disconnectTimer.schedule(
                    new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            disconnect();
                            inDelayedDisconnect = false;
                            disconnectTimer = null;
                        }
                    }, timeMs
            );
        }
    }

    public void startHeartbeat(boolean start)
    {
        if (start)
        {
            heartbeatManager.startHeartBeat();
        } else
        {
            heartbeatManager.stopHeartBeat(false);
        }
    }

    public void sendPing()
    {

    }
    public void sendPing(WatchDevice wd)
    {

    }

    public abstract boolean isThisDevice(WatchDevice wd);

    /**
     * sends a play command to the given device
     * @param wd
     * @param contentId
     * @param vamId
     * @param pos
     * @param watchPartyId
     * @param addWatchDevices
     */
    abstract public void sendPlayCommand(WatchDevice wd, int contentId, int vamId, long pos, String watchPartyId, ArrayList<WatchDevice> addWatchDevices);

    /**
     * sends resume request to device
     * @param wd
     */
    abstract public void sendResumeCommand(WatchDevice wd);

    /**
     * send pause request to device.
     * @param wd
     */
    abstract public void sendPauseCommand(WatchDevice wd);

    abstract public void sendStopCommand(WatchDevice wd);

    /**
     * returns connection status
     * @return
     */
    public boolean isConnected()
    {
        return mConnected;
    }

    /**
     * sends a sync playcommand to device with contentId,vamId, playbackstate and position in MS
     * @param wd
     * @param contentId
     * @param vamId
     * @param pos
     * @param playbackState
     * @param watchPartyId
     */
    public void sendSyncCommand(WatchDevice wd, int contentId, int vamId, long pos, PlaybackState playbackState, String watchPartyId)
    {
        sendSyncCommand(wd, contentId, vamId, pos, playbackState, watchPartyId, false);
    }

    abstract public void sendSyncCommand(WatchDevice wd, int contentId, int vamId, long pos, PlaybackState playbackState, String watchPartyId, boolean includeThisDevice);

    abstract public void sendPlaybackStatusRequestCommand();

    public String getPlaySessionId()
    {
        return thisDevice.getWatchPartyId();
    }

    public void setPlaySessionId(String pid)
    {
        thisDevice.setWatchPartyId(pid);
    }

    /**
     * Any player state that is loaded but neither playing nor paused counts as stopped; unlisted
     * states map to none.
     */
    public static PlaybackState getPlaybackState(VideoPlayer.PlayerState playerState) {
        PlaybackState s = PlaybackState.none;
        switch (playerState) {
            case PLAYING:
                s = PlaybackState.playing;
                break;
            case PAUSED:
                s = PlaybackState.paused;
                break;
            case NOT_INITIALIZED:
            case INITIALIZED:
            case READY:
            case AUTO_SEEK:
                s = PlaybackState.stopped;
                break;
            default:
                s = PlaybackState.none;
                break;
        }
        return s;
    }

    public void sendPlaybackStatus(final BaseItem baseItem, final long position, final long playerDuration, final long playbackSessionTimeMs, PlaybackState playbackState) {
        sendPlaybackStatus(baseItem, 0, position, playerDuration, playbackSessionTimeMs, playbackState);
    }

    public abstract void sendPlaybackStatus(final BaseItem baseItem, final int vamId, final long position, final long playerDuration, final long playbackSessionTimeMs, PlaybackState playbackState);

    /**
     * Returns the cached list of watch devices
     */
    public ArrayList<WatchDevice> getCachedWatchDevices()
    {
        if (mDeviceList.isEmpty())
        {
            Logger.protectedLog(TAG, "Failed to load watch devices from cache: Empty list");
        }

        return mDeviceList;
   }


    public WatchDevice getWatchDevice(String deviceId)
    {
        // Returns null when no cached device has the id; the comparison calls getDeviceId() on
        // each cached device, so every entry must have a non-null id.
        return mDeviceList.stream().filter(watchDevice -> watchDevice.getDeviceId().equals(deviceId)).findFirst().orElse(null);
    }

    /**
     * request WatchDevices in current network. This is done by requesting the playback status of all the other devices.
     * onSuccess call will be made on the first reply or when the timeout expires.
     * @param response
     */
    public void requestWatchDevices(SessionManager.ContentResponse<ArrayList<WatchDevice>> response)
    {
        // Cached devices are reported through onUpdate before fresh replies arrive; an empty cache
        // skips this call.
        if(!mDeviceList.isEmpty()) {
            /* Report the cached watch devices first */
            response.onUpdate(mDeviceList, SessionManager.RequestType.WATCH_DEVICES);
        }

        ArrayList<WatchDevice> watchDevices = new ArrayList<>();
        mLastRequestWatchGroupCallTime = System.currentTimeMillis();

        AtomicBoolean responseComplete = new AtomicBoolean(false);

        /* Request playback status from all devices */
        sendPlaybackStatusRequestCommand();

        final CommandListener watchGroupCommandListener = new CommandListener()
        {
            @Override
            public boolean onPlaybackStatusReceived(WatchDevice watchDevice)
            {
                watchDevice.setLastSeenTime(System.currentTimeMillis());

                synchronized (responseComplete)
                {
                    watchDevices.add(watchDevice);
                    // Setting the flag under the lock makes the timeout task skip its own
                    // onSuccess once any status reply has arrived; every later reply still reports
                    // again.
                    responseComplete.set(true);

                    // The filter drops repeated device ids from this request's replies before they
                    // are merged into the cache, so a device that answers twice counts once.
                    updateCachedWatchDevices(filterWatchDevices(watchDevices));
                    response.onSuccess(mDeviceList, SessionManager.RequestType.WATCH_DEVICES);

                    return false;
                }
            }
        };

        pushCommandListener(watchGroupCommandListener);

        // A new Timer is created per request, so each call to requestWatchDevices holds one timer
        // thread until this task has run.
        new java.util.Timer().schedule(
                new java.util.TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // The reply listener and this task run on different threads; the shared
                        // lock keeps the check-and-set atomic so the timeout path reports at most
                        // once and only when no reply came in.
                        synchronized (responseComplete)
                        {
                            if (!responseComplete.get())
                            {
                                responseComplete.set(true);

                                updateCachedWatchDevices(filterWatchDevices(watchDevices));
                                response.onSuccess(mDeviceList, SessionManager.RequestType.WATCH_DEVICES);
                            }
                        }

                        // The listener stays registered for the whole timeout even after the first
                        // reply, so late replies keep updating the cache; it is removed only here.
                        removeCommandListener(watchGroupCommandListener);
                    }
                }, REQUEST_WATCHGROUP_TIMEOUT);
    }

    public boolean isWatchGroupRequestReady()
    {
        // A negative time means no request was ever made; otherwise a new request is allowed only
        // after a full timeout, e.g. a call at 10000 ms allows the next at 15000 ms or later.
        return mLastRequestWatchGroupCallTime < 0 || (System.currentTimeMillis() - mLastRequestWatchGroupCallTime) >= REQUEST_WATCHGROUP_TIMEOUT;
    }

    public int getWatchDeviceDisconnectionTimeout()
    {
        return watchDeviceDisconnectionTimeout;
    }

    public void setWatchDeviceDisconnectionTimeout(int watchDeviceDisconnectionTimeout)
    {
        this.watchDeviceDisconnectionTimeout = watchDeviceDisconnectionTimeout;
    }

    /**
     * Create a temporary watch group list with all cached devices.
     */
    public ArrayList<WatchGroup> getCachedWatchGroups()
    {
        return generateWatchGroups(mDeviceList);
    }

    /**
     * Gets the watch group matching the specified play session id
     */
    public WatchGroup getWatchGroup(String watchPartyId)
    {
        // A null or empty id gives a new empty group, while an id with no matching group gives
        // null.
        if (watchPartyId == null || watchPartyId.isEmpty())
        {
            // create and return a new Watch Group
            return new WatchGroup();
        }

        ArrayList<WatchGroup> existingWatchGroups = getCachedWatchGroups();

        WatchGroup watchGroup;
        Optional<WatchGroup> matchingWatchGroup = existingWatchGroups.stream().filter(wg -> wg.getPlaySessionId().equals(watchPartyId)).findFirst();

        if (matchingWatchGroup.isPresent())
        {
            watchGroup = matchingWatchGroup.get();
        }
        else
        {
            watchGroup = null;
        }

        return watchGroup;
    }

    /**
     * request Watch Groups in current network, built from the requested watch devices.
     * Cached data is passed to onUpdate, new data to onSuccess.
     *
     * @param response
     */
    public void requestWatchGroups(SessionManager.ContentResponse<ArrayList<WatchGroup>> response)
    {
        requestWatchDevices(new SessionManager.ContentResponse<ArrayList<WatchDevice>>() {
            @Override
            public void onSuccess(ArrayList<WatchDevice> watchDevices, SessionManager.RequestType requestType) {
                ArrayList<WatchGroup> watchGroups = generateWatchGroups(watchDevices);

                response.onSuccess(watchGroups, SessionManager.RequestType.WATCH_GROUPS);
            }

            @Override
            public void onUpdate(ArrayList<WatchDevice> watchDevices, SessionManager.RequestType requestType) {
                ArrayList<WatchGroup> watchGroups = generateWatchGroups(watchDevices);

                response.onUpdate(watchGroups, SessionManager.RequestType.WATCH_GROUPS);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String url, int code, Exception exception, SessionManager.RequestType requestType) {
                response.onFailure(errorType, url, code, exception, requestType);
            }
        });
    }

    public ArrayList<WatchGroup> generateWatchGroups(ArrayList<WatchDevice> watchDevices) {
        ArrayList<WatchGroup> watchGroups = new ArrayList<>();

        for (int device_index = 0; device_index < watchDevices.size(); ++device_index)
        {
            WatchDevice currWatchDevice = watchDevices.get(device_index);

            // Only devices that are watching and have a content id of zero or more become part of
            // a group.
            if (!currWatchDevice.isWatching())
            {
                // skip any devices that do not have an active play session
                continue;
            }

            int contentId =  currWatchDevice.getContentId() ;
            int vamId =  currWatchDevice.getVamId();

            /* Skip devices without a valid content id */
            if (contentId < 0)
            {
                continue;
            }

            WatchGroup contentWatchGroup = null;
            for (int group_index = 0; group_index < watchGroups.size(); ++group_index)
            {
                // Groups are keyed by both content id and vam id, so the same title with a
                // different vam id forms a separate group.
                if (watchGroups.get(group_index).getContentId() == contentId && watchGroups.get(group_index).getVamId()==vamId)
                {
                    contentWatchGroup = watchGroups.get(group_index);
                    break;
                }
            }

            if (contentWatchGroup == null)
            {
                contentWatchGroup = new WatchGroup();
                watchGroups.add(contentWatchGroup);
                contentWatchGroup.setContentId(contentId);
                contentWatchGroup.setVamId(vamId);
            }

            contentWatchGroup.addWatchDevice(watchDevices.get(device_index));
            // A group's session play time is the largest among its devices, and groups are sorted
            // by that value in descending order.
            if (watchDevices.get(device_index).getPlaybackSessionTime() > contentWatchGroup.getSessionPlayTime())
                contentWatchGroup.setSessionPlayTime(watchDevices.get(device_index).getPlaybackSessionTime());
        }

        watchGroups.sort((o1, o2) -> Long.compare(o2.getSessionPlayTime(), o1.getSessionPlayTime()));

        return watchGroups;
    }

    /**
     * Adds watch devices as a watch group. New watch group's contentId, vamId, play position and session id are copied from the supplied WatchDevice
     * @param watchDevices
     * @param masterDevice
     */
    public void addToWatchGroup(ArrayList<WatchDevice> watchDevices, WatchDevice masterDevice)
    {
        addToWatchGroup(watchDevices, masterDevice.getWatchPartyId(), masterDevice.getContentId(), masterDevice.getVamId(), masterDevice.getPlaybackPosition(true));
    }

    /**
     * Adds watch devices as a watch group with an existing play session id
     *
     * @param watchDevices
     * @param watchPartyId
     * @param contentId
     * @param vamId
     * @param playbackPosition
     */
    public void addToWatchGroup(ArrayList<WatchDevice> watchDevices, String watchPartyId, int contentId, int vamId, long playbackPosition)
    {
        Logger.protectedLog(TAG,"add to watchgroup:" + contentId + ":" + vamId);
        if (watchPartyId == null || watchPartyId.isEmpty())
        {
            // this is a new watch party, so a new session id should be created
            watchPartyId = UUID.randomUUID().toString();
        }

        /* Filter out duplicate devices */
        ArrayList<WatchDevice> newWatchDevices = filterWatchDevices(watchDevices);


        /* Loop through the new devices, sending the play command to each */
        for(WatchDevice wd : newWatchDevices)
        {
            // Each device is sent the unfiltered list, so the play command can still hold repeated
            // entries.
            sendPlayCommand(wd, contentId, vamId, playbackPosition, watchPartyId, watchDevices);
        }


    }

    @Deprecated
    protected void checkForDuplicateUserNames()
    {
        if(mBaseUserName == null)
        {
            // The base name is captured only once, so later suffixed names are always built from
            // the original name rather than stacking suffixes.
            mBaseUserName = mUserName;
        }

        requestWatchDevices(new SessionManager.ContentResponse<ArrayList<WatchDevice>>() {
            @Override
            public void onSuccess(ArrayList<WatchDevice> content, SessionManager.RequestType requestType) {
                synchronized (mUserName)
                {
                    /*Determine number of name collisions with this device*/
                    AtomicBoolean b = new AtomicBoolean(false);
                    List<WatchDevice> nameCollisions = content.stream()
                            .filter(watchDevice -> {
                                String name = watchDevice.getName();
                                if (!b.get())
                                {
                                    // b records whether any device already uses the exact current
                                    // user name; a suffix is only applied when such a clash
                                    // exists.
                                    b.set(name.equals(mUserName));
                                }

                                // strip WatchDevice's end to remove suffix
                                name = name.matches(SUFFIX_PATTERN) ? name.substring(0, name.lastIndexOf("(")) : name;

                                /*Add one to name collisions if any are found, but make sure the device with the collision is not this device*/
                                return name.equals(mBaseUserName) && !isThisDevice(watchDevice);
                            })
                            .collect(Collectors.toList());

                    if (b.get() && nameCollisions.size() > 0)
                    {
                        Logger.protectedLog(TAG, LOGGER_DUPLICATE_DEVICE_MESSAGE);
                        int nameCollisionCount = nameCollisions.size();
                        // The suffix is the number of other devices sharing the base name, e.g.
                        // two clashes with "Tv" give "Tv(2)".
                        setUserName(String.format("%s(%d)", mBaseUserName, nameCollisionCount));
                    }
                }
            }

            @Override
            public void onUpdate(ArrayList<WatchDevice> content, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String url, int code, Exception exception, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, url, code, exception, requestType));
            }
        });
    }

    private void generateDemoWatchGroups(ContentManager contentManager, ArrayList<WatchGroup> watchGroups, SessionManager.ContentResponse contentResponse, SessionManager.RequestType requestType)
    {
        Random random = new Random();
        int watchGroups_amount = random.nextInt(DEVICE_LIMIT) + 1;
        // With a limit of 6 and 2 groups, the device count is a random value from 2 to 6, so every
        // group gets at least one device and the total never exceeds the limit.
        int watchDevices_amount = watchGroups_amount == DEVICE_LIMIT ? DEVICE_LIMIT : random.nextInt((DEVICE_LIMIT - watchGroups_amount) + 1) + watchGroups_amount;

        // Shuffling changes the order of the shared id list in place, so each call picks different
        // metadata ids for its groups.
        Collections.shuffle(PPIDS);

        for(int i = 0; i < watchGroups_amount; ++i)
        {
            ArrayList<WatchDevice> devices = new ArrayList<>();
            WatchDevice wd = new WatchDevice();
            wd.setName(DEVICE + i);
            devices.add(wd);
            WatchGroup wg = new WatchGroup();
            wg.setWatchDevices(devices);
            watchGroups.add(wg);
        }

        // Devices past the first one per group are spread at random over the existing groups.
        for(int i = watchGroups_amount; i < watchDevices_amount; ++i)
        {
            WatchDevice wd = new WatchDevice();
            wd.setName(DEVICE + i);
            if(watchGroups_amount == 1)
            {
                watchGroups.get(0).getWatchDevices().add(wd);
            }
            else
            {
                watchGroups.get(random.nextInt(watchGroups_amount)).getWatchDevices().add(wd);
            }
        }

        SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete()
            {
                contentResponse.onSuccess(watchGroups, requestType);
            }
        };

        // Each metadata request is counted as started before it is sent, and endNewRequests is
        // called after the loop so completion is only reported once all requests are known.
        for(int i = 0; i < watchGroups_amount; ++i) {
            WatchGroup watchGroup = watchGroups.get(i);
            contentBatchRequest.startRequest();
            contentManager.requestMetadata(PPIDS.get(i), new SessionManager.ContentResponse<Metadata>() {
                @Override
                public void onSuccess(Metadata content, SessionManager.RequestType requestType) {
                    watchGroup.setImageContent(new ImageContent(content));
                    watchGroup.setFeatureTitle(content.getTitle());
                    // The request is marked complete on both success and failure, so a failed
                    // lookup cannot keep onComplete from firing.
                    contentBatchRequest.completeRequest(true);
                }

                @Override
                public void onUpdate(Metadata content, SessionManager.RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String url, int code, Exception exception, SessionManager.RequestType requestType) {
                    contentBatchRequest.completeRequest(false);
                }
            });

        }

        contentBatchRequest.endNewRequests();
    }


    /**
     * Returns the devices with duplicate device ids removed
     * @param watchDevices
     */
    public ArrayList<WatchDevice> filterWatchDevices(ArrayList<WatchDevice> watchDevices)
    {
        ArrayList<WatchDevice> newWatchDevices = new ArrayList<>();

        for (int i = 0; i < watchDevices.size(); ++i)
        {
            WatchDevice device = watchDevices.get(i);

            // The first device with a given id is kept and later ones are dropped, so list order
            // decides which copy survives.
            boolean containsNewWatchDevice = newWatchDevices.stream().anyMatch(nwd -> nwd.getDeviceId().equals(device.getDeviceId()));

            if (!containsNewWatchDevice)
            {
                newWatchDevices.add(device);
            }
        }

        return newWatchDevices;
    }

    /**
     * Replaces cached devices with matching device ids, adds the others, then removes timed out devices
     * @param watchDevices
     */
    public synchronized void updateCachedWatchDevices(ArrayList<WatchDevice> watchDevices)
    {
        for (WatchDevice watchDevice : watchDevices) {
            boolean foundDevice = false;

            for (int index = 0; index < mDeviceList.size(); index++) {
                WatchDevice cachedDevice = mDeviceList.get(index);

                // The loop does not stop at the first match, so every cached entry with this id is
                // replaced by the new object.
                if (cachedDevice.getDeviceId().equals(watchDevice.getDeviceId())) {
                    mDeviceList.set(index, watchDevice);
                    foundDevice = true;
                }
            }

            if (!foundDevice) {
                mDeviceList.add(watchDevice);
            }
        }

        // Pruning runs after every merge, so a device whose last seen time is older than the
        // timeout is dropped even if it was just added.
        removeTimedOutDevices();
    }

    /**
     * Removes other devices that have not been seen within the disconnection timeout
     */
    public synchronized void removeTimedOutDevices()
    {
        ArrayList<WatchDevice> devicesToRemove = new ArrayList<>();

        /*Determine which devices need to be removed*/
        mDeviceList.forEach((WatchDevice wd) ->
        {
            if (!isThisDevice(wd))
            {
                long timeSinceLastPong = System.currentTimeMillis() - wd.getLastSeenTime();

                Logger.protectedLog(TAG, "Device " + wd.getName() + " - time since last seen: " + timeSinceLastPong);

                // The check uses a strict greater-than, so with the 30000 ms default a device last
                // seen exactly 30000 ms ago is kept.
                if (timeSinceLastPong > watchDeviceDisconnectionTimeout)
                {
                    devicesToRemove.add(wd);
                }
            }
        });

        /*Remove the timed out devices from the list*/
        for (WatchDevice wd : devicesToRemove)
        {
            Logger.protectedWarning(TAG, "Device " + wd.getName() + " has been removed.");

            // Removal is done after the forEach because changing the list while iterating it would
            // throw.
            mDeviceList.remove(wd);
        }
    }

    /**
     * Sorts the given list of watch group devices by device id and returns the leader.
     * @param sortedDeviceList
     * @return
     */
    public WatchDevice findWatchGroupLeader(ArrayList<WatchDevice> sortedDeviceList)
    {
        /*First device by device id is the leader*/
        if (sortedDeviceList == null || sortedDeviceList.isEmpty())
        {
            Logger.protectedLog(TAG, "Failed to find group leader: The device list is empty");
            return null;
        }

        /* sort devices by their device IDs */
        sortedDeviceList.sort(Comparator.comparing(WatchDevice::getDeviceId));

        /* pick the first device of the sorted list as the group leader */
        return sortedDeviceList.get(0);
    }

    public int getRequestWatchgroupTimeoutTime()
    {
        return REQUEST_WATCHGROUP_TIMEOUT;
    }

    public static abstract class CommandListener {
        public boolean onPlayCommand(int contentId, int vamId, long timeMS, long playerSessionStartTime, String playSessionId, ArrayList<WatchDevice> watchDevices) {
            return false;
        }

        public boolean onPauseCommand() {
            return false;
        }

        public boolean onResumeCommand() {
            return false;
        }

        public boolean onStopCommand() {
            return false;
        }

        public boolean onRemoteCommand(int keyCode) {
            return false;
        }

        public boolean onPlaySyncCommand(int contentId, long timeMS, long playerSessionStartTime,PlaybackState playbackState) {
            return false;
        }
        public boolean onPlaybackStatusReceived(WatchDevice watchDevice) {
            return false;
        }

        public boolean onPingBack(){return false;}
        public boolean onPing(){return false;}


        /**
         *
         * @param updateTraffic, a flag to indicate if this request should also be counted as a heart-beat message,
         *                       such as when the call does not have an actual command from another device and we are
         *                       simply exercising the code for housekeeping purposes.
         * @return
         */
        public boolean onPlaybackStatusRequest(boolean updateTraffic) {
            return false;
        }
    }
}
