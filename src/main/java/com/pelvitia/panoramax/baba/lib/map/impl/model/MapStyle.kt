/*
 * Lists the selectable map styles, pairing each style's string resource id with the URI from which
 * its style is loaded.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.model

import androidx.annotation.StringRes
import com.pelvitia.panoramax.baba.lib.map.impl.R

enum class MapStyle(
    @param:StringRes val text: Int,
    val uri: String
) {
    LIBERTY(
        R.string.style_liberty,
        "https://tiles.openfreemap.org/styles/liberty"
    ),

    IGN_SCAN(
        R.string.style_ign_scan,
        "asset://style_ign_scan.json"
    ),
    OPEN_STREET_MAP(
        R.string.style_open_street_map,
        "asset://style_open_street_map.json"
    ),

    OPEN_TOPO_MAP(
        R.string.style_open_topo_map,
        "asset://style_open_topo_map.json"
    ),
    CYCLOSM(
        R.string.style_cyclosm,
        "asset://style_cyclosm.json"
    ),
    IGN_SATELLITE(
        R.string.style_ign_satellite,
        "asset://style_ign_satellite.json"
    )
}
