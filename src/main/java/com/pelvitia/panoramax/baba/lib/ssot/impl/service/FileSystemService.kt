package com.pelvitia.panoramax.baba.lib.ssot.impl.service

/**
 * JPEG quality on a 0–100 scale, where higher keeps more detail.
 */
internal const val COMPRESS_JPG = 90
