package com.draratro.exoplayer

fun List<Int>.closestBitrateUnder(bitrate: Int) : Int {
    // Falls back to the smallest entry when nothing is at or below the target, and to 0 for an
    // empty list; e.g. [800, 1500] under 500 gives 800.
    var closest = this.minOrNull() ?: 0
    var minimumForNow = Int.MAX_VALUE

    forEach { x: Int ->
        if (x <= bitrate) {
            val difference = bitrate - x
            if (difference >= 0 && difference < minimumForNow) {
                minimumForNow = difference
                closest = x
            }
        }
    }

    return closest
}

const val DefaultBufferRequiredForMostAggressiveEstimateOfAverage: Long = 40 * 1000
