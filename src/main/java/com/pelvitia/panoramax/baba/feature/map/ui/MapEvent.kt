/*
 * Sealed map events, so a when over them can be exhaustive; only GoSequence carries data.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

sealed interface MapEvent {
    data class GoSequence(val isUserOwner: Boolean, val sequenceId: String) : MapEvent
    data object GoCamera : MapEvent
    data object UnableToGetPhoto : MapEvent
    data object AskForPermission : MapEvent
}
