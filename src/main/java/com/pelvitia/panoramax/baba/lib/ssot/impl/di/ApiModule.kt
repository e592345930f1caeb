/*
 * Declares a Koin module whose single definition builds one SequenceApiImpl, shared by every
 * lookup, from ten dependencies that get() resolves by type, plus Dispatchers.IO.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.di

import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SequenceApiImpl
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val apiModule = module {
    single {
        SequenceApiImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            Dispatchers.IO
        )
    }
}
