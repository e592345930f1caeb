package com.pelvitia.panoramax.baba.feature.settings.ui

/**
 * How long the settings flows keep running after the screen stops collecting, so a quick return
 * (e.g. from the browser tab) does not restart them.
 */
internal const val sharingStartedTimeOut = 2_000L
