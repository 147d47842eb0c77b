/*
 * Defines a Koin module that supplies one shared OkHttpClient with default settings.
 */
package com.sytabex.di

import okhttp3.OkHttpClient
import org.koin.dsl.module

val libraryModule = module {
    single { OkHttpClient.Builder().build() }
}
