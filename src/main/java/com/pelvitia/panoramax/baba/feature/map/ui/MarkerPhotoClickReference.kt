/*
 * Passes the panoramax flag, domain and id straight to GetPhotoUseCase and returns whatever it
 * yields.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase

class MarkerPhotoClickReference(private val useCase: GetPhotoUseCase) {
    suspend operator fun invoke(isPanoramax:Boolean, domain:String, id:String) = useCase.invoke(isPanoramax, domain, id)
}
