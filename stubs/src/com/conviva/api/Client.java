// Stand-in for the legacy Conviva API class com.conviva.api.Client (not in the served conviva-core-sdk 4.0.39):
// only the error severity that CVExoPlayerInterface reports with.
package com.conviva.api;

public class Client {
    public enum ErrorSeverity { FATAL, WARNING }
}
