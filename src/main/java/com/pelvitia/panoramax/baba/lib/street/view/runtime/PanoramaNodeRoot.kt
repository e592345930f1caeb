package com.pelvitia.panoramax.baba.lib.street.view.runtime

import com.pelvitia.panoramax.baba.lib.street.view.component.PanoramaNode

/**
 * The root of the panorama scene; it holds nothing itself.
 */
internal object PanoramaNodeRoot : PanoramaNode
