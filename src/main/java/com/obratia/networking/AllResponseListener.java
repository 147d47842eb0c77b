/*
 * Callback telling a caller whether a request succeeded or timed out.
 */
package com.obratia.networking;

public interface AllResponseListener {
    void onRequestTimeOut();
    void onSuccessfulRequest();
}
