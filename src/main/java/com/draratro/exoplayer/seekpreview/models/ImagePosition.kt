/*
 * Holds one preview tile: its image path, prefixed with the base URL, plus the crop rectangle x,
 * y, width and height.
 */
package com.draratro.exoplayer.seekpreview.models

data class ImagePosition(val imageFileName: String, val x: Int, val y: Int, val width: Int, val height: Int)
