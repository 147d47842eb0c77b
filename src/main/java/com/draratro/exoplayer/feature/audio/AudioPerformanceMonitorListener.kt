package com.draratro.exoplayer.feature.audio

/*
 Interface for the client to handle the performance issues found with audio renders
 */
interface AudioPerformanceMonitorListener {
    /*
     Audio render take too long to render
     */
    fun audioPerformanceIssueDetected()
}
