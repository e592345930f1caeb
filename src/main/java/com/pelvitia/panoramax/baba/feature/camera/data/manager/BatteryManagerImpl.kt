/*
 * Adapts Android's platform BatteryManager to the app interface, reading charging status live on
 * each call.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.manager

class BatteryManagerImpl(
    private val batteryManager: android.os.BatteryManager
) : BatteryManager {
    override fun isCharging(): Boolean {
        return batteryManager.isCharging
    }
}
