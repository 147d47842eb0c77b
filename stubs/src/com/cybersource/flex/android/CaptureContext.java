// Stand-in for the CyberSource Flex Android SDK (com.cybersource:flex-api-android-client), which is
// not served: the capture context of a payment session, read from its JWT.
package com.cybersource.flex.android;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

public class CaptureContext
{
    private final JSONObject mPayload;

    private CaptureContext(JSONObject payload)
    {
        mPayload = payload;
    }

    /**
     * Reads the JWT's payload (header.payload.signature, base64url JSON); throws on anything else.
     */
    public static CaptureContext fromJwt(String jwt)
    {
        if(jwt == null)
        {
            throw new IllegalArgumentException("No capture context");
        }
        String[] parts = jwt.split("\\.");
        if(parts.length != 3)
        {
            throw new IllegalArgumentException("Capture context is not a JWT");
        }
        try
        {
            return new CaptureContext(new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
        }
        catch(Exception e)
        {
            throw new IllegalArgumentException("Capture context payload is not readable", e);
        }
    }

    public JSONObject getPayload()
    {
        return mPayload;
    }
}
