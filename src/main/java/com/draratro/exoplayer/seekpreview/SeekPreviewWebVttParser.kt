package com.draratro.exoplayer.seekpreview

import android.util.Log
import com.draratro.exoplayer.seekpreview.models.ImagePosition
import com.draratro.exoplayer.seekpreview.models.SeekPreview
import com.draratro.exoplayer.seekpreview.models.TimePosition
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads WebVTT cue lines into SeekPreview entries. Lines that are neither timing lines nor image
 * lines are ignored.
 */
class SeekPreviewWebVttParser {


    fun parseVtt(inputStream: InputStream, imageBaseUrl: String): List<SeekPreview> {

        // We initialize an empty list of seek previews here to fill
        val seekPreviews = mutableListOf<SeekPreview>()

        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var currentLine: String?
        var currentTimePosition: TimePosition? = null

        try {
            // At end of stream, readLine returns null. Null counts as blank, so continue jumps to
            // the loop condition, which then exits.
            do {
                currentLine = bufferedReader.readLine()
                // skip empty lines
                if (currentLine.isNullOrBlank()) {
                    continue
                }

                when {
                    isTimePositionLine(currentLine)-> {
                        currentTimePosition = parseTimePositionLine(currentLine)
                    }
                    isImagePositionLine(currentLine)-> {
                        val imagePosition = parseImagePositionLine(currentLine, imageBaseUrl)

                        // A timing line must come before each image line. Otherwise the null
                        // assertion throws, the exception is caught, and parsing stops.
                        seekPreviews.add(SeekPreview(currentTimePosition!!, imagePosition))
                    }
                }
            } while (currentLine != null)
        } catch(exception: Exception) {
            Log.e(TAG, "Error parsing VTT", exception)
        } finally {
            bufferedReader.close()
        }

        return seekPreviews
    }

    /**
     * Returns true if a line of text contains the time position of a section of a vtt
     */
    private fun isTimePositionLine(line: String): Boolean {
        return line.contains("-->")
    }

    /**
     * Returns true if a line of text contains the image reference with x y positions
     */
    private fun isImagePositionLine(line: String): Boolean {
        return line.contains("xywh=")
    }

    /**
     * the time line is split at "-->"
     * each side of the arrows contains a time stamp in the format HH:MM:SS.mmm
     * each side is parsed into whole seconds, the fraction of a second is dropped
     */
    private fun parseTimePositionLine(line: String): TimePosition {
        val timeSplit = line.split("-->").map { it.trim() }
        val startTimeSplit = parseTime(timeSplit[0])
        val endTimeSplit = parseTime(timeSplit[1])

        return TimePosition(startTimeSplit, endTimeSplit)
    }

    /**
     * the image file name is everything before "#"
     * after the "=" we are sent the x, y, width, height values - used for cropping
     */
    private fun parseImagePositionLine(line: String, imageBaseUrl: String): ImagePosition {
        // The line must contain "#", or substring throws and parsing stops.
        var imageFileName = line.substring(0, line.indexOf("#"))

        imageFileName = "$imageBaseUrl/$imageFileName"

        // Takes everything after the first "=" as exactly four comma-separated integers.
        val imageOffsetValues = line.substring(line.indexOf("=") + 1).split(",")

        val x = imageOffsetValues[0].toInt()
        val y = imageOffsetValues[1].toInt()
        val width = imageOffsetValues[2].toInt()
        val height = imageOffsetValues[3].toInt()
        return ImagePosition(imageFileName, x, y, width, height)
    }

    /**
     * Takes times stamps and returns a long value of their time in seconds
     */
    private fun parseTime(time: String): Long {
        // Requires exactly the HH:MM:SS form. For example, "01:02:03.500" gives 3 + 2*60 + 1*3600
        // = 3723.
        val timeSegments = time.split(":")

        val hours = timeSegments[0].toLong()
        val minutes = timeSegments[1].toLong()
        val millisecondsFloat = timeSegments[2].toFloat()
        val seconds = millisecondsFloat.toLong()

        return seconds + (minutes * 60) + (hours * 60 * 60)
    }

    companion object {
        const val TAG = "SeekPreviewWebVttParser"
    }
}
