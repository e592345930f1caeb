/*
 * Builds and drives a bottom sheet state on top of AnchoredDraggableState, with every anchor being
 * a visible height in pixels. rememberStickyBottomSheetState creates the state and reports each
 * change once the sheet has settled. getHeight must run from layout with the measured heights
 * before drags or animations have anchors to move between, and it returns the height to draw. The
 * other members read the value, animate a collapse, or attach the drag gesture to the same
 * anchoredDraggableState.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

/**
 * A sheet state that starts at [value] and can rest only on the [anchors]' values. Each time the
 * sheet settles on another value, [onValueChange] gets the previous and the new one.
 */
@Composable
fun rememberStickyBottomSheetState(
    value: StickyBottomSheetValue = StickyBottomSheetValue.COLLAPSED,
    anchors: StickyBottomSheetAnchors = StickyBottomSheetAnchors.COLLAPSE_AND_EXPAND,
    onValueChange: (previousValue: StickyBottomSheetValue, targetValue: StickyBottomSheetValue) -> Unit = { _, _ -> },
): StickyBottomSheetState {
    // The effect below lives as long as the state, so it reads the newest callback through this
    // and does not restart.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // Keyed on anchors only: a new anchors argument builds a fresh state, while a changed value
    // alone keeps the old one.
    val state = remember(anchors) {
        StickyBottomSheetState(value, anchors, AnchoredDraggableState(initialValue = value))
    }
    // Restarts for each new state and takes previous from that state, so replacing the state is
    // not itself reported.
    LaunchedEffect(state) {
        var previous = state.anchoredDraggableState.settledValue
        // settledValue changes only once the sheet comes to rest, so a drag from COLLAPSED to
        // EXPANDED calls back once, with (COLLAPSED, EXPANDED).
        snapshotFlow { state.anchoredDraggableState.settledValue }.collect { settled ->
            if (settled != previous) {
                currentOnValueChange(previous, settled)
                previous = settled
            }
        }
    }
    return state
}

val StickyBottomSheetState.isExpanded: Boolean
    get() = anchoredDraggableState.currentValue == StickyBottomSheetValue.EXPANDED

val StickyBottomSheetState.isCollapsed: Boolean
    get() = anchoredDraggableState.currentValue == StickyBottomSheetValue.COLLAPSED

val StickyBottomSheetState.hasPartiallyExpandedState: Boolean
    get() = allowedAnchors.canBeHalfExpanded

suspend fun StickyBottomSheetState.partiallyExpand() = halfExpand()

/**
 * Moves the sheet down to its collapsed height; a sheet that can't collapse hides instead, if it
 * can.
 */
suspend fun StickyBottomSheetState.collapse() {
    // Collapsing wins when both are allowed; if neither anchor is allowed, the call does nothing.
    when {
        allowedAnchors.canBeCollapsed -> if (anchoredDraggableState.settledValue != StickyBottomSheetValue.COLLAPSED) {
            // Set before animateTo suspends, so it is already true for the whole animation.
            setStateChangedByAnimation(true)
            anchoredDraggableState.animateTo(StickyBottomSheetValue.COLLAPSED)
        }
        allowedAnchors.canBeHidden -> hide()
    }
}

/**
 * The sheet follows vertical drags between its anchors; its offset is its visible height, so an
 * upward drag makes it taller.
 */
val StickyBottomSheetState.anchoredDraggableModifier: Modifier
    get() = Modifier.anchoredDraggable(
        state = anchoredDraggableState,
        orientation = Orientation.Vertical,
        reverseDirection = true,
    )

/**
 * Sets the anchors from the measured heights (each resting height includes the bottom inset, none
 * is taller than [maxExpandedHeight]) and returns the height the sheet shows now.
 */
internal fun StickyBottomSheetState.getHeight(
    collapsedHeight: Int,
    halfExpandedHeight: Int,
    expandedHeight: Int,
    bottomInset: Int,
    maxExpandedHeight: Int,
): Int {
    // Example: expanded 1500, max 1200 and inset 40 give 1240; a collapsed height of 200 becomes
    // 240, and a half height of 1300 is cut to 1240.
    val maxHeight = minOf(expandedHeight + bottomInset, maxExpandedHeight + bottomInset)
    this.collapsedHeight = minOf(collapsedHeight + bottomInset, maxHeight)
    this.halfExpandedHeight = minOf(halfExpandedHeight + bottomInset, maxHeight)
    this.expandedHeight = maxHeight
    val newAnchors = DraggableAnchors {
        if (allowedAnchors.canBeHidden) StickyBottomSheetValue.HIDE at 0f
        // The this@getHeight label reaches the clamped property; the bare name would be the raw
        // parameter, without the inset.
        if (allowedAnchors.canBeCollapsed) StickyBottomSheetValue.COLLAPSED at this@getHeight.collapsedHeight.toFloat()
        if (allowedAnchors.canBeHalfExpanded) {
            StickyBottomSheetValue.HALF_EXPANDED at this@getHeight.halfExpandedHeight.toFloat()
        }
        StickyBottomSheetValue.EXPANDED at this@getHeight.expandedHeight.toFloat()
    }
    // updateAnchors runs only when the anchors differ, so a layout pass with the same heights
    // leaves the current target alone.
    if (anchoredDraggableState.anchors != newAnchors) {
        // Before the first layout the sheet goes to its initial value; later it keeps its target.
        val target = if (isInit) anchoredDraggableState.targetValue else initialStickyBottomSheetValue
        // A target with no anchor in the new set falls back to EXPANDED, which is always added
        // above.
        anchoredDraggableState.updateAnchors(
            newAnchors,
            if (newAnchors.hasPositionFor(target)) target else StickyBottomSheetValue.EXPANDED,
        )
    }
    // From now on, calls keep the current target and no longer use the initial value.
    isInit = true
    val offset = anchoredDraggableState.offset
    // A NaN offset, meaning no position yet, gives 0; otherwise the offset is rounded, so 239.6
    // draws as 240, and it never goes below 0.
    return if (offset.isNaN()) 0 else offset.roundToInt().coerceAtLeast(0)
}

/**
 * The footer on the sheet's own color, so content scrolling under it stays hidden.
 */
@Composable
internal fun StickyBottomSheetFooter(footer: (@Composable () -> Unit)?, containerColor: Color) {
    if (footer != null) {
        Box(Modifier.fillMaxWidth().background(containerColor)) { footer() }
    }
}
