/*
 * Single exception instance signalling that a sequence could not be created.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.error

internal data object CannotCreateSequenceException : Exception("Cannot create sequence")
