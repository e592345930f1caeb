/*
 * Fixed countdown delays in milliseconds, one per enum entry, read through delayInMs.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model

private const val ONE_DELAY_IN_MS = 1000L

private const val THREE_DELAY_IN_MS = 3000L

private const val FIVE_DELAY_IN_MS = 5000L

private const val TEN_DELAY_IN_MS = 10000L

private const val TWENTY_DELAY_IN_MS = 20000L

/**
 * Each entry's delay equals its name in seconds times 1000, e.g. TEN is 10000.
 */
enum class TimerMode(
    val delayInMs: Long,
) {
    ONE(ONE_DELAY_IN_MS),
    THREE(THREE_DELAY_IN_MS),
    FIVE(FIVE_DELAY_IN_MS),
    TEN(TEN_DELAY_IN_MS),
    TWENTY(TWENTY_DELAY_IN_MS),
}
