package com.draratro.exoplayer.drm

/**
 * The DRM key ids of the tracks now being played or downloaded. Filled on each track selection and
 * read by [SonyHttpMediaDrmCallback] to ask the licence server for those keys. Callers that clear
 * and refill it hold [lock] so a request never sees a half-filled set.
 */
object SonyKeyHolder {
    @JvmField
    val lock = Any()

    /**
     * A linked set: duplicate ids are dropped, and ids keep the order they were added in.
     */
    private val keyIds = linkedSetOf<String>()

    @JvmStatic
    fun clear() {
        synchronized(lock) { keyIds.clear() }
    }

    /** Blank ids (formats without a common PSSH) are skipped. */
    @JvmStatic
    fun addKeyId(keyId: String) {
        synchronized(lock) { if (keyId.isNotBlank()) keyIds.add(keyId) }
    }

    @JvmStatic
    fun getKeyIds(): List<String> = synchronized(lock) { keyIds.toList() }
}
