/*
 * Crop clicks: while collapsed, a click only extends the options; while extended, it collapses
 * them and forwards the clicked value.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

class CropValueClickHandler(
    private val state: ExtendableOptionsState,
    private val onSelected: (CropValue) -> Unit
) : (CropValue) -> Unit {
    override fun invoke(value: CropValue) {
        if (state.isExtended()) {
            state.collapse()
            onSelected(value)
        } else {
            state.extend()
        }
    }

}
