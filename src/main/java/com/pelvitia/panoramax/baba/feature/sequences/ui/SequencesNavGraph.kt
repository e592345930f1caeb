/*
 * Registers the sequences screen under SequencesDestination and passes the camera, sequence-by-id
 * and login navigation callbacks to it unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.sequencesNavGraph(
    goCamera: () -> Unit,
    goSequence: (id: String) -> Unit,
    goLogin: () -> Unit
) {
    composable<SequencesDestination> {
        SequencesScreen(goCamera, goSequence, goLogin)
    }
}
