/*
 * Pairs a status code with a message, as returned by SonyTabUtils.sendSonyTabData; both fields are
 * set only in the constructor and then only read.
 */
package com.draratro.dtv.sonytablib;

public class SonyTabInsertResult {

    private int resultCode;
    private String message;

    public SonyTabInsertResult(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getErrorMessage() {
        return this.message;
    }
}
