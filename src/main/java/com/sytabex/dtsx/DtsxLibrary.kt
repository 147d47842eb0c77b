package com.sytabex.dtsx

import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.util.LibraryLoader
import com.google.android.exoplayer2.util.Log
import com.sytabex.di.libraryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

/**
 * Loads the DtsxLibrary native library, and provides its version and availability.
 */
class DtsxLibrary(var dtsxEffectOn: Boolean) : KoinComponent {

    private val DTSX_EFFECT_DISABLED_CHANNEL_COUNT = 2
    private val DTSX_EFFECT_ENABLED_CHANNEL_COUNT = 6
    private val LOADER: LibraryLoader = object : LibraryLoader("dtsx-lib") {
        override fun loadLibrary(name: String) {

            System.loadLibrary(name)
        }
    }

    /**
     * Returns the version of shipped dtsx-library native library, or `null` if the library is not
     * available.
     */
     var version: String? = null
         private set
         get() {
            if (!isAvailable) {
                return null
            }

            // The native version is read once and cached; while the library is unavailable it is
            // never queried.
            if (field == null) {
                field = DTSXForMobileAppsVersion()
            }

            return field
        }

    private var licenseLoaded = false
    var licenseData: ByteArray? = null

    internal val okHttpClient: OkHttpClient

    init {
        // The Koin application is created once per process and reused by later instances, so the
        // module's single client is shared.
        if (DtsxLibraryKoinContext.koinApp == null) {
            DtsxLibraryKoinContext.koinApp = koinApplication {
                androidLogger(level = Level.NONE)
                modules(libraryModule)
            }
        }
        // The newest instance replaces INSTANCE, and getChannelCount reads its dtsxEffectOn, not
        // this object's.
        INSTANCE = this
        val koinApp = DtsxLibraryKoinContext.koinApp!!
        okHttpClient = koinApp.koin.scopeRegistry.rootScope.get()
        // Runs on every construction, not only the first.
        ExoPlayerLibraryInfo.registerModule("goog.exo.dtsx")



    }

    /**
     * Simple helper for loadLicense that auto-downloads license, returns true on successful load, and
     * false if unsuccessful download or load. Loaded license is contained in [licenseData].
     *
     * @param licenseUrl Url to DTS:X license.
     * @param optionalHeaders Optional headers to add to the license HTTP request.
     */

    suspend fun loadLicense(
        licenseUrl: String,
        optionalHeaders: Map<String, String> = emptyMap(),
    ): Boolean {
        // A failed download leaves the previous license and flag unchanged.
        val licenseData = downloadLicense(licenseUrl, optionalHeaders)
        if (licenseData != null) {
            loadLicense(licenseData)
            return true
        }
        Log.e("dtsx-library", "Unable to load license. Error when downloading license.")

        return false
    }


    fun loadLicense(licenseData: ByteArray) {
        Log.i("dtsx-library", "loadLicense")

        // Accepts any bytes, including an empty array; only the flag records that a load happened.
        this.licenseData = licenseData
        licenseLoaded = true
    }
    /**
     * Returns whether DtsxLibrary native library is available.
     */

    val isAvailable: Boolean
        get() = LOADER.isAvailable

    /**
     * Returns whether a license has been loaded - true if the last call to loadLicense was
     * successful.
     */
    fun hasLicense(): Boolean {

        return licenseLoaded
    }

    fun supportsFormat(mimeType: String): Boolean {
        Log.i("dtsx-library", "supportsFormatInternal: " + mimeType)
        if (!isAvailable) {
            return false
        }

        var format: Boolean? = false

        // Only this exact string matches; a different profile or extra parameters return false.
        if (mimeType == "audio/vnd.dts.uhd;profile=p2")  format = true

        return format!!
    }

    fun setDtsxEffect(dtsxEffect: Boolean): Int {
        dtsxEffectOn = dtsxEffect
        // The flag is updated before the native call, so it changes even when the returned result
        // signals failure.
        var result = dtsxForMobileAppsSetDTSEffect(dtsxEffectOn)
        Log.i("dtsx-library", "Setting DTSX effect to ${dtsxEffectOn} result of operation ${result}" )
        return result
    }

    /**
     * Returns the channel count of output audio.
     */
    fun getChannelCount(): Int  {
        // Reads the shared INSTANCE, so with effect on output is 6 channels, otherwise 2.
        var result = when {
            INSTANCE.dtsxEffectOn -> DTSX_EFFECT_ENABLED_CHANNEL_COUNT
            else -> DTSX_EFFECT_DISABLED_CHANNEL_COUNT
        }
        android.util.Log.i("dtsx-library", "DtsxLibrary :: getChannelCount result = ${result}" )
        return result
    }

    /**
     * Returns the native library version.
     */
    private external fun DTSXForMobileAppsVersion(): String?

    /**
     * Sets dts effect on or off
     */
    private external fun dtsxForMobileAppsSetDTSEffect(dtsEffectOn: Boolean): Int

    companion object Companion {
        private const val TAG = "dtsx-library"

        internal lateinit var INSTANCE: DtsxLibrary
    }

    object DtsxLibraryKoinContext {
        var koinApp: KoinApplication? = null
    }

    private suspend fun downloadLicense(url: String, optionalHeaders: Map<String, String> = emptyMap()): ByteArray? {
        // The blocking execute call runs on the IO dispatcher so callers on the main thread are
        // not blocked.
        return withContext(Dispatchers.IO) {
            var requestBuilder: Request.Builder = Request.Builder().url(url)
            for (key in  optionalHeaders.keys) {
                // Headers are added, not set, so they accompany any the builder already holds.
                requestBuilder.addHeader(key, optionalHeaders[key].toString())
            }

            val request = requestBuilder.build()
            // Network errors from execute propagate as exceptions to loadLicense rather than
            // returning null.
            val response = okHttpClient.newCall(request).execute()

            if (response.isSuccessful) {
                // The body is read fully into memory; a missing body yields null, which
                // loadLicense treats as failure.
                response.body?.bytes() ?: let {
                    Log.e(TAG, "Unable to download license - response body was null")
                    null
                }
            } else {
                Log.e(TAG, "Unable to download license - unsuccessful response code ${response.code}")
                null
            }
        }
    }

}
