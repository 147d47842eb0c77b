package com.obratia.core

/**
 * Duration in milliseconds
 */
internal const val TIMER_DURATION_DEFAULT: Long = 5000
