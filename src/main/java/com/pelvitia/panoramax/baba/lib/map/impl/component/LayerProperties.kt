/*
 * Builds MapLibre style property values for Panoramax photos and sequence lines. Each interpolate
 * blends linearly between its stops and holds the end value beyond them. For example,
 * photoIconOpacity gives 0.5 at zoom 15.5. A deselected photo icon at zoom 16 sits halfway from
 * 0.4 to 0.8, so 0.6, and the selected one sits halfway from 0.8 to 1.2, so 1.0. A sequence line
 * at zoom 19 is halfway between 5 and 3, so 4.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component

import android.graphics.Color

import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.interpolate
import org.maplibre.android.style.expressions.Expression.linear
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.stop
import org.maplibre.android.style.expressions.Expression.switchCase
import org.maplibre.android.style.expressions.Expression.zoom
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue

/** Photos fade in between zoom 15 and 16, below which the sequence lines alone are drawn. */
fun photoIconOpacity(): PropertyValue<*> =
    PropertyFactory.iconOpacity(interpolate(linear(), zoom(), stop(15, 0.0f), stop(16, 1.0f)))

/** Photo icons grow with the zoom; the selected photo ([photoIdSelected], by "id") is drawn larger. */
fun photoIconSize(photoIdSelected: String?): PropertyValue<*> =
    PropertyFactory.iconSize(
        switchCase(
            eq(get("id"), literal(photoIdSelected.orEmpty())),
            interpolate(linear(), zoom(), stop(15, 0.8f), stop(17, 1.2f), stop(22, 1.6f)),
            interpolate(linear(), zoom(), stop(15, 0.4f), stop(17, 0.8f), stop(22, 1f)),
        ),
    )

/**
 * The photos of the selected sequence (by "first_sequence") get the selected images, the others the
 * deselected ones; 360 photos ("type" equirectangular) get the 360 images.
 */
fun photoIconImage(
    sequenceIdSelected: String?,
    imageSelected: String,
    image360Selected: String,
    imageDeselected: String,
    image360Deselected: String,
): PropertyValue<*> {
    // Built once and used in both branches, so both image sets split 360 photos by the same test.
    val is360 = eq(get("type"), literal("equirectangular"))
    // The outer case picks selected or deselected by sequence; the inner case picks the 360 or the
    // flat image name.
    return PropertyFactory.iconImage(
        switchCase(
            eq(get("first_sequence"), literal(sequenceIdSelected.orEmpty())),
            switchCase(is360, literal(image360Selected), literal(imageSelected)),
            switchCase(is360, literal(image360Deselected), literal(imageDeselected)),
        ),
    )
}

/** Sequence lines widen with the zoom up to 16, then thin so the photos stand out. */
fun sequenceLineWidth(): PropertyValue<*> =
    PropertyFactory.lineWidth(
        interpolate(linear(), zoom(), stop(0, 0.5f), stop(10, 2f), stop(14, 4f), stop(16, 5f), stop(22, 3f)),
    )

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
 */
internal fun colorOf(hex: String): Int = Color.parseColor(hex)
