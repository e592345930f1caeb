/*
 * Domain map styles, one for each UI style of the same name.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

enum class MapStyle {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE,
}
