/*
 * Pairs a cue's time range with its image tile; the bitmap is assigned after construction.
 */
package com.draratro.exoplayer.seekpreview.models

import android.graphics.Bitmap

data class SeekPreview(val timePosition: TimePosition, val imagePosition: ImagePosition) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var image: Bitmap
}
