package com.pelvitia.panoramax.baba.feature.settings.domain.repository

/**
 * Where the app's own log lines are kept.
 */
interface LogRepository
