/*
 * Route key is the class's canonical name, null for anonymous or local classes.
 */
package com.pelvitia.panoramax.baba.core.ui.extension

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination

val Destination.route: String?
    get() = this::class.java.canonicalName
