/*
 * Wraps the device-support response's flags, converted once in the package-private constructor
 * into core SupportFlag objects that getSupportFlags returns as that same list.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.DeviceSupportRequest;

import java.util.ArrayList;

public class DeviceSupport {

    ArrayList<SupportFlag> mSupportFlags;


    DeviceSupport(DeviceSupportRequest.Response response)
    {
        mSupportFlags = SupportFlag.convertToCoreArray(response.getSupportFlags());
    }

    public ArrayList<SupportFlag> getSupportFlags() {
        return mSupportFlags;
    }
}
