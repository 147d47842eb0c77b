/*
 * Holds a reversible byte shift: basicEncrypt adds 137 to each byte and basicDecrypt subtracts it,
 * each writing into a new array of equal length.
 */
package com.obratia.cybersource_transaction;

public class Utility {

    // Shifts every byte by a fixed offset; reversed by basicDecrypt.
    public static byte[] basicEncrypt(byte[] plainTestBytes) {
        byte[] encryptedBytes = new byte[plainTestBytes.length];
        for (int i = 0; i < plainTestBytes.length; i++) {
            // The int sum can leave byte range, and the cast below wraps it modulo 256, so 127 +
            // 137 = 264 is stored as 8.
            int authenticationCodeInt = (plainTestBytes[i] + 137);
            encryptedBytes[i] = (byte) authenticationCodeInt;
        }

        return encryptedBytes;
    }

    public static byte[] basicDecrypt(byte[] encryptedBytes) {
        byte[] plainTestBytes = new byte[encryptedBytes.length];
        for (int i = 0; i < encryptedBytes.length; i++) {
            int plainTestByte = encryptedBytes[i];
            // The cast below wraps this result back, so 8 - 137 = -129 is restored to 127.
            plainTestByte -= 137;
            plainTestBytes[i] = (byte) plainTestByte;
        }

        return plainTestBytes;
    }
}
