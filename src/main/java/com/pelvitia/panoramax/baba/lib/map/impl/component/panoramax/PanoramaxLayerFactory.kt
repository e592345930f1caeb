/*
 * Builds the three MapLibre layers drawn from one Panoramax vector tile source: sequence lines,
 * photo symbols and a low-zoom coverage grid. Each layer is bound to its source layer by name and
 * styled with per-feature expressions. The selected ids are baked in as literals, so a new
 * selection needs a new layer or new properties. Photo icons may overlap, so every photo in view
 * is drawn. The grid's opacity runs from 0.5 at zoom 5 to 0 at zoom 7, giving 0.25 at zoom 6. Its
 * colour blends from the fixed colour at coef 0 to the deselected colour at coef 1.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import com.pelvitia.panoramax.baba.lib.map.impl.component.colorOf
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconImage
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconOpacity
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconSize
import com.pelvitia.panoramax.baba.lib.map.impl.component.sequenceLineWidth
import com.pelvitia.panoramax.baba.lib.map.impl.const_.ConstColor

import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer

/** Source layers of a Panoramax vector tile. */
private const val SOURCE_LAYER_SEQUENCES = "sequences"
/**
 * These names must match the tile's own layer names, since MapLibre draws nothing for a source
 * layer the tile lacks. Photo headings feed icon-rotate, which MapLibre reads as degrees
 * clockwise.
 */
private const val SOURCE_LAYER_PICTURES = "pictures"
/**
 * Read only by getLayerGrid. The grid's fill opacity reaches zero at zoom 7, so the layer is
 * invisible from there on.
 */
private const val SOURCE_LAYER_GRID = "grid"

/**
 * The sequence lines of a Panoramax tile source: the selected sequence (by "id") in the selected
 * colour, the others in [color].
 */
internal fun getLayerSequences(
    layerId: String,
    sourceId: String,
    sequenceIdSelected: String?,
    color: String,
): LineLayer =
    LineLayer(layerId, sourceId)
        .withSourceLayer(SOURCE_LAYER_SEQUENCES)
        .withProperties(
            PropertyFactory.lineCap(Property.LINE_CAP_SQUARE),
            PropertyFactory.lineColor(
                Expression.switchCase(
                    Expression.eq(Expression.get("id"), Expression.literal(sequenceIdSelected.orEmpty())),
                    Expression.color(colorOf(ConstColor.PANORAMAX_COLOR_SELECTED)),
                    Expression.color(colorOf(color)),
                ),
            ),
            PropertyFactory.lineOpacity(1f),
            sequenceLineWidth(),
        )

/**
 * The photos of a Panoramax tile source, turned by their "heading", with the given image names.
 */
internal fun getLayerPhotos(
    layerId: String,
    sourceId: String,
    sequenceIdSelected: String?,
    photoIdSelected: String?,
    imageSelected: String,
    image360Selected: String,
    imageDeselected: String,
    image360Deselected: String,
): SymbolLayer =
    SymbolLayer(layerId, sourceId)
        .withSourceLayer(SOURCE_LAYER_PICTURES)
        .withProperties(
            photoIconImage(sequenceIdSelected, imageSelected, image360Selected, imageDeselected, image360Deselected),
            photoIconOpacity(),
            photoIconSize(photoIdSelected),
            PropertyFactory.iconRotate(Expression.get("heading")),
            PropertyFactory.iconAllowOverlap(true),
        )

/**
 * The coverage grid of a Panoramax tile source at low zooms: cells shaded by their "coef", gone
 * from zoom 7 on, where the sequences take over.
 */
internal fun getLayerGrid(
    layerId: String,
    sourceId: String,
): FillLayer =
    FillLayer(layerId, sourceId)
        .withSourceLayer(SOURCE_LAYER_GRID)
        .withProperties(
            PropertyFactory.fillColor(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.get("coef"),
                    Expression.stop(0, Expression.color(colorOf("#FFF3E0"))),
                    Expression.stop(1, Expression.color(colorOf(ConstColor.PANORAMAX_COLOR_DESELECTED))),
                ),
            ),
            PropertyFactory.fillOpacity(
                Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(5, 0.5f), Expression.stop(7, 0f)),
            ),
        )
