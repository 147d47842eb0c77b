package com.draratro.exoplayer.seekpreview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.ui.TimeBar

/**
 * Shows the five seek preview images while the user scrubs the time bar or while a seekTo is in
 * progress, and hides the given controls while the previews are displayed.
 */
class SeekPreviewFixedScrubListener (
    private val seekPreviewManager: SeekPreviewManager,
    private val seekPreviewImage1: ImageView,
    private val seekPreviewImage2: ImageView,
    private val seekPreviewImage3: ImageView,
    private val seekPreviewImage4: ImageView,
    private val seekPreviewImage5: ImageView,
    private val parentContainer: ViewGroup,
    private val controlsToHide: List<View>
) :
    TimeBar.OnScrubListener {

    /**
     * Set while a seekTo (rewind/forward) is in progress, so that stopping the scrubber does not
     * hide the previews.
     */
    private var seekToInProgress = false

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        showSeekPreviews(position)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        showSeekPreviews(position)
    }

    /**
     * Sets the flag before showing, so a scrub stop during the seek cannot hide the previews.
     */
    fun onSeekToStart(currentPosition: Long) {
        seekToInProgress = true
        showSeekPreviews(currentPosition)
    }

    private fun showSeekPreviews(position: Long) {
        // If previews are not ready, nothing is shown, and hideSeekPreviews likewise does nothing,
        // so controls are never hidden without being restored.
        if (seekPreviewManager.seekPreviewsReady) {
            // showing the seek preview image when its not visible yet
            if (parentContainer.visibility != View.VISIBLE) {
                seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage1)
                seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage2)
                seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage3)
                seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage4)
                seekPreviewManager.setPreviewImageAspectRatio(seekPreviewImage5)
                parentContainer.visibility = View.VISIBLE
                // hide the player controls while the previews are shown
                controlsToHide?.map { it.visibility = View.INVISIBLE }
            }
            seekPreviewManager.onScrubChange(
                position, seekPreviewImage1, seekPreviewImage2, seekPreviewImage3, seekPreviewImage4,
                seekPreviewImage5
            )
        }

    }


    /**
     * Runs for both normal and canceled scrubs; the canceled flag makes no difference.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        hideSeekPreviews()
    }

    /**
     * Clears the flag first, otherwise hideSeekPreviews would skip hiding.
     */
    fun onSeekToStop() {
        seekToInProgress = false
        hideSeekPreviews()
    }

    private fun hideSeekPreviews() {
        if (seekPreviewManager.seekPreviewsReady) {
            // While a seekTo is in progress, a scrub stop leaves the previews shown; only
            // onSeekToStop clears the flag and hides them.
            if (!seekToInProgress) {
                // dragThumb stopped or rewind/forward stopped, so the preview
                // screen is hidden
                parentContainer.visibility = View.GONE
                // show the player controls again
                controlsToHide?.map { it.visibility = View.VISIBLE }
            }
        }
    }

}
