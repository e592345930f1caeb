/*
 * Holds every argument of the Loaded settings composable. When invoked with a composer, it calls
 * Loaded again with the same captured values, the modifier and that composer.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

class LoadedLambda1(
    private val loaded: SettingsUiState.Loaded,
    private val callback1: (Any?) -> Unit,
    private val callback2: (Any?) -> Unit,
    private val callback3: (Any?) -> Unit,
    private val callback4: (Any?) -> Unit,
    private val callback5: (Any?) -> Unit,
    private val callback6: (Any?) -> Unit,
    private val callback7: (Any?) -> Unit,
    private val callback8: (Any?) -> Unit,
    private val callback9: () -> Unit,
    private val callback10: () -> Unit,
    private val modifier: Modifier,
    changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer1: ComposerImpl, n: Int) {
        val composer = composer1
        // The flags given as Loaded's last argument come from the constant 0x1, not from the
        // arguments of this call.
        val i = AnchoredGroupPath.updateChangedFlags(0x1)
        // Arguments are passed by position: callbacks 1 to 10, then the modifier, then the
        // composer and the flags. Swapping two callbacks of the same function type would still
        // compile but would connect the wrong handler.
        Loaded(
            this@LoadedLambda1.loaded,
            this@LoadedLambda1.callback1,
            this@LoadedLambda1.callback2,
            this@LoadedLambda1.callback3,
            this@LoadedLambda1.callback4,
            this@LoadedLambda1.callback5,
            this@LoadedLambda1.callback6,
            this@LoadedLambda1.callback7,
            this@LoadedLambda1.callback8,
            this@LoadedLambda1.callback9,
            this@LoadedLambda1.callback10,
            this@LoadedLambda1.modifier,
            composer,
            i
        )
    }
}
