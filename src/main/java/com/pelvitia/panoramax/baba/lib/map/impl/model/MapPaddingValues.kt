/*
 * Holds integer padding for each of the four edges of a map.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.model

data class MapPaddingValues(
    val start : Int,
    val top: Int,
    val end : Int,
    val bottom : Int
) {
    /**
     * Keeps the constructor order: start, top, end, bottom.
     */
    fun toIntArray(): IntArray {
        return intArrayOf(start, top, end, bottom)
    }
}
