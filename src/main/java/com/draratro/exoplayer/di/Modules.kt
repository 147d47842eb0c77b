/*
 * Registers the CPU and memory providers as shared singletons and lets Koin create each view
 * model. DeviceUsageViewModel receives both singletons, and MemoryDataProvider resolves its
 * Context from the container.
 */
package com.draratro.exoplayer.di

import com.draratro.exoplayer.debug.graph.SonyBitrateGraphingViewModel
import com.draratro.exoplayer.deviceusage.CpuDataProvider
import com.draratro.exoplayer.deviceusage.DeviceUsageViewModel
import com.draratro.exoplayer.deviceusage.MemoryDataProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val libraryModule = module {

    single { CpuDataProvider() }

    single { MemoryDataProvider(get()) }

    viewModel { DeviceUsageViewModel(get(), get()) }
    viewModel { SonyBitrateGraphingViewModel() }

}
