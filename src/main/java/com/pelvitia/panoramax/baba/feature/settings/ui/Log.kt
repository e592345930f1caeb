package com.pelvitia.panoramax.baba.feature.settings.ui

/**
 * One line of the app's log, in logcat's "MM-dd HH:mm:ss.SSS pid tid L Tag: message" form,
 * which the logs screen parses to colour it by level.
 */
typealias Log = String
