/*
 * Maps domain sequences to UI models and passes each sequence's id into the mapping of every one
 * of its photos.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Reverses the order, so sequences [A, B, C] become [C, B, A]. An empty list yields an empty
 * immutable list.
 */
internal fun List<Sequence>.toUiModel() =
    map(Sequence::toUiModel).reversed().toImmutableList()

internal fun Sequence.toUiModel() = SequenceUiModel(id = id, photos = photos.map { it.toUiModel(id) }.toImmutableList())
