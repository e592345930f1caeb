/*
 * Timer clicks: an extended state collapses and forwards the clicked value to onSelected;
 * otherwise the click only extends the options.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

class TimerValueClickHandler(
    private val state: ExtendableOptionsState,
    private val onSelected: (TimerValue) -> Unit
) : (TimerValue) -> Unit {
    override fun invoke(value: TimerValue) {
        if (state.isExtended()) {
            state.collapse()
            onSelected(value)
        } else {
            state.extend()
        }
    }

}
