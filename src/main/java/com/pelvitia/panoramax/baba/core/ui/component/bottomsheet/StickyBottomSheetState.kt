/*
 * Holds the state of a bottom sheet that snaps between anchors, wrapping an AnchoredDraggableState
 * with Compose-observable heights and flags. hide and halfExpand animate the draggable state to a
 * target value only when it has not already settled there. Before animating, they set
 * stateChangedByAnimation so readers can tell a programmatic move from a drag. settleNestedScroll
 * snaps the sheet to the anchor nearest its current offset.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@OptIn(ExperimentalFoundationApi::class)
class StickyBottomSheetState(
    initialStickyBottomSheetValue: StickyBottomSheetValue,
    allowedAnchors: StickyBottomSheetAnchors,
    anchoredDraggableState: AnchoredDraggableState<StickyBottomSheetValue>
) {

    val initialStickyBottomSheetValue: StickyBottomSheetValue
    val allowedAnchors: StickyBottomSheetAnchors
    val anchoredDraggableState: AnchoredDraggableState<StickyBottomSheetValue>

    /**
     * The heights and flags start at 0 or false and are snapshot state, so composables that read
     * them recompose when they change.
     */
    internal var collapsedHeight: Int by mutableIntStateOf(0)
    internal var halfExpandedHeight: Int by mutableIntStateOf(0)
    internal var expandedHeight: Int by mutableIntStateOf(0)

    internal var isInit: Boolean by mutableStateOf(false)
    internal var stateChangedByAnimation: Boolean by mutableStateOf(false)

    init {
        this.initialStickyBottomSheetValue = initialStickyBottomSheetValue
        this.allowedAnchors = allowedAnchors
        this.anchoredDraggableState = anchoredDraggableState
    }

    // Snaps the sheet to the anchor closest to its current offset, or back to its current value.
    private suspend fun settleNestedScroll() {
        val spec: AnimationSpec<Float> = SpringSpec()
        val current = anchoredDraggableState.currentValue
        // requireOffset throws if the offset has not been initialized yet; closestAnchor returns
        // null when no anchors exist, which selects the fallback below.
        val end = anchoredDraggableState.anchors.closestAnchor(anchoredDraggableState.requireOffset())
        if (end != null) {
            anchoredDraggableState.animateTo(end, spec)
        } else {
            anchoredDraggableState.animateTo(current, spec)
        }
    }

    fun setStateChangedByAnimation(stateChangedByAnimation: Boolean) {
        this.stateChangedByAnimation = stateChangedByAnimation
    }

    suspend fun hide() {
        // Comparing against settledValue means a sheet already resting at HIDE keeps its flag
        // unchanged and starts no animation.
        if (anchoredDraggableState.settledValue != StickyBottomSheetValue.HIDE) {
            setStateChangedByAnimation(true)
            anchoredDraggableState.animateTo(StickyBottomSheetValue.HIDE)
        }
    }

    suspend fun halfExpand() {
        if (anchoredDraggableState.settledValue != StickyBottomSheetValue.HALF_EXPANDED) {
            setStateChangedByAnimation(true)
            // Uses the default animation spec, unlike settleNestedScroll, which passes an explicit
            // SpringSpec.
            anchoredDraggableState.animateTo(StickyBottomSheetValue.HALF_EXPANDED)
        }
    }
}
