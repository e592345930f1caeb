/*
 * Single exception instance signalling that photos could not be sent.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.error

internal data object SendPhotosException : Exception("Cannot send photos")
