package com.draratro.exoplayer.seekpreview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.TimeBar

/**
 * Moves a preview thumbnail along the time bar while scrubbing and hides it when scrubbing or
 * seeking ends. Nothing is shown until seekPreviewManager reports it is ready.
 */
class SeekPreviewMovingScrubListener(
        private val seekPreviewManager: SeekPreviewManager,
        private val seekPreviewImage: ImageView,
        private val player: ExoPlayer,
        private val parentContainer: ViewGroup
):TimeBar.OnScrubListener {
    // Used to track the seek preview movement range
    private var minimumSeekPreviewXPosition = -1f
    /**
     * Both are recalculated from the current layout on every update, so -1 only marks "not yet
     * measured".
     */
    private var maximumSeekPreviewXPosition = -1f
    // Used to track if a preview has been shown for a given second
    private var lastPreviewShownForSecond = -1L

    /**
     * Interface callbacks for the seek preview while scrubbing
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        showSeekPreviews(position)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        showSeekPreviews(position)
    }

    fun onSeekToStart(currentPosition: Long) {
        showSeekPreviews(currentPosition)
    }

    /**
     * Shows the preview image for a given time if the seekPreviewManager has successfully "readied" itself
     * We also set the preview to the visible - since it is hidden by default - and some other visual details
     */
    private fun showSeekPreviews(position: Long) {
        if (!seekPreviewManager.seekPreviewsReady) {
            return
        }

        // The aspect ratio is applied only when the image goes from hidden to visible, not on
        // every move.
        if (seekPreviewImage.visibility != View.VISIBLE) {
            seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage)

            seekPreviewImage.visibility = View.VISIBLE
        }

        // We check if the previous position and the current position causes a change of second value
        // if so, we set the new seek position image to the appropriate second value
        val positionSeconds = position / 1000
        // Work is throttled to once per whole second of position. For example, 12000 and 12999
        // both give 12, so the second call does nothing.
        if (lastPreviewShownForSecond != positionSeconds) {
            // We also update the location of the seek preview image here
            updateSeekPreviewPosition(position)
            seekPreviewManager.onScrubChange(position, seekPreviewImage)
            // we update our lastPreview seconds flag here
            lastPreviewShownForSecond = positionSeconds
        }
    }


    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        hideSeekPreviews()
    }

    fun onReadyOrSeekToStop() {
        hideSeekPreviews()
    }

    /**
     * Hides the seek preview image
     */
    private fun hideSeekPreviews() {
        // Visibility is touched only when ready, matching showSeekPreviews, which never shows the
        // image otherwise.
        if (seekPreviewManager.seekPreviewsReady) {
            seekPreviewImage.visibility = View.GONE
        }
    }

    /**
     * Update the position of the seek preview image from the scrubber position
     */
    private fun updateSeekPreviewPosition(scrubberPosition: Long) {
        val duration: Long = player.duration
        // Positioning is skipped while the duration is not positive, for example before it is
        // known. This also avoids dividing by zero.
        if (duration > 0) {
            minimumSeekPreviewXPosition = parentContainer.left.toFloat()
            maximumSeekPreviewXPosition = (parentContainer.right - seekPreviewImage.width).toFloat()


            // Centres the image on the scrub point. For example, a width of 1000, position 30000
            // of 120000 and an image width of 200 give 1000*0.25-100 = 150.
            var previewX = (parentContainer.width * (scrubberPosition.toFloat()/duration) - (seekPreviewImage.width)/2)

            // be sure we do not move preview X outside the bounds
            if (previewX < minimumSeekPreviewXPosition) {
                previewX = minimumSeekPreviewXPosition
            } else if (previewX > maximumSeekPreviewXPosition) {
                previewX = maximumSeekPreviewXPosition
            }
            seekPreviewImage.x = previewX
        }
    }

}
