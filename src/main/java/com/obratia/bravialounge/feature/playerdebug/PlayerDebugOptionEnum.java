/*
 * Debug option kinds, each with a fixed int value.
 */
package com.obratia.bravialounge.feature.playerdebug;

public enum PlayerDebugOptionEnum
{
    BITRATE(1),
    STATS_FOR_NERDS(2),
    CLOSE(3);

    /**
     * Independent of ordinal: CLOSE has value 3 but ordinal 2.
     */
    public final int value;

    PlayerDebugOptionEnum(int value)
    {
        this.value =  value;
    }
}
