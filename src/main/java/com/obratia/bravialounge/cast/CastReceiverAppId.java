package com.obratia.bravialounge.cast;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.obratia.bravialounge.Utility;

/**
 * Provides the Cast Receiver AppId for the current endpoint. The app's own receiver ids are not
 * part of these sources; the Cast library's default media receiver stands in for each of them.
 */
public class CastReceiverAppId {

    //Staging debug ReceiverAppId
    private static final String debugStagingChromecastReceiverId       = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    //Production debug ReceiverAppId
    private static final String debugProductionChromecastReceiverId       = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    //UAT debug ReceiverAppId
    private static final String debugUatChromecastReceiverId           = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    //Staging release ReceiverAppId
    private static final String releaseStagingChromecastReceiverId     = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    //Production release ReceiverAppId
    private static final String releaseProductionChromecastReceiverId     = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    //UAT release ReceiverAppId
    private static final String releaseUatChromecastReceiverId           = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    /**
     * Method that returns the Receiver AppId for the last set endpoint.
     * @return The Receiver AppId to be used for the last set endpoint, or an empty string if unknown.
     */
    public static String getCastReceiverAppId(){
        String appId;

        // Only release ids are returned; the debug constants are never chosen here. QA and UAT
        // share the UAT release id.
        switch (Utility.getLastSetEndpoint()){
            case PROD:
                appId = releaseProductionChromecastReceiverId;
                break;
            case QA:
                appId = releaseUatChromecastReceiverId;
                break;
            case STAGING:
                appId = releaseStagingChromecastReceiverId;
                break;
            case UAT:
                appId = releaseUatChromecastReceiverId;
                break;
            default:
                // An endpoint that isn't listed gives an empty id, and the caller has to handle
                // it.
                appId = "";
                break;
        }
        return appId;
    }

}
