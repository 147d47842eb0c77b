/*
 * Measures how many bytes the app's own UID sends and receives, using TrafficStats, and credits
 * the traffic since the last sample to whichever network type is active. One heartbeat samples at
 * the update interval (15000 ms by default) and notifies the update listener after each sample. An
 * optional second heartbeat (1800000 ms by default) only calls the request listener. The
 * per-network counters hold the traffic of the last sampled interval only, not a running total, so
 * listeners must read them in onDataUpdate before the next sample overwrites them.
 */
package com.obratia.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.obratia.networking.data.v6.DataUsage;

public class DataUsageManager {
    /**
     * Divisor for convertBytesToKiloBytes.
     */
    private static int BYTE_TO_KILOBYTE_CONVERSION = 1024;

    private Context mApplicationContext;
    private HeartbeatManager mDataUsageHeartbeat;
    private HeartbeatManager mDataUsageRequestHeartbeat;
    private DataUsageUpdateListener mDataUsageUpdateListener;
    private DataUsageUpdateListener mDataUsageRequestListener;

    private int mDataUsageUpdateInterval = 15000;
    private int mDataUsageRequestInterval = 1800000;

    private long mWifiBytes = 0L;
    private long mEthernetBytes = 0L;
    private long mMobileBytes = 0L;
    private long mTotalBytes = 0L;
    private DataUsage.DataUsageType mDataUsageType = DataUsage.DataUsageType.OTHER;

    public DataUsageManager(Context context, DataUsageUpdateListener dataUsageUpdateListener){
        mApplicationContext = context;
        mDataUsageUpdateListener = dataUsageUpdateListener;
        // Takes the baseline here so the first sample counts only traffic after construction, not
        // everything the UID used before.
        mTotalBytes = getTotalAppBytes();

        mDataUsageHeartbeat = new HeartbeatManager(mDataUsageUpdateInterval, ()->updateDataUsages());
        mDataUsageHeartbeat.startHeartBeat();
    }

    /**
     * The update heartbeat is already running from the chained constructor before the request
     * heartbeat is created.
     */
    public DataUsageManager(Context context, DataUsageUpdateListener dataUsageUpdateListener, DataUsageUpdateListener usageRequestListener){
        this(context, dataUsageUpdateListener);
        mDataUsageRequestListener = usageRequestListener;
        mDataUsageRequestHeartbeat = new HeartbeatManager(mDataUsageRequestInterval, ()->mDataUsageRequestListener.onDataUpdate());
        mDataUsageRequestHeartbeat.startHeartBeat();
    }

    /**
     * Does not chain to the two-argument constructor, because the intervals have to be assigned
     * before either HeartbeatManager is built from them.
     */
    public DataUsageManager(Context context, DataUsageUpdateListener dataUsageUpdateListener, DataUsageUpdateListener usageRequestListener, int dataUsageUpdateInterval, int dataUsageRequestInterval){
        mApplicationContext = context;
        mDataUsageUpdateListener = dataUsageUpdateListener;
        mDataUsageRequestListener = usageRequestListener;
        mDataUsageUpdateInterval = dataUsageUpdateInterval;
        mDataUsageRequestInterval = dataUsageRequestInterval;
        mTotalBytes = getTotalAppBytes();

        mDataUsageHeartbeat = new HeartbeatManager(mDataUsageUpdateInterval, ()->updateDataUsages());
        mDataUsageHeartbeat.startHeartBeat();
        mDataUsageRequestHeartbeat = new HeartbeatManager(mDataUsageRequestInterval, ()->mDataUsageRequestListener.onDataUpdate());
        mDataUsageRequestHeartbeat.startHeartBeat();
    }

    /**
     * With no active network, nothing changes and the baseline stays put, so the next sample
     * credits the offline gap's traffic to whatever network is then active. For any type other
     * than Wi-Fi, Ethernet or mobile, the three counters keep their old values while the baseline
     * still advances and the listener is still notified. Example: baseline 10,000 and a current
     * total of 12,500 on Wi-Fi gives Wi-Fi 2,500 with the other two set to 0.
     */
    public void updateDataUsages(){
        ConnectivityManager connectivityManager = (ConnectivityManager)mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            long totalAppBytes = getTotalAppBytes();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                mWifiBytes = totalAppBytes - mTotalBytes;
                mEthernetBytes  = 0;
                mMobileBytes = 0;
            } else if(activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET){
                mWifiBytes = 0;
                mEthernetBytes  = totalAppBytes - mTotalBytes;
                mMobileBytes = 0;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                mWifiBytes = 0;
                mEthernetBytes  = 0;
                mMobileBytes = totalAppBytes - mTotalBytes;
            }
            // Advancing the baseline makes the next sample a delta from this one.
            mTotalBytes = totalAppBytes;
            mDataUsageUpdateListener.onDataUpdate();
        }
    }

    /**
     * Integer division truncates, so 1,535 bytes becomes 1.
     */
    public static long convertBytesToKiloBytes(long byteValue){
        return byteValue / BYTE_TO_KILOBYTE_CONVERSION;
    }

    public long getWifiBytes(){
        return mWifiBytes;
    }

    public long getEthernetBytes(){
        return mEthernetBytes;
    }

    public long getMobileBytes(){
        return mMobileBytes;
    }

    public long getTotalAppBytes(){
        return getRxBytes() + getTxBytes();
    }

    public long getRxBytes(){
        return TrafficStats.getUidRxBytes(android.os.Process.myUid());
    }

    public long getTxBytes(){
        return TrafficStats.getUidTxBytes(android.os.Process.myUid());
    }

    public void setDataUsageType(DataUsage.DataUsageType dataUsageType){
        mDataUsageType = dataUsageType;
    }

    public DataUsage.DataUsageType getDataUsageType() {
        return mDataUsageType;
    }

    /**
     * Null when the two-argument constructor was used.
     */
    public HeartbeatManager getDataUsageRequestHeartbeat(){
        return mDataUsageRequestHeartbeat;
    }

    /**
     * Does nothing when no request heartbeat was created.
     */
    public void startDataUsageRequestHeartbeat(){
        if(mDataUsageRequestHeartbeat != null){
            mDataUsageRequestHeartbeat.startHeartBeat();
        }
    }

    public interface DataUsageUpdateListener {
        void onDataUpdate();
    }

}
