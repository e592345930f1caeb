/*
 * Combines the lower layers into one Koin module, so loading coreModule also loads the HTTP
 * client, login library, view model, remote and ssot modules that it includes.
 */
package com.pelvitia.panoramax.baba.core.di

import com.pelvitia.panoramax.baba.api.di.httpClientModule
import com.pelvitia.panoramax.baba.api.di.viewModelModule
import com.pelvitia.panoramax.baba.lib.login.impl.di.loginLibModule
import com.pelvitia.panoramax.baba.lib.remote.impl.di.remoteModules
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.ssotModules
import org.koin.dsl.module

/**
 * The layers under the features: HTTP clients, the login library, the web services (lib/remote),
 * the data layer (lib/ssot) and the browser tab.
 */
val coreModule = module {
    includes(
        httpClientModule,
        loginLibModule,
        viewModelModule,
    )
    includes(remoteModules)
    includes(ssotModules)
}
