/*
 * Implements the abstract CommunicationManager over MQTT through MqttClientLibrary, keeping a list
 * of remote screens and sending and receiving playback control between them. Connecting is a
 * two-step process: connect() queues an HTTP request for broker details using the session token,
 * and the result handler continues the connection from the returned data. Each outgoing command
 * (play, sync, pause, stop, resume, ping, status) starts a new thread and blocks in runBlocking on
 * a helper that takes this manager. Incoming MQTT events arrive through comListener, which turns
 * payloads into WatchDevice values and offers them to mCommandListeners from the end of the list
 * backward until one returns true. State shared by both directions includes the inherited
 * mDeviceList, and pingIdMap, whose round trips set per-device latency that play and sync handlers
 * then add to received positions.
 */
package com.obratia.core.eet.communicationmanager

import android.content.Context
import android.util.Log

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttDevice
import com.draratro.mqtt.MqttScreen
import com.draratro.mqtt.mqtt.MqttCommand
import com.draratro.mqtt.mqtt.MqttConnectionDetails
import com.draratro.mqtt.mqtt.MqttContentPlayingState
import com.draratro.mqtt.mqtt.MqttContentStatusCommandParameters
import com.draratro.mqtt.mqtt.MqttEventListener
import com.draratro.mqtt.mqtt.MqttPingCommandParameters
import com.draratro.mqtt.mqtt.MqttPlayContentCommandParameters
import com.obratia.core.CommunicationManager
import com.obratia.core.SessionManager
import com.obratia.core.data.BaseItem
import com.obratia.core.data.WatchDevice
import com.obratia.core.data.WatchGroup
import com.obratia.core.eet.EETSessionManager
import com.obratia.networking.Logger
import com.obratia.networking.NDKStringManager
import com.obratia.networking.NetworkManager
import com.obratia.networking.NetworkResponseListener
import com.obratia.networking.requests.ApiRequest
import com.obratia.networking.requests.GenericGetRequest

import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.runBlocking

/**
 * The userName constructor argument is not stored by this class; the id, name and session manager
 * are copied into inherited or local fields by the init block.
 */
