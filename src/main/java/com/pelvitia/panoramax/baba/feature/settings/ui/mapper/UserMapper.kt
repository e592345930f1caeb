/*
 * Builds the UI user from the domain user's name and terms-of-service flag, passing both
 * unchanged.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.mapper

import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import com.pelvitia.panoramax.baba.feature.settings.ui.model.UserUiModel

fun User.toUiModel() =
    UserUiModel(
        name = name,
        showTermsOfService = showTermsOfService
    )
