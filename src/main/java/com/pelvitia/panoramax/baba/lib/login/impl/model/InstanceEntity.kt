/*
 * Enum of the known instances with their default base urls. Each constant's name doubles as its
 * stored value.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.model

import com.pelvitia.panoramax.baba.api.serverUrl

/**
 * The stored form of an instance; [url] is its base url (see [serverUrl] for pointing it elsewhere).
 */
enum class InstanceEntity(private val defaultUrl: String) {
    OSM_FR("https://panoramax.openstreetmap.fr/"),
    IGN("https://panoramax.ign.fr/"),
    LISWU("https://panoramax.liswu.example/"),
    WALES("https://panoramax.wales.example/");

    /**
     * Computed on every read through serverUrl, so nothing is cached here.
     */
    val url: String get() = serverUrl(name, defaultUrl)
}
