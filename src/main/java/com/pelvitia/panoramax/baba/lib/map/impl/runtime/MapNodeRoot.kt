package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

/**
 * The root of the map composition: draws nothing itself.
 */
internal object MapNodeRoot : MapNode
