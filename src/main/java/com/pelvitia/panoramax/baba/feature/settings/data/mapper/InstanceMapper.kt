/*
 * Maps each login-library instance variant onto its matching settings-domain Instance constant.
 */
package com.pelvitia.panoramax.baba.feature.settings.data.mapper

import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance as LoginInstance

/**
 * The when has no else branch, so a new login variant stops compilation until it is mapped here.
 */
fun LoginInstance.toDomain(): Instance =
    when (this) {
        is LoginInstance.Ign -> Instance.IGN
        is LoginInstance.OsmFr -> Instance.OSM_FR
        is LoginInstance.Liswu -> Instance.LISWU
        is LoginInstance.Wales -> Instance.WALES
    }
