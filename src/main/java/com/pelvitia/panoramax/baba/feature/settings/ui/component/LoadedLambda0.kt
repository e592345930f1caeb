/*
 * Builds the items of the loaded settings screen by appending entries one after another to a lazy
 * list content, so the order of the calls below is the on-screen order. A user entry comes first,
 * and only when the state holds a user. Next comes an entry built from the whole loaded state.
 * Then eight entries each pair the loaded state with one callback and an integer mode passed to
 * LoadedLambda4. Each entry's body is wrapped in a ComposableLambdaImpl with its own fixed key.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda3`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.pelvitia.panoramax.baba.MainActivityLambda6
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState.Loaded

/**
 * callback1 and callback2 reach only the user entry, so they go nowhere when loaded.user is null.
 * Callbacks 3 to 10 each go to exactly one LoadedLambda4 entry.
 */
class LoadedLambda0(
    private val loaded: Loaded,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val callback3: (Any?) -> Unit,
    private val callback4: (Any?) -> Unit,
    private val callback5: (Any?) -> Unit,
    private val callback6: (Any?) -> Unit,
    private val callback7: (Any?) -> Unit,
    private val callback8: (Any?) -> Unit,
    private val callback9: (Any?) -> Unit,
    private val callback10: (Any?) -> Unit,
) : (LazyListIntervalContent) -> Unit {
    override fun invoke(lazyListIntervalContent: LazyListIntervalContent) {
        // The value is read once into a local, so the null check and the constructor call below
        // use the same value.
        val user = loaded.user
        if (user != null) {
            val lambda = MainActivityLambda6(user, callback1, callback2, 3)
            LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(1971036599, lambda, true))
        }
        val lambda2 = `SliderDefaults$$ExternalSyntheticLambda3`(8, loaded)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(649551220, lambda2, true))
        // The modes do not follow the callback order. Callbacks 3 to 8 get 0, 3, 4, 5, 6 and 7,
        // and callbacks 9 and 10 get 1 and 2. Moving a line here changes both the list order and
        // which mode is paired with which callback.
        val lambda3 = LoadedLambda4(loaded, callback3, 0x0)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(1751711275, lambda3, true))
        val lambda4 = LoadedLambda4(loaded, callback4, 0x3)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(295298220, lambda4, true))
        val lambda5 = LoadedLambda4(loaded, callback5, 0x4)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(-1161114835, lambda5, true))
        val lambda6 = LoadedLambda4(loaded, callback6, 0x5)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(1677439406, lambda6, true))
        val lambda7 = LoadedLambda4(loaded, callback7, 0x6)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(221026351, lambda7, true))
        val lambda8 = LoadedLambda4(loaded, callback8, 0x7)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(-1235386704, lambda8, true))
        val lambda9 = LoadedLambda4(loaded, callback9, 0x1)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(1603167537, lambda9, true))
        val lambda10 = LoadedLambda4(loaded, callback10, 0x2)
        LazyListIntervalContent.`item$default`(lazyListIntervalContent, ComposableLambdaImpl(146754482, lambda10, true))
    }
}
