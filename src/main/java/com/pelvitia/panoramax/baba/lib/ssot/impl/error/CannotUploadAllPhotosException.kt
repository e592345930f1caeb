/*
 * Wraps the underlying failure when not every photo could be uploaded.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.error

internal class CannotUploadAllPhotosException(throwable: Throwable) : Exception(throwable)
