package com.draratro.exoplayer.seekpreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.draratro.exoplayer.seekpreview.models.SeekPreview
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * SeekPreviewManager - Loads all the Seek Preview images
 * into the list of SeekPreview objects, from which preview images
 * then simply need to be retrieved based on current scrub position.
 *
 * @param okHttpClient for use while downloading
 * @param seekPreviewWebVttParser for handling of VTT files
 * @param honourAspectRatio if enabled, setPreviewImageAspectRatio() adjusts the height
 * of the preview ImageView to the aspect ratio of the preview images.
 */
class SeekPreviewManager(
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().build(),
    private val seekPreviewWebVttParser: SeekPreviewWebVttParser = SeekPreviewWebVttParser(),
    private val honourAspectRatio: Boolean = false
) {
    var seekPreviewsReady = false
        private set

    private var cachedWidth = DEFAULT_CACHED_WIDTH
    private var seekBarPreviews = listOf<SeekPreview>()

    init {
        Log.d(TAG, "Honouring of aspect ratio ${if (honourAspectRatio) "enabled" else "disabled"}.")
    }

    /**
     * Downloads and parses VTT file of thumb-list images.
     *
     * @param vttUrl The url of the VTT file to be downloaded
     * @param cachedWidth The width in px, to which each image will be resized.
     * Values that are not positive keep the previous width.
     */
    suspend fun setup(vttUrl: String?, cachedWidth: Float) {
        // A width of zero or less keeps the previous value, which starts at DEFAULT_CACHED_WIDTH.
        if (cachedWidth > 0.0f) this.cachedWidth = cachedWidth

        // Null or blank URLs leave the previews unloaded, so seekPreviewsReady stays false.
        if (vttUrl.isNullOrBlank()) {
            Log.e(TAG, "VTT file URL is empty.")
        } else {
            Log.d(TAG, "VTT file URL is $vttUrl")
            parseVttUrl(vttUrl)
        }
    }

    /** If enabled, will adjust the height of seekPreviewImageView in such a way
     * that the aspect ratio of the image will be honoured.
     * Uses the first preview image's aspect ratio only.
     */
    internal fun setPreviewImageAspectRatio(seekPreviewImageView: ImageView) {
        if (!honourAspectRatio) return

        // Throws if no previews have been parsed, so this must only be called after setup() has
        // filled the list.
        val image = seekBarPreviews[0]
        val previewHeightToWidthRatio = image.imagePosition.height / image.imagePosition.width.toFloat()
        val layoutParams: ViewGroup.LayoutParams = seekPreviewImageView.layoutParams
        // Uses the view's layout width directly. For a 160x90 preview and a width of 320 px the
        // height becomes 180.
        val newHeight = (previewHeightToWidthRatio * layoutParams.width).toInt()

        // Skips the relayout when the height already matches, so repeated calls do not trigger
        // extra layout passes.
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight
            seekPreviewImageView.layoutParams = layoutParams
            seekPreviewImageView.requestLayout()
            Log.d(TAG, "Aspect ratio adjusted.")
        }
    }

    /** Downloads and parses the VTT file using @param vttUrl */
    private suspend fun parseVttUrl(vttUrl: String) {
        val inputStream = downloadVttFile(vttUrl)
        if (inputStream == null) {
            Log.e(TAG, "VTT file could not be loaded.")
            return
        } else Log.d(TAG, "VTT file loaded.")

        val webVttBaseUrl = vttUrl.substring(0, vttUrl.lastIndexOf('/'))
        seekBarPreviews = seekPreviewWebVttParser.parseVtt(inputStream, webVttBaseUrl)
        downloadPreviewImages()
    }

    /** Updates the preview via
     * target image on every onScrubChange() call.
     */
    fun onScrubChange(scrubPosition: Long, target: ImageView) {
        val previewImage = findSeekPreviewForPosition(scrubPosition)

        // Reads the property once into a local so the check and the bitmap update use the same
        // value.
        val seekPreviewsReady = seekPreviewsReady
        if (previewImage != null && seekPreviewsReady)
            target.setImageBitmap(previewImage.image)
    }

    /** Using 5 images (prev2, prev, current, next, next2)
     * runs on every onScrubChange() call. The current preview is shown in target3,
     * its neighbours in the other views, left to right; views without a
     * neighbouring preview are made invisible.
     * @param target1 the leftmost ImageView
     */
    fun onScrubChange(
        scrubPosition: Long,
        target1: ImageView,
        target2: ImageView,
        target3: ImageView,
        target4: ImageView,
        target5: ImageView
    ) {
        val previewImage = findSeekPreviewForPosition(scrubPosition)

        val seekPreviewsReady = seekPreviewsReady
        if (previewImage != null && seekPreviewsReady) {
            target3.setImageBitmap(previewImage.image)
            // All neighbour views are hidden first, so near either end of the list only the views
            // that have a preview become visible again.
            target1.visibility = View.INVISIBLE
            target2.visibility = View.INVISIBLE
            target4.visibility = View.INVISIBLE
            target5.visibility = View.INVISIBLE

            // indexOf compares by equality; the first equal entry is taken as the current
            // position, and the neighbours are counted from it.
            val previewIndex = seekBarPreviews.indexOf(previewImage)

            val previewPrevPrev = findSeekPreviewForIndex(previewIndex - 2)
            if (previewPrevPrev != null) {
                target1.visibility = View.VISIBLE
                target1.setImageBitmap(previewPrevPrev.image)
            }

            val previewPrev = findSeekPreviewForIndex(previewIndex - 1)
            if (previewPrev != null) {
                target2.visibility = View.VISIBLE
                target2.setImageBitmap(previewPrev.image)
            }

            val previewNext = findSeekPreviewForIndex(previewIndex + 1)
            if (previewNext != null) {
                target4.visibility = View.VISIBLE
                target4.setImageBitmap(previewNext.image)
            }

            val previewNextNext = findSeekPreviewForIndex(previewIndex + 2)
            if (previewNextNext != null) {
                target5.visibility = View.VISIBLE
                target5.setImageBitmap(previewNextNext.image)
            }
        }
    }

    /** Should be called each time a SeekPreviewManager()
     * is reused with a different stream.
     */
    fun reset() {
        // Cleared before the list so that scrub calls stop showing previews from the previous
        // stream.
        seekPreviewsReady = false
        seekBarPreviews = listOf()
    }

    /** Receives seek preview position on the timeline in milliseconds,
     * retrieves seek preview image that ranges timewise there.
     * If no match found (seek preview timings could have gaps) - returns null.
     */
    private fun findSeekPreviewForPosition(position: Long): SeekPreview? {
        // Integer division truncates to whole seconds, e.g. 12999 ms gives 12, before the
        // comparison with the start and end times.
        val posInSeconds = position / 1000

        return seekBarPreviews.firstOrNull {
            // The start time is inclusive and the end time exclusive, so a position on a shared
            // boundary matches the later preview. The first match in list order wins.
            posInSeconds >= it.timePosition.startTime &&
                posInSeconds < it.timePosition.endTime
        }
    }

    private fun findSeekPreviewForIndex(index: Int): SeekPreview? {
        return if (index >= 0 && index < seekBarPreviews.size) {
            seekBarPreviews[index]
        } else null
    }

    private suspend fun downloadVttFile(vttUrl: String) = withContext(Dispatchers.IO) {
        val httpRequest: Request = Request.Builder().url(vttUrl).build()
        val httpResponse = okHttpClient.newCall(httpRequest).execute()

        // A missing response body returns null, which the caller reports as a load failure.
        return@withContext httpResponse.body?.byteStream()
    }

    /** Loads all the Seek Preview images into
     * seekBarPreviews, to be then used simply by finding currently scrubbed seekBarPreviews,
     * and retrieving the image therein stored instead with each scrub event.
     */
    private suspend fun downloadPreviewImages() {
        var imageUrl = ""
        // Each distinct image file is downloaded once, even when many previews are cut from it.
        val imageList = seekBarPreviews
            .distinctBy { it.imagePosition.imageFileName }
            .map { it.imagePosition.imageFileName }

        Log.d(TAG, "VTT file contains ${imageList.size} $BASE_SONY_VTT_FILENAME images:")
        try {
            for (url in imageList) {
                // Kept outside the loop so the catch block can log which image failed.
                imageUrl = url
                Log.d(TAG, imageUrl)
                preloadSeekPreviewImage(imageUrl)
            }
            // Only set when every image loaded without an exception. A single failure leaves
            // previews unavailable for the whole stream.
            seekPreviewsReady = true
            Log.d(TAG, "Seek preview images ready for use.")
        } catch (ex: Exception) {
            Log.e(
                TAG,
                "Error loading $BASE_SONY_VTT_FILENAME image $imageUrl or obtaining seek preview images from it: ${ex.localizedMessage}",
                ex
            )
            Log.e(TAG, "Seek previews cannot be displayed.")
        }
    }

    /** Loads a seek preview image from @param imageUrl
     * and cuts the seek preview images belonging to it out of it.
     */
    private suspend fun preloadSeekPreviewImage(imageUrl: String) = withContext(Dispatchers.IO) {
        // Get the input stream from URL
        val inputStream = URL(imageUrl).openConnection().getInputStream()
        // Create bitmap from the input stream
        val thumblistBitmap = BitmapFactory.decodeStream(inputStream)
        Log.d(TAG, "Loaded $BASE_SONY_VTT_FILENAME image $imageUrl")

        // Several previews share one image file; each is cropped out while the decoded bitmap is
        // still alive.
        seekBarPreviews
            .filter { it.imagePosition.imageFileName == imageUrl }
            .forEach { loadVttImage(thumblistBitmap, it) }

        Log.d(TAG, "Seek preview images of $BASE_SONY_VTT_FILENAME image $imageUrl processed.")

        // Recycled only after all crops have been made and scaled into their own bitmaps.
        thumblistBitmap.recycle()
    }

    private fun loadVttImage(thumblistBitmap: Bitmap, seekPreview: SeekPreview) {
        // Crop the seek preview image
        val previewX = seekPreview.imagePosition.x
        val previewY = seekPreview.imagePosition.y
        val previewWidth = seekPreview.imagePosition.width
        val previewHeight = seekPreview.imagePosition.height

        // A bitmap that failed to decode, or a region past the image's edge, throws here, which
        // aborts all image loading in downloadPreviewImages().
        if (thumblistBitmap == null ||
            previewX + previewWidth > thumblistBitmap.width ||
            previewY + previewHeight > thumblistBitmap.height
        )
            throw Exception("Could not obtain seek preview image from $BASE_SONY_VTT_FILENAME image.")

        // Image offset #1: Cropping of the preview image out of thumblistBitmap
        val imageBitmap =
            Bitmap.createBitmap(thumblistBitmap, previewX, previewY, previewWidth, previewHeight)
        // Keeps the preview's aspect ratio at the cached width, e.g. a 160x90 preview at 250 px
        // gives a height of 140 (140.6 truncated).
        val cachedHeight: Int =
            (previewHeight.toFloat() / previewWidth * cachedWidth).toInt()
        // Image offset #2: Scale the preview image to be stored
        val scaledImageBitmap =
            Bitmap.createScaledBitmap(imageBitmap, cachedWidth.toInt(), cachedHeight, true)

        seekPreview.image = scaledImageBitmap
        // The scaled copy is stored, so the intermediate crop can be freed.
        imageBitmap.recycle()
    }

    companion object {
        private const val BASE_SONY_VTT_FILENAME = "thumb-list"

        @Suppress("unused")
        private const val VTT_FILENAME_EXTENSION = "vtt"

        private const val DEFAULT_CACHED_WIDTH: Float = 250.0f // in pixels
        private const val TAG = "SeekPreviewManager"
    }
}
