/*
 * Signals a failed nonce fetch, with a message saying what failed.
 */
package com.draratro.exoplayer.feature.nonce

class NonceGenerationException(message: String) : Exception(message)
