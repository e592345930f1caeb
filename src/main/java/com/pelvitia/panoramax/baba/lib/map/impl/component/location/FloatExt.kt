package com.pelvitia.panoramax.baba.lib.map.impl.component.location

/** An angle in radians, in degrees. */
internal fun Float.toDegrees(): Float = Math.toDegrees(toDouble()).toFloat()
