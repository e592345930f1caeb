/*
 * Flash clicks: a collapsed state is only extended, while an extended state collapses and then
 * passes the clicked value to onSelected.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

class FlashValueClickHandler(
    private val state: ExtendableOptionsState,
    private val onSelected: (FlashValue) -> Unit
) : (FlashValue) -> Unit {
    override fun invoke(value: FlashValue) {
        if (state.isExtended()) {
            state.collapse()
            onSelected(value)
        } else {
            state.extend()
        }
    }

}
