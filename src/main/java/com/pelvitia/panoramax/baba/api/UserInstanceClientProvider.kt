package com.pelvitia.panoramax.baba.api

import com.pelvitia.panoramax.baba.lib.remote.impl.client.HttpClientProvider

/** The provider of the user instance's client, under the name the web services use. */
typealias UserInstanceClientProvider = HttpClientProvider
