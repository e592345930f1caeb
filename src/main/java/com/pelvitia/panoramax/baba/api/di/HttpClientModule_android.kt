/*
 * Supplies the Android HTTP engine: an OkHttp engine whose requests pass through a Chucker
 * interceptor built from the Koin Android context.
 */
package com.pelvitia.panoramax.baba.api.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * As a Koin singleton, every lookup in one container gets the same engine.
 */
fun Module.injectHttpClientEngine() = single<HttpClientEngine> {
    OkHttp.create {
        addInterceptor(chuckerInterceptor(androidContext()))
    }
}

private fun chuckerInterceptor(context: Context) =
    ChuckerInterceptor.Builder(context).build()
