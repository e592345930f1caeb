/*
 * Maps settings domain enums one-to-one onto their UI models, constant for constant.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.mapper

import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel

/**
 * This is an exhaustive when without an else, so a new PreferSdCardStorage constant fails to
 * compile until it is mapped here.
 */
fun PreferSdCardStorage.toUiModel(): PreferSdCardStorageUiModel =
    when (this) {
        PreferSdCardStorage.YES -> PreferSdCardStorageUiModel.YES
        PreferSdCardStorage.NO -> PreferSdCardStorageUiModel.NO
        PreferSdCardStorage.NOT_APPLICABLE -> PreferSdCardStorageUiModel.NOT_APPLICABLE
    }

/**
 * The same one-to-one rule applies to layout direction: LTR and RTL keep their names.
 */
fun LayoutDirection.toUiModel(): LayoutDirectionUiModel =
    when (this) {
        LayoutDirection.LTR -> LayoutDirectionUiModel.LTR
        LayoutDirection.RTL -> LayoutDirectionUiModel.RTL
    }
