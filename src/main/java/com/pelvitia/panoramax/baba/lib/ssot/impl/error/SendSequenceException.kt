/*
 * Single exception instance signalling that a sequence could not be sent.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.error

internal data object SendSequenceException : Exception("Cannot send sequence")
