package com.pelvitia.panoramax.baba.api

/**
 * System property that points the server urls at another host, such as the local stand-in server:
 * `-Dbaba.server.url=http://127.0.0.1:8080/` for all of them, `baba.server.url.<NAME>` for one
 * (an instance's enum name, or META_CATALOG).
 */
const val SERVER_URL_PROPERTY = "baba.server.url"

/** [defaultUrl] unless the property is set; the result always ends with a slash. */
fun serverUrl(name: String, defaultUrl: String): String =
    (System.getProperty("$SERVER_URL_PROPERTY.$name") ?: System.getProperty(SERVER_URL_PROPERTY))
        ?.let { if (it.endsWith("/")) it else "$it/" }
        ?: defaultUrl
