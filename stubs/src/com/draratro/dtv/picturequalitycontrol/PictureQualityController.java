// Stand-in for the TV's picture quality control system API (com.draratro.dtv.picturequalitycontrol),
// which exists only on the TV. This machine has no picture quality service: connecting fails, and
// there are no capabilities or settings to read or write.
package com.draratro.dtv.picturequalitycontrol;

import android.content.Context;
import android.os.Bundle;

public class PictureQualityController
{
    /** What set() answers when the settings were not applied; 0 means applied. */
    private static final int RESULT_NOT_AVAILABLE = -1;

    public interface OnConnectedListener
    {
        void onConnected();
        void onConnectionFailed();
        void onDisconnected();
    }

    public void connect(Context context, OnConnectedListener listener)
    {
        listener.onConnectionFailed();
    }

    public void disconnect()
    {
    }

    public String getVersion()
    {
        return null;
    }

    public Bundle getCapabilities()
    {
        return null;
    }

    public Bundle get()
    {
        return null;
    }

    public int set(Bundle bundle)
    {
        return RESULT_NOT_AVAILABLE;
    }
}
