/*
 * Holds the log tag shared across the cast package.
 */
package com.draratro.exoplayer.cast

class CastUtil {
    companion object {
        const val TAG = "CAST"
    }
}
