/*
 * Abstracts the charging check so camera code can depend on it instead of the platform service.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.manager

interface BatteryManager {

    fun isCharging(): Boolean
}
