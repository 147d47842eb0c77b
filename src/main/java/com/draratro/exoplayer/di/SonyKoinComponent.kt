package com.draratro.exoplayer.di

import com.draratro.exoplayer.SonyLibrary
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * An abstract class that implements [KoinComponent] so any class that extends
 * this class can access Koin easily
 */
abstract class SonyKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        // This fails with a null-pointer error if SonyLibrary has not set koinApp before any
        // component resolves a dependency.
        return SonyLibrary.SonyKoinContext.koinApp!!.koin
    }
}
