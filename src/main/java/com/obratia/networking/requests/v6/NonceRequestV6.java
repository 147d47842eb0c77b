package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

/**
 * Nonce request built with the no-argument base constructor, so no API key or language is passed.
 */
public class NonceRequestV6 extends ApiRequest {

    public NonceRequestV6()
    {
        super();
    }

    /**
     * Get the request URL without creating a request object
     * @return The request URL so that it can be loaded as a WebView URL
     */
    public static String getUrl()
    {
        StringBuilder sb = new StringBuilder();

        // The default API base
        sb.append(ApiRequest.BASE_V6_URL);

        // The nonce request path
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.nonce_request_string)));

        return sb.toString();
    }

    public static String getManifestUrl()
    {
        return ApiRequest.getNonceManifestUrl();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.NONCE_REQUEST_V6.ordinal();
    }
}