class ProtoCommunicationManager(
    context: Context,
    deviceId: String,
    userName: String,
    sessionManager: EETSessionManager,
    deviceName: String
) : CommunicationManager() {

    val TAG = "ProtoCommunicationManager"
    /**
     * While false, isConnected() reports false without asking the MQTT client, and
     * getCachedWatchGroups skips merging remote screens.
     */
    var isInitialized = false
    /**
     * Filled only when the connect-URL response carries all three of paho, host and topic; it
     * pairs the broker details with the topic string.
     */
    private var connectionData: Pair<MqttConnectionDetails, String>? = null

    private val CONTENT_TYPE_HEADER_POSITION = 28

    private val CONTENT_HEADER_VAM = 1

    /**
     * connect(attempt) accepts attempts 0 through 3 and only logs once the count passes this
     * limit.
     */
    private val MAX_CONNECT_RETRY = 3
    private val ALL_DEVICE_ID = "all_devices"
    /**
     * Written into playbackSessionTime for devices reported by a position update.
     */
    private val NO_PLAYBACK_POSITION = -1
    /**
     * Content id meaning nothing is playing; mediaPosition maps it to PlaybackType.NONE.
     */
    val NO_CONTENT_ID = -1
    internal val mContext: Context
    private var mSessionManager: EETSessionManager? = null
    var customTopic: String? = null
    private var lastConnectionAttempt: Long = 0
    var pendingConnection = false
    /**
     * A pending connection older than this many milliseconds (30 s) no longer blocks a fresh
     * connect request.
     */
    private val MAX_CONNECTION_DELAY: Long = 30000
    /**
     * Upper bound in milliseconds on a measured ping round trip, so a late pingBack can add at
     * most 2500 ms of one-way latency.
     */
    private val MAX_LATENCY: Long = 5000
    var lastPingSentTime = 0L
    /**
     * Maps a ping id to its send time in milliseconds; pingBack removes the entry it matches, so
     * each id yields at most one latency sample.
     */
    val pingIdMap = HashMap<Int, Long>()
    internal var connectionLock = Any()

    private var CONTENT_HEADER_MOVIE = 0
    var customUrl: String? = null
    var customPort = 1883


    /**
     * Runs before any method can be called, so thisDevice already carries the local id and name
     * when the first status or ping goes out.
     */
    init {
        mContext = context
        mDeviceId = deviceId
        thisDevice.setDeviceId(mDeviceId)
        mDeviceName = deviceName
        thisDevice.name = mDeviceName
        mSessionManager = sessionManager
    }

    override fun connect() {
        connect(0)
    }

    /**
     * Guards against overlapping connection attempts: a new broker lookup starts only when not
     * connected and either no lookup is pending or the last one began at least
     * MAX_CONNECTION_DELAY ago. For example, a call 10 s after a pending attempt does nothing,
     * while one 31 s later starts another lookup.
     */
    internal fun connect(attempt: Int) {
        Log.v(this.TAG, "connect attempt:$attempt")
        if (attempt > MAX_CONNECT_RETRY) {
            Log.v(this.TAG, "Failed to reconnect, too many retries.")
        } else {

            // Cancel disconnect when trying to connect
            if (inDelayedDisconnect && isInitialized) {
                // Announcing the device again runs on its own thread, so connect() does not block
                // on the MQTT call.
                Thread {
                    runBlocking {
                        this@ProtoCommunicationManager.announceDevice()
                    }
                }.start()
            }

            // The superclass connect runs before the connection check, whether or not a new broker
            // lookup follows.
            super.connect()


            // pendingConnection is set here but is never cleared in this class, so after the first
            // lookup only the 30 s timestamp check lets a later call through.
            if (!isConnected && (!pendingConnection || System.currentTimeMillis() - lastConnectionAttempt >= MAX_CONNECTION_DELAY)) {
                pendingConnection = true
                lastConnectionAttempt = System.currentTimeMillis()
                // Both handlers receive this manager and the attempt number, so the result handler
                // can call connect(attempt) again with a higher count; the request itself is
                // queued asynchronously by getConnectUrl.
                Thread {
                    getConnectUrl(
                        mSessionManager as EETSessionManager,
                        UnrecoverableErrorHandler(this@ProtoCommunicationManager),
                        ConnectResultHandler(this@ProtoCommunicationManager, Ref.BooleanRef(), attempt),
                    )
                }.start()
            }
        }
    }

    /**
     * Before initialization the MQTT client singleton is never asked, so this is safe to call
     * before the client is set up.
     */
    override fun isConnected(): Boolean {
        return if (!isInitialized) {
            false
        } else MqttClientLibrary.getInstance().conductor.isConnected()

    }

    /**
     * The superclass disconnect always runs; tearing down the conductor only happens if the client
     * still reports a connection, on a background thread.
     */
    override fun disconnect() {
        Logger.protectedLog(TAG, "mqtt disconnect")
        super.disconnect()
        if (isConnected) {
            Thread {
                runBlocking {
                    this@ProtoCommunicationManager.disconnectConductor()
                }
            }.start()

        }
    }

    /**
     * The disconnect notice is only sent when connected, but super.disconnectDelayed runs in every
     * case, so the delayed teardown is scheduled even when nothing was sent.
     */
    override fun disconnectDelayed(delay: Long) {
        if (isInitialized && isConnected) {
            Logger.protectedLog(TAG, "mqtt delayed disconnect:$delay")
            Thread {
                runBlocking {
                    this@ProtoCommunicationManager.sendDisconnect()
                }
            }.start()
        }
        super.disconnectDelayed(delay)
    }

    /**
     * A null name is ignored. A reconnect happens only when a previous name existed, so setting
     * the first name from null just stores it, while changing an existing name triggers
     * disconnect() then connect().
     */
    override fun setUserName(userName: String?) {
        Log.v(TAG, "Setting user name:$userName")
        if (isInitialized) {
            MqttClientLibrary.getInstance().screen
        }
        val tmpUserName = mUserName
        if (userName != null) {
            mUserName = userName
            if (tmpUserName != null) {
                Log.v(TAG, "reconnecting after user name set to:$userName")
                disconnect()
                connect()
            }
        }
    }

    /**
     * Updates the local copies and both name fields of the MQTT screen, then publishes a status
     * with no item, -1 values and state none so the new name goes out in a status message.
     */
    override fun setDeviceName(deviceName: String) {
        thisDevice.name = deviceName
        mDeviceName = deviceName
        MqttClientLibrary.getInstance().screen.deviceName = deviceName
        MqttClientLibrary.getInstance().screen.screenName = deviceName
        sendPlaybackStatus(null, -1L, -1L, 0L, PlaybackState.none)
    }

    override fun isThisDevice(watchDevice: WatchDevice?): Boolean {
        return watchDevice?.deviceId == mDeviceId
    }

    override fun getDeviceId(): String {
        return mDeviceId
    }

    /**
     * Merges the MQTT client's known screens into mDeviceList before the superclass builds groups;
     * a screen is added only when its id is not already in the list and it is not marked as not
     * responding. Existing entries are never removed here.
     */
    override fun getCachedWatchGroups(): ArrayList<WatchGroup> {

        if (!isInitialized) {
            return super.getCachedWatchGroups()
        }

        val screen = MqttClientLibrary.getInstance().deviceManager.getScreens()
        for (remoteScreen in screen) {
            var found = false
            for (localScreen in mDeviceList) {
                if (localScreen.deviceId == remoteScreen.screenId) {
                    found = true
                    break
                }
            }
            if (!found && !remoteScreen.getNotResponding()) {
                mDeviceList.add(screenToWatchDevice(remoteScreen))
            }
        }
        return super.getCachedWatchGroups()
    }

    /**
     * Reuses the cached WatchDevice for the screen id when there is one, so its other fields
     * survive, but always resets playbackSessionTime to 0 and stamps lastSeenTime with the current
     * time.
     */
    private fun screenToWatchDevice(screen: MqttScreen): WatchDevice {
        val device: WatchDevice = getWatchDevice(screen.screenId) ?: WatchDevice()
        device.deviceId = screen.screenId
        device.name = screen.screenName
        device.playbackSessionTime = 0
        device.lastSeenTime = System.currentTimeMillis()
        return device
    }

    /**
     * Linear search of mDeviceList by device id; returns null when no cached device matches.
     */
    private fun screenIdToWatchDevice(screenId: String): WatchDevice? {
        for (watchDevice in mDeviceList) {
            if (screenId == watchDevice.deviceId) {
                return watchDevice
            }
        }
        return null
    }

    /**
     * Broadcast ping, sent only while initialized and connected; the call inside passes this
     * manager, so it resolves to the helper taking the manager rather than the WatchDevice
     * overload.
     */
    override fun sendPing() {
        if (isInitialized && isConnected) {
            Thread {
                runBlocking {
                    sendPing(this@ProtoCommunicationManager)
                }
            }.start()

        }
    }

    /**
     * A null target means ping everyone, delegating to sendPing(). Otherwise the target screen is
     * looked up among the client's screens, and the fallback builds an MqttDevice with the device
     * id in both arguments, or empty strings when the id is null.
     */
    override fun sendPing(toDevice: WatchDevice?) {
        if (toDevice != null) {
            val device: MqttDevice = MqttClientLibrary.getInstance().deviceManager.getScreens()
                .stream().filter(
                    ScreenMatchesDevice(
                        toDevice
                    )
                )
                .findFirst() as? MqttDevice ?: MqttDevice(
                    toDevice.getDeviceId() ?: "",
                    toDevice.getDeviceId() ?: ""
                )
            Thread {
                runBlocking {
                    sendPingToDevice(this@ProtoCommunicationManager, device)
                }
            }.start()

        } else {
            sendPing()
        }
    }

    /**
     * The sending device is appended to groupWatchDevices when no entry has its id, which mutates
     * the caller's list. For example, with device D and group [A, B], the list becomes [A, B, D]
     * before the play runner is built.
     */
    override fun sendPlayCommand(
        device: WatchDevice?,
        movieId: Int,
        vamId: Int,
        position: Long,
        playSessionId: String,
        groupWatchDevices: ArrayList<WatchDevice>
    ) {
        if (device != null && groupWatchDevices.stream().filter(SameDeviceIdFilter(device)).findFirst()
                .isPresent() == false
        ) {
            groupWatchDevices.add(device)
        }
        // Resolved the same way as in sendPing(toDevice); a null device yields an MqttDevice with
        // empty strings in both arguments.
        var targetDevice: MqttDevice = MqttClientLibrary.getInstance().deviceManager.getScreens()
            .stream().filter(
                ScreenMatchesDevice(
                    device
                )
            )
            .findFirst() as? MqttDevice ?: MqttDevice(
                device?.getDeviceId() ?: "",
                device?.getDeviceId() ?: ""
            )

        // Each slot is filled by the loop below, so requireNoNulls() converts the array to a
        // non-null MqttDevice array without throwing.
        val watchDevices = arrayOfNulls<MqttDevice>(groupWatchDevices.size)
        for (i in watchDevices.indices) {
            watchDevices[i] = MqttDevice(
                groupWatchDevices[i].getDeviceId(),
                groupWatchDevices[i].getDeviceId()
            )
        }
        // PlayCommandRunner gets both the WatchDevice list and its MqttDevice mirror and runs on a
        // plain thread.
        Thread(PlayCommandRunner(
                device,
                this,
                movieId,
                vamId,
                position,
                playSessionId,
                groupWatchDevices,
                targetDevice,
                watchDevices.requireNoNulls()
            )).start()
    }

    /**
     * With sendToGroup set, the targets are expanded to the device's whole watch party, or every
     * cached device when targetDevice is null. Otherwise only targetDevice is used, and the list
     * is empty when it is null.
     */
    override fun sendSyncCommand(
        targetDevice: WatchDevice?,
        movieId: Int,
        vamId: Int,
        position: Long,
        playbackState: PlaybackState,
        sessionId: String?,
        sendToGroup: Boolean
    ) {
        val devices: ArrayList<WatchDevice> = if (sendToGroup) getCommandTargetWatchDevices(
            targetDevice
        ) else {
            ArrayList<WatchDevice>().apply {
                if (targetDevice != null) {
                    add(targetDevice)
                }
            }
        }
        // A missing session id is sent as an empty string, not null.
        val session = sessionId ?: ""
        Log.v(TAG, "playback sync command" + targetDevice?.name)
        Thread {
            runBlocking {
                SyncCommandBlock(devices, this@ProtoCommunicationManager, movieId,position,
                    playbackState, vamId, session).run()
            }
        }.start()
    }

    override fun sendPlaybackStatusRequestCommand() {
        Log.v(TAG, "playback status request")
        Thread {
            runBlocking {
                sendPlaybackStatusRequestTask(this@ProtoCommunicationManager)
            }

        }.start()
    }

    /**
     * Of the parameters, only position, duration, baseItem, vamId and playbackState are passed to
     * the task; playbackSessionTime is not forwarded.
     */
    override fun sendPlaybackStatus(
        baseItem: BaseItem?,
        vamId: Int,
        position: Long,
        duration: Long,
        playbackSessionTime: Long,
        playbackState: PlaybackState
    ) {
        Log.v(TAG, "send playback status")

        Thread {
            runBlocking {
                sendPlaybackStatusTask(this@ProtoCommunicationManager,
                    position, duration, baseItem, vamId, playbackState)
            }
        }.start()

    }

    /**
     * Picks command targets. For a device in a known group with a non-null device list, the result
     * is the whole group; for a device without such a group, just that device; and for null, a
     * copy of every cached device. For example, a device whose watchPartyId matches a group of
     * three yields those three.
     */
    private fun getCommandTargetWatchDevices(device: WatchDevice?): ArrayList<WatchDevice> {
        val targetDevices = ArrayList<WatchDevice>()
        if (device != null) {
            val group = getWatchGroup(device.watchPartyId)
            if (group != null) {
                val playbackDevices = group.getWatchDevices()
                if (playbackDevices != null) {
                    targetDevices.addAll(playbackDevices)
                    return targetDevices
                }
            }
            targetDevices.add(device)
        } else {
            targetDevices.addAll(mDeviceList)
        }
        return targetDevices
    }

    /**
     * Targets are computed on the calling thread, before the background thread starts.
     */
    override fun sendPauseCommand(device: WatchDevice?) {
        val targetDevices = getCommandTargetWatchDevices(device)
        Thread {
            runBlocking {
                pauseDevices(targetDevices, this@ProtoCommunicationManager)
            }
        }.start()
    }

    /**
     * Unlike pause and resume, stop passes the single device unexpanded; any group handling is
     * left to StopCommandBlock.
     */
    override fun sendStopCommand(device: WatchDevice?) {
        Thread {
            runBlocking {
                StopCommandBlock(device, this@ProtoCommunicationManager).run()
            }
        }.start()
    }

    override fun sendResumeCommand(device: WatchDevice?) {
        val targetDevices = getCommandTargetWatchDevices(device)
        Thread {
            runBlocking {
                ResumeCommandBlock(targetDevices, this@ProtoCommunicationManager).run()
            }
        }.start()
    }

    /**
     * Wraps the caller's callback so the cache is refreshed first. On success the filtered result
     * updates the cache and stale devices are pruned, and the caller gets mDeviceList rather than
     * the raw result; updates and failures pass straight through. A null response is allowed and
     * simply not called.
     */
    override fun requestWatchDevices(response: SessionManager.ContentResponse<ArrayList<WatchDevice?>?>?) {
        super.requestWatchDevices(object : SessionManager.ContentResponse<ArrayList<WatchDevice?>?> {
            public override fun onSuccess(object1: ArrayList<WatchDevice?>?, requestType: SessionManager.RequestType) {
                updateCachedWatchDevices(filterWatchDevices(object1))
                removeTimedOutDevices()
                response?.onSuccess(mDeviceList, requestType)
            }
            public override fun onUpdate(object1: ArrayList<WatchDevice?>?, requestType: SessionManager.RequestType) {
                response?.onUpdate(object1, requestType)
            }
            public override fun onFailure(errorType: SessionManager.ErrorType, failureMessage: String, responseCode: Int, exception: java.lang.Exception, requestType: SessionManager.RequestType) {
                response?.onFailure(errorType, failureMessage, responseCode, exception, requestType)
            }
        })
    }

    /**
     * Splits devices into groups by watchPartyId. A device that is not watching, has a negative
     * content id or has no party id goes into the shared group stored under the empty-string key,
     * and that group is returned even when it holds nothing. Every element is dereferenced with
     * !!, so a null entry throws.
     */
    override fun generateWatchGroups(watchDevices: ArrayList<WatchDevice?>): ArrayList<WatchGroup> {
        val watchGroupMap: MutableMap<String?, WatchGroup> = HashMap()
        val emptyGroup = WatchGroup()
        //Empty string == no play session id. This group should contain all items without a play session id
        watchGroupMap[""] = emptyGroup
        val size = watchDevices.size
        for (i in 0 until size) {
            val contentId = watchDevices[i]!!.getContentId()
            // For example, devices A and B in party "p1" with session times 10 and 20, plus idle
            // device C, give the empty-key group [C] and a "p1" group [A, B] whose sessionPlayTime
            // becomes 20.
            if (!watchDevices[i]!!.isWatching || contentId < 0 || watchDevices[i]!!.watchPartyId.isNullOrEmpty()) {
                emptyGroup.addWatchDevice(watchDevices[i])
            } else {
                val playSessionId = watchDevices[i]!!.watchPartyId
                // The first device of a party creates its group; later ones join it. In both
                // branches sessionPlayTime keeps the largest playbackSessionTime seen, starting
                // from WatchGroup's initial value.
                var group = watchGroupMap[playSessionId]
                if (group != null) {
                    group.addWatchDevice(watchDevices[i])
                    if (watchDevices[i]!!.playbackSessionTime > group.sessionPlayTime) {
                        group.sessionPlayTime = watchDevices[i]!!.playbackSessionTime
                    }
                } else {
                    group = WatchGroup()
                    group.playSessionId = playSessionId
                    group.addWatchDevice(watchDevices[i])
                    if (watchDevices[i]!!.playbackSessionTime > group.sessionPlayTime) {
                        group.sessionPlayTime = watchDevices[i]!!.playbackSessionTime
                    }
                    watchGroupMap[playSessionId] = group
                }
            }
        }
        val watchGroups = ArrayList(watchGroupMap.values)
        // Groups are ordered by watchGroupOrder and the devices in each group by device id, so the
        // output order does not depend on HashMap iteration.
        watchGroups.sortWith { o1: WatchGroup?, o2: WatchGroup? -> WatchGroupSessionPlayTimeOrder(o1!!, o2!!) }
        // Sorting devices by id inside each group keeps the member order stable between calls.
        for (group in watchGroups) {
            group.watchDevices.sortWith(WatchDeviceIdComparator(naturalOrder()))
        }
        return watchGroups
    }

    /**
     * Requests broker details over HTTP. onComplete receives null for session errors, exceptions,
     * missing fields or an absent body; onUnrecoverableError is used only for HTTP codes of 400 or
     * more. The callbacks come from NetworkManager, not from the caller's thread.
     */
    private fun getConnectUrl(
        sessionManager: EETSessionManager,
        onUnrecoverableError: () -> Unit,
        onComplete: (Pair<MqttConnectionDetails, String>?) -> Unit
    ) {
        // The only query parameter is the session token under the key "session".
        val requestParameters = ArrayList<android.util.Pair<String, String>>()
        requestParameters.add(android.util.Pair("session", sessionManager.sessionToken))
        val request: GenericGetRequest = GenericGetRequest(
            requestParameters,
            ApiRequest.getBaseV6Url() + NDKStringManager.getProtoCommunicationManagerMQTTConnectUrl()
        )

        request.setResponseListener(object : NetworkResponseListener {
            public override fun sessionError(sentRequest: ApiRequest, data: ApiRequest.ApiResponse?) {
                Logger.protectedError(
                    TAG,
                    "Failed to get MQTT connectUrl: Session Error"
                )
                onComplete.invoke(null)
            }
            public override fun failedWithException(request: ApiRequest, status: Exception) {
                Logger.protectedError(TAG, "Failed to get MQTT connectUrl: Session Error")
                onComplete.invoke(null)
            }
            public override fun receivedResponse(sentRequest: ApiRequest, data: ApiRequest.ApiResponse?) {
                // A null response is treated as code 0, so it is not unrecoverable; with no body
                // it falls through to onComplete(null).
                if ((data?.httpResponseCode ?: 0) >= 400) {
                    onUnrecoverableError.invoke()
                } else {
                    val body = data?.body
                    val paho = body?.getString("paho")
                    val connectUrl = body?.getString("host")
                    // This local customTopic shadows the class property of the same name, so the
                    // property is left unchanged and the topic is kept only inside connectionData.
                    val customTopic = body?.getString("topic")

                    // All three fields must be present; a response with only some of them still
                    // completes with null rather than partial data.
                    if (paho != null && connectUrl != null && customTopic != null) {
                        connectionData = Pair<MqttConnectionDetails, String>(
                            MqttConnectionDetails(
                                paho,
                                connectUrl
                            ),
                            customTopic
                        )

                        onComplete.invoke(connectionData)
                        return
                    }
                    onComplete.invoke(null)
                }
            }
        })
        // Queuing returns at once; the listener above is the only path by which the result comes
        // back.
        NetworkManager.getInstance().queueNetworkRequest(request)
    }

    /**
     * Receives every MQTT command for this client. Each handler that acts on a command first
     * returns if the client is not connected, and dispatching handlers walk mCommandListeners from
     * last index to first, stopping at the first listener that returns true.
     */
    val comListener: MqttEventListener = object : MqttEventListener {
        // A broadcast from a cached device only refreshes its lastSeenTime; only a device not seen
        // before is passed to listeners as a status with state none.
        override fun deviceBroadcast(command: MqttCommand) {
            Log.v(TAG, "on device broadcast")
            if (!isConnected) {
                return
            }

            val device = WatchDevice()
            device.deviceId = command.screenId
            device.name = command.screenName
            device.playbackState = PlaybackState.none

            var update = false
            for (knownDevice in cachedWatchDevices) {
                if (knownDevice.isDevice(device)) {
                    update = true
                    knownDevice.lastSeenTime = System.currentTimeMillis()
                    break
                }
            }

            if (!update) {
                for (i in mCommandListeners.indices.reversed()) {
                    val shouldUpdateLocalStatus =
                        mCommandListeners[i].onPlaybackStatusReceived(device)
                    if (shouldUpdateLocalStatus) {
                        break
                    }
                }
            }
        }

        // Removes every cached device that ScreenDeviceFilter matches against the disconnecting
        // command.
        override fun disconnect(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            mDeviceList.removeIf(ScreenDeviceFilter(command))
        }

        override fun discoverAccount(command: MqttCommand) {
            Log.v(TAG, "on discover account")
        }

        override fun discoverAudioSubtitle(command: MqttCommand) {
            Log.v(TAG, "on discover audio")
        }

        // A local discovery asks listeners to report their playback status, passing false, instead
        // of replying directly.
        override fun discoverLocal(command: MqttCommand) {
            if (!isConnected) {
                return
            }
            Log.v(TAG, "on discover local")

            for (i in mCommandListeners.indices.reversed()) {
                val shouldUpdateLocalStatus =
                    mCommandListeners[i].onPlaybackStatusRequest(false)
                if (shouldUpdateLocalStatus) {
                    break
                }
            }
        }

        override fun mediaAudio(command: MqttCommand) {
            Log.v(TAG, "on media audio")
        }

        // Pause, play and stop commands carry no parameters into the listeners; each listener
        // decides whether it consumed the command.
        override fun mediaPause(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media pause")

            for (i in mCommandListeners.indices.reversed()) {
                val processed = mCommandListeners[i].onPauseCommand()
                if (processed) {
                    break
                }
            }
        }

        override fun mediaPlay(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media play")
            for (i in mCommandListeners.indices.reversed()) {
                val processed = mCommandListeners[i].onResumeCommand()
                if (processed) {
                    break
                }
            }
        }

        // Turns a position report into a WatchDevice and offers it to listeners. The cast throws
        // if the command carries other parameter types, and params.state!! throws when the state
        // is absent.
        override fun mediaPosition(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media position")

            val params = command.parameters as MqttContentStatusCommandParameters
            // Updating the cached instance in place means listeners and mDeviceList see the same
            // object when the screen is already known.
            var device: WatchDevice? = getWatchDevice(command.screenId)
            device = device ?: WatchDevice()
            device.watchPartyId = params.playSessionId
            device.deviceId = command.screenId
            device.contentId = params.contentId
            device.vamId = params.vamId
            // Only the exact value -1 gives NONE; any other content id is VAM when vamId is
            // non-zero, else MOVIE. For example, contentId 12 with vamId 0 becomes MOVIE, and
            // contentId 12 with vamId 3 becomes VAM.
            if (params.contentId != NO_CONTENT_ID) {
                if (params.vamId != 0) {
                    device.playbackType = PlaybackType.VAM
                } else {
                    device.playbackType = PlaybackType.MOVIE
                }
            } else {
                device.playbackType = PlaybackType.NONE
            }

            device.name = command.screenName
            device.playbackState = PlaybackState.none
            if (device.contentId >= 0) {
                device.playbackState = PlaybackState.playing
            }
            device.playbackSessionTime = NO_PLAYBACK_POSITION.toLong()

            // The position is stamped with the local receive time, so later reads can extrapolate
            // from it.
            device.setPlaybackPosition(params.position.toLong(), System.currentTimeMillis())
            device.playbackDuration = params.duration.toLong()
            val state: MqttContentPlayingState = params.state!!
            // The state is reset to none before the mapping, so the final state depends only on
            // params.state; any value other than Playing, Paused or Stopped leaves it as none.
            device.playbackState = PlaybackState.none
            when (state) {
                MqttContentPlayingState.Playing -> device.playbackState = PlaybackState.playing
                MqttContentPlayingState.Paused -> device.playbackState = PlaybackState.paused
                MqttContentPlayingState.Stopped -> device.playbackState = PlaybackState.stopped
                else -> {}
            }

            for (i in mCommandListeners.indices.reversed()) {
                val shouldUpdateLocalStatus =
                    mCommandListeners[i].onPlaybackStatusReceived(device)
                if (shouldUpdateLocalStatus) {
                    break
                }
            }
        }

        override fun mediaSeek(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media seek")
        }

        override fun mediaStop(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media stop")
            for (i in mCommandListeners.indices.reversed()) {
                val processed = mCommandListeners[i].onStopCommand()
                if (processed) {
                    break
                }
            }
        }

        override fun mediaSubtitle(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media subtitle")
        }

        // Applies a sync only when its play session id equals the current playSessionId. Otherwise
        // it logs a warning and no listener is told.
        override fun mediaSync(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on media sync")
            val params = command.parameters as MqttContentStatusCommandParameters
            val state: MqttContentPlayingState = params.state!!
            val mqttPlaySessionId = params.playSessionId

            // Ignore sync commands that belong to another play session
            if (playSessionId != mqttPlaySessionId) {
                Logger.protectedWarning(
                    javaClass.simpleName,
                    "Ignoring sync command: Play session id mismatch"
                )
                return
            }
            // The stored one-way latency of the sending screen is added to the received position;
            // an unknown screen adds 0. For example, position 10000 from a device with latency 150
            // is delivered as 10150.
            val device = getWatchDevice(command.screenId)
            val latency = if (device != null) device.latency else 0L
            val playbackContentId = params.contentId

            for (i in mCommandListeners.indices.reversed()) {
                val processed = mCommandListeners[i].onPlaySyncCommand(
                    playbackContentId,
                    params.position + latency,
                    System.currentTimeMillis(),
                    ProtoCommunicationUtil.getPlaybackState(state)
                )
                if (processed) {
                    break
                }
            }
        }

        // Replies to a ping on a new thread through PingAction, then notifies listeners without
        // waiting for the reply. A missing or non-ping parameter gives pingId 0.
        override fun ping(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on ping")
            val parameters = command.parameters as? MqttPingCommandParameters
            val pingId = parameters?.pingId ?: 0
            thread(start = true) {
                PingAction(command, Ref.IntRef().also { it.element = pingId }, this@ProtoCommunicationManager)()
            }

            for (i in mCommandListeners.indices.reversed()) {
                val shouldUpdateLocalStatus =
                    mCommandListeners[i].onPing()
                if (shouldUpdateLocalStatus) {
                    break
                }
            }
        }

        // Measures the round trip for a ping this device sent. Listeners are notified even when
        // the id is unknown, but latency is updated only when a send time was recorded.
        override fun pingBack(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            var latency: Long = 0
            val parameters = command.parameters as? MqttPingCommandParameters
            // Despite its name, this value is the send time stored under the echoed ping id, not
            // the id itself.
            val pingId = parameters?.let { pingIdMap[it.pingId] }
            if (pingId != null) {
                if (parameters != null) {
                    pingIdMap.remove(parameters.pingId)
                }
                // For example, a ping sent at 1000 ms answered at 1300 ms gives a 300 ms round
                // trip and a device latency of 150 ms; an 8000 ms round trip is capped to 5000,
                // giving 2500.
                latency = System.currentTimeMillis() - pingId
                if (latency > MAX_LATENCY) {
                    latency = MAX_LATENCY
                }
                val device = getWatchDevice(command.screenId)
                // Half the round trip is stored as the one-way estimate that mediaSync and
                // playMovie add to positions; a screen not in the cache just has its sample
                // dropped.
                device?.latency = latency / 2
                Log.v(TAG, "set latency device: " + command.screenId + " " + latency)
            }

            for (i in mCommandListeners.indices.reversed()) {
                val shouldUpdateLocalStatus =
                    mCommandListeners[i].onPingBack()
                if (shouldUpdateLocalStatus) {
                    break
                }
            }
        }

        // Starts playback on request. The position is shifted by the sender's stored latency, and
        // the group list holds only screen ids already in mDeviceList, so unknown ids are skipped
        // silently.
        override fun playMovie(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on play movie")
            // The cast throws if the command carries other parameter types; playVam relies on the
            // same parameter class.
            val params = command.parameters as MqttPlayContentCommandParameters
            val device = getWatchDevice(command.screenId)
            val latency = device?.latency ?: 0L
            val contentId = params.contentId
            val vamId = params.vamId
            val watchDevices = ArrayList<WatchDevice>()
            for (screenId in params.devices) {
                val watchDeviceSession = screenIdToWatchDevice(screenId.screenId)
                    ?: continue
                watchDevices.add(watchDeviceSession)
            }

            // Listeners get the local receive time along with the adjusted position and the
            // command's playSessionId.
            for (i in mCommandListeners.indices.reversed()) {
                val processed = mCommandListeners[i].onPlayCommand(
                    contentId,
                    vamId,
                    params.position + latency,
                    System.currentTimeMillis(),
                    params.playSessionId,
                    watchDevices
                )
                if (processed) {
                    break
                }
            }
        }

        // A VAM play request is handled exactly like a movie; the vamId in its parameters is what
        // tells them apart downstream.
        override fun playVam(command: MqttCommand) {
            if (!isConnected) {
                return
            }

            Log.v(TAG, "on play vam")
            playMovie(command)
        }

        override fun audioSubtitle(command: MqttCommand) {}
    }
}
