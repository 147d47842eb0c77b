package com.draratro.exoplayer.drm

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSource
import java.util.UUID

/**
 * The licence callback: an [HttpMediaDrmCallback] to the licence URL. With [multiKey] on, each key
 * request is sent as a JSON body naming the key ids of [SonyKeyHolder], one page of [keyPageSize]
 * ids (the page holding [priorityKeyId] first); otherwise the platform request goes as it is.
 */
class SonyHttpMediaDrmCallback(
    licenseUrl: String?,
    forceDefaultLicenseUrl: Boolean,
    dataSourceFactory: DataSource.Factory,
    private val multiKey: Boolean
) : MediaDrmCallback {

    constructor(licenseUrl: String?, dataSourceFactory: DataSource.Factory, multiKey: Boolean) :
            this(licenseUrl, false, dataSourceFactory, multiKey)

    /**
     * Built once, so properties set through setKeyRequestProperty apply to every later request.
     */
    private val httpCallback = HttpMediaDrmCallback(licenseUrl, forceDefaultLicenseUrl, dataSourceFactory)

    /** Ids per request page; 0 or less sends every id in one request. */
    var keyPageSize: Int = -1

    /** Key id of the content the session was acquired for. */
    var priorityKeyId: String = ""

    fun setKeyRequestProperty(name: String, value: String) {
        httpCallback.setKeyRequestProperty(name, value)
    }

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray =
        httpCallback.executeProvisionRequest(uuid, request)

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // In single-key mode the platform request is sent unchanged.
        if (!multiKey) {
            return httpCallback.executeKeyRequest(uuid, request)
        }
        // If no track key ids are known yet, only the content's own id is asked for.
        val keyIds = SonyKeyHolder.getKeyIds().ifEmpty { listOf(priorityKeyId) }
        // For example, with a page size of 2, ids a, b, c and priority c, only the page holding c
        // goes into this request.
        val page = SonyDrmUtil.prioritiseKeyIdPage(SonyDrmUtil.paginateKeyIds(keyPageSize, keyIds), priorityKeyId)
        val body = SonyDrmUtil.constructKeyRequest(request, page, true)
        // The platform's licence URL and request type are kept; only the body is replaced.
        return httpCallback.executeKeyRequest(uuid, ExoMediaDrm.KeyRequest(body, request.licenseServerUrl, request.requestType))
    }
}
