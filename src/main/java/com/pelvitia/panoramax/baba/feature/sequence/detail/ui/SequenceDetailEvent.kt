/*
 * Two signals: leave the screen, or authentication is required.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

sealed interface SequenceDetailEvent {
    data object GoBack : SequenceDetailEvent

    data object AuthenticationRequired : SequenceDetailEvent
}
