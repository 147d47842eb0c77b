package com.obratia.bravialounge.cast;

import com.obratia.bravialounge.Utility;

/**
 * Provides the Cast Receiver AppId for the current endpoint.
 */
public class CastReceiverAppId {

    //Staging debug ReceiverAppId
    private static final String debugStagingChromecastReceiverId       = "DEBUG_STAGING_RECEIVER_APP_ID";

    //Production debug ReceiverAppId
    private static final String debugProductionChromecastReceiverId       = "DEBUG_PRODUCTION_RECEIVER_APP_ID";

    //UAT debug ReceiverAppId
    private static final String debugUatChromecastReceiverId           = "DEBUG_UAT_RECEIVER_APP_ID";

    //Staging release ReceiverAppId
    private static final String releaseStagingChromecastReceiverId     = "RELEASE_STAGING_RECEIVER_APP_ID";

    //Production release ReceiverAppId
    private static final String releaseProductionChromecastReceiverId     = "RELEASE_PRODUCTION_RECEIVER_APP_ID";

    //UAT release ReceiverAppId
    private static final String releaseUatChromecastReceiverId           = "RELEASE_UAT_RECEIVER_APP_ID";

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
