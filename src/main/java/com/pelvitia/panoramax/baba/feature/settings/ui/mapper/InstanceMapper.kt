/*
 * Maps each domain instance to its same-named UI constant, and the exhaustive when stops
 * compilation if a new domain case has no branch.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.mapper

import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel

fun Instance.toUiModel(): InstanceUiModel =
    when (this) {
        Instance.IGN -> InstanceUiModel.IGN
        Instance.OSM_FR -> InstanceUiModel.OSM_FR
        Instance.LISWU -> InstanceUiModel.LISWU
        Instance.WALES -> InstanceUiModel.WALES
    }
