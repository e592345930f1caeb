/*
 * Holds the log entries shown on the log screen as an immutable list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import kotlinx.collections.immutable.ImmutableList

data class LogUiState(val logs: ImmutableList<Log>)
