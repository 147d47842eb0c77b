package com.draratro.exoplayer;

/**
 * Control different modes for buffering data.
 */
public enum BufferMode {
    None, 

    Adaptive,

    MemoryLimited,

    /**
     * Target duration
     */
    TargetDuration
}
