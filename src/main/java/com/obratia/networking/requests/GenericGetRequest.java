/*
 * Wraps a URL and header list supplied by the caller as a GET request. The constructor copies the
 * headers into a new list held in mHeaders. generateHttpRequestUrl returns the stored URL
 * unchanged and ignores requestId.
 */
package com.obratia.networking.requests;

import android.util.Pair;

import com.obratia.networking.ServiceConstants;

import java.util.ArrayList;

public class GenericGetRequest extends ApiRequest
{
    private String mRequestUrl;

    public GenericGetRequest(ArrayList<Pair<String, String>> headers, String requestUrl) {
        mRequestMethod = "GET";
        mRequestUrl = requestUrl;
        mHeaders = new ArrayList<>();
        // addAll copies the caller's entries, so later changes to the caller's list do not reach
        // this request. A null headers list makes addAll throw NullPointerException.
        mHeaders.addAll(headers);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GENERIC_GET.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) throws ApiRequestException {
        return mRequestUrl;
    }
}
